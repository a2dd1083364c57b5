/**
 * Shows the entries of GameState's pile list as a selectable card table with an action menu. When
 * the list is empty, it shows a HUD config that also covers the header strip instead. initialize
 * queries the system and then calls buildBoard, which sizes and fills the CardTable, adds a panel
 * and an ActionMenu, and ends with refreshLayers. The suspended flag is the shared switch:
 * pauseInput sets it; tryResumeInput, commitMove, removeTopCard and cancelSelection clear it.
 * refreshLayers, paint, getContentBounds and updateVisibility show the menu only while it is set.
 * Key and pointer input go first to the base class, then to the active menu, then to the table,
 * and results become posted commands or repaints.
 */
public class BoardScreen extends GameScreenBase implements CardTableListener {

	/**
	 * HUD configuration built by buildHud; paint draws it beneath the table, and it is null until
	 * buildHud runs.
	 */
	Config config = null;
	CardTable cardTable = null;
	/**
	 * Initial selection, handed to the table through setIndex once layout is done.
	 */
	int slotIndex=0;
	ActionMenu actionBar = null;
	
	/**
	 * True while the action menu is meant to be shown; refreshLayers applies it to the menu and
	 * its inverse to the info panel and to table interaction.
	 */
	boolean suspended = false;
	
	/**
	 * Set by buildBoard; its visibility and active state are changed only while a menu exists.
	 */
	ControlPanel infoPanel = null;
	
	/**
	 * Only stores the slot index; the board is built later, from initialize.
	 */
	public BoardScreen(int index) {
		super();
		slotIndex=index;
		setResourceIds(16,133);
	}
	
	public void initialize() {
		super.initialize();
		ResultEvent event = new ResultEvent();
		SystemQuery.getInstance().query(event);
		// A VALUE_2 answer from the system query turns off the inherited indicator before the
		// board is built.
		if (event.tag == Tag.VALUE_2) {
			indicatorEnabled = false;
		}
		buildBoard();
	}
	
	void buildBoard() {
		// In debug mode only the first pile is added, both panels and the menu are built even in
		// the toggle modes, and a HUD is built alongside the table.
		final boolean v = GameScreenBase.debugMode;
		setSoftKey(InputEvent.BACK,1);
		PileList piles = GameState.getPiles();
		if (piles.size()>0) {
			cardTable = new CardTable(700);
			Rect bounds = new Rect(viewBounds);
			// grow by one unit upward
			bounds.y--;
			// Height grows by the same unit, so the bottom edge stays where viewBounds puts it.
			bounds.height++;
			cardTable.setBounds(bounds);
			// The two margins read here are used only after the cards are added, to inset the
			// layout rectangle.
			IntHolder hSideMarginHolder = new IntHolder();
			SystemQuery.getInstance().query(14, hSideMarginHolder);
			IntHolder vSideMarginHolder = new IntHolder();
			SystemQuery.getInstance().query(15, vSideMarginHolder);
			cardTable.setMargins(LayoutConstants.MARGIN_LEFT, LayoutConstants.MARGIN_RIGHT, true);
			cardTable.setFade(new FadeEffect(), false);
			cardTable.setSpacing(LayoutConstants.SPACING, LayoutConstants.SPACING);
			cardTable.setCardSize(GameState.getAsset(11), GameState.getAsset(11));
			cardTable.setOffset(LayoutConstants.OFFSET);
			cardTable.setListener(this);
	        // Cards are added in pile order, so table index i matches piles.get(i);
	        // requestCollect, commitMove, announceCard and removeTopCard rely on this when they
	        // look up the selected entry.
	        for (int i=0;i<piles.size();i++) {
		        PileEntry entry = piles.get(i);
				CardInfo info = GameState.getInfo(entry.card);
				CardImage image = info.getImage();
		        Point label = LabelFactory.createLabel(info);
		        cardTable.addCard(image, label);
	        	if (v) {
	        		break;
	        	}
	        }
			cardTable.setAnchor(AnchorConstants.CENTER);
			cardTable.setAnchors(AnchorConstants.FILL, AnchorConstants.FILL);
			Rect layoutBounds = new Rect(bounds);
			IntHolder slotIndentHolderX = new IntHolder();
			SystemQuery.getInstance().query(23, slotIndentHolderX);
			// The layout area is a strip as wide as the queried indent, placed against the right
			// edge and inset by the horizontal margin. For example, bounds x=0, width 240, indent
			// 15 and margin 4 give x=240-15-4=221 and width 15.
			layoutBounds.x = bounds.x+bounds.width-slotIndentHolderX.value-hSideMarginHolder.value;
			layoutBounds.width = slotIndentHolderX.value;
			// Top and bottom are each inset by the vertical margin. For example, y=-1 and height
			// 321 with margin 4 become y=3 and height 313.
			layoutBounds.y += vSideMarginHolder.value;
			layoutBounds.height -= 2*vSideMarginHolder.value;
			cardTable.layout(layoutBounds, LayoutConstants.SCROLL_STYLE, hSideMarginHolder.value);
	        cardTable.setIndex(slotIndex);
	        menu: {
	        	// Outside debug mode, the toggle modes get only the ALT_MENU panel and no
	        	// ActionMenu, so actionBar stays null and refreshLayers never touches the panel.
	        	if (GameState.getMode() == ViewState.TOGGLE || GameState.getMode() == ViewState.TOGGLE_MULTI) {
	        		infoPanel = addPanel(InputEvent.ALT_MENU, 43);
	        		if (!v) {
	        			break menu;
	        		}
	        	}
	        	infoPanel = addPanel(InputEvent.MENU, 2);
	        	actionBar = new ActionMenu();
	        	actionBar.addItem(15002,3,51,52,53,48,49,50);
	        	actionBar.addItem(15004,4,51,52,53,48,49,50);
	        	actionBar.setSelection(0);
	        	addMenu(actionBar);
	        }
	        if (v) {
	        	buildHud();
	        }
		}
		else {
			buildHud();
		}
		// Runs last so that the new menu and panel start out matching the current suspended state.
		this.refreshLayers();
		if (display!=null) {
			display.repaint();
		}
	}

	/**
	 * Replaces any earlier Config with a new one. removeTopCard also calls this once the last card
	 * is gone.
	 */
	void buildHud() {
		if (config != null) {
			config = null;
		}
		config = new Config();
		Rect bounds = new Rect(ScreenMetrics.getHeaderBounds());
		// extend upward by the header height
		bounds = new Rect(viewBounds.x, viewBounds.y-bounds.getHeight(), viewBounds.getWidth()
			, viewBounds.getHeight()+bounds.getHeight()); 
        // The bounds start one header height above viewBounds and are that much taller. For
        // example, view y=40, height 280 and header height 40 give y=0, height 320.
        config.setBounds(bounds);
        config.setAnchor(AnchorConstants.TOP);
        config.setStyle(StyleConstants.DEFAULT);
        config.setLayout(LayoutConstants.HUD_LAYOUT);
        config.setSize(GameState.getAsset(11));
        config.setTheme(ThemeConstants.DEFAULT);
        config.setAlign(AnchorConstants.CENTER);
        // getStackOffset is overridable; ExtendedBoardScreen returns 66 instead of 65.
        config.setOffset(this.getStackOffset());
	}
	
	int getStackOffset() {
		return 65;
	}
	
	/**
	 * After this, refreshLayers leaves the menu enabled and visible, the info panel hidden and
	 * inactive, and the table non-interactive.
	 */
	public void pauseInput() {	
		suspended = true;
		refreshLayers();
		if (display!=null) {
			display.repaint();
		}
	}
	
	/**
	 * Returns true only when it actually cleared suspended; a second call returns false without
	 * refreshing or repainting.
	 */
	public boolean tryResumeInput() {
		if (suspended) {
			suspended = false;
			refreshLayers();
			if (display!=null) {
				display.repaint();
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Needs a built table and menu, because it reads the selection and changes actionBar without
	 * null checks. If the hand has room or already holds the selected card, it posts 15003 and
	 * returns. Otherwise it shows a confirmation built from theme text 91 plus a question mark. In
	 * debug mode it does both.
	 */
	public void requestCollect() {
        CardRef ref = GameState.getPiles().get(cardTable.getSelected()).card;
        HandList hand = GameState.getHand();
        if (
        		(hand.size()<hand.capacity())
        		||hand.contains(ref)) {
            postCommand(15003);
            if (!GameScreenBase.debugMode) {
            	return;
            }
        }
        Point label = ThemeRegistry.getInstance().getText(91);
	    // If theme text 91 is absent, no dialog appears and the controls keep their current state.
	    if (label != null) {
	        label.append("?");
	        showDialog(label, InputEvent.CONFIRM, 9, InputEvent.BACK, 8, true);
	        actionBar.setSelection(-1);
	        actionBar.setEnabled(false);
	        actionBar.setVisible(false);
	        cardTable.setEnabled(false);
	        if (display!=null) {
	        	display.repaint();
	        }	        
	    }
	}
	
	/**
	 * Discards the selected pile's card from the hand with a new DiscardAction, shows notice 89
	 * and disables the controls. The hand's change notification is sent only after the screen
	 * state is updated.
	 */
	public void commitMove() {
        CardRef ref = GameState.getPiles().get(cardTable.getSelected()).card;
        HandList hand = GameState.getHand();
        hand.discard(ref, new DiscardAction());
        suspended = false;
        this.refreshLayers();
      	// refreshLayers above re-enables the table, so the setEnabled(false) below has to stay
      	// after it.
      	showNotice(89, true);
        actionBar.setSelection(-1);
        actionBar.setEnabled(false);
        actionBar.setVisible(false);
        cardTable.setEnabled(false);
        hand.notifyChanged();
		if (display!=null) {
			display.repaint();
		}
	}

	/**
	 * Builds the question from theme text 90, a space, the selected card's label and a question
	 * mark, then disables and hides the controls. Nothing happens when text 90 is absent.
	 */
	public void announceCard() {
        CardRef ref = GameState.getPiles().get(cardTable.getSelected()).card;
        CardInfo info = GameState.getInfo(ref);
        Point label1 = LabelFactory.createLabel(info);
	    Point label2 = ThemeRegistry.getInstance().getText(90);
	    if (label2 != null) {
	        Point text = label2;
			text.append(new Point(" "));
			text.append(label1);
			text.append(new Point("?"));
	        showDialog(text, InputEvent.ACCEPT, 10, InputEvent.BACK, 8, true);
	        actionBar.setSelection(-1);
	        actionBar.setEnabled(false);
	        actionBar.setVisible(false);
	        cardTable.setEnabled(false);
			if (display!=null) {
				display.repaint();
			}
	    }
	}	

	/**
	 * Removes the selected entry at one index from both the pile list and the table, so the two
	 * stay aligned. When the list empties, the table and menu are dropped and the HUD takes their
	 * place; the list's change notification is sent after the screen is updated.
	 */
	public void removeTopCard() {
        actionBar.setSelection(0);
		int selected = cardTable.getSelected();
		PileList list = GameState.getPiles();
        list.removeAt(selected);
        cardTable.removeAt(selected);
        if (list.size()==0) {
        	cardTable = null;
        	actionBar = null;
        	buildHud();
        }
		suspended = false;
		this.refreshLayers();
		list.notifyChanged();
		if (display!=null) {
			display.repaint();
		}
	}
	
	/**
	 * Because suspended is cleared first, restoreControls leaves the menu disabled and hidden and
	 * the table enabled.
	 */
	public void cancelSelection() {
		suspended = false;
		restoreControls();
		if (display!=null) {
			display.repaint();
		}
	}

	public void restoreControls() {
		if (actionBar!=null) {
			// The menu's enabled and visible state follow suspended, and its selection goes back
			// to the first item.
			actionBar.setEnabled(suspended);
			actionBar.setVisible(suspended);
			actionBar.setSelection(0);
		}
		if (cardTable!=null) {
			cardTable.setEnabled(true);
		}
		super.restoreControls();
		this.refreshLayers();
	}

	/**
	 * Reapplies the suspended rule to the menu before the base class makes its own update.
	 */
	public void updateVisibility() {
		if (actionBar!=null) {
			actionBar.setVisible(suspended);
		}		
		super.updateVisibility();
	}
	
	/**
	 * Clears the table's hover highlight when the screen is deactivated, if a table exists.
	 */
	public void deactivate() {
		super.deactivate();
		if (cardTable!=null) {
			cardTable.clearHover();
		}
	}
	
	/**
	 * Draws back to front between display.begin and display.end: background, HUD config, table,
	 * then the menu (only when visible and suspended), then foreground.
	 */
	public void paint(Rect area) {
		if (display==null) {
			return;
		}
		display.begin(surface);
		paintBackground(area);
		if (config!=null) {
			config.draw(display);
		}
		if (cardTable!=null) {
			cardTable.draw(display);
		}
		if (actionBar!=null) {
	        if (actionBar.isVisible()&&suspended) {
	            actionBar.draw(display, LayoutConstants.MENU_FILL, LayoutConstants.MENU_BORDER);
				actionBar.drawItems(display);
	        }
		}
		paintForeground(area);
		display.end();
	}	
	
	/**
	 * The content area is the view minus the menu height while the menu is shown. For example,
	 * view height 300 and menu height 60 leave 240.
	 */
	public Rect getContentBounds() {
		Rect bounds = new Rect(viewBounds);
        if (actionBar!=null) {
            if (actionBar.isVisible()&&suspended) {
                Rect actionBounds = actionBar.getBounds();
                bounds.height -= actionBounds.getHeight(); 
            }
        }
        return bounds;
	}
	
	/**
	 * Changes the panel and table interaction only when a menu exists, but re-enables the table on
	 * every call. Callers that want the table disabled therefore set that afterwards.
	 */
	void refreshLayers() {
		if (actionBar!=null) {
	        actionBar.setEnabled(suspended);
	        actionBar.setVisible(suspended);
	        if (infoPanel != null) {
		        infoPanel.setVisible(!suspended);
		        infoPanel.setActive(!suspended);
	        }
	        if (cardTable!=null) {
	        	cardTable.setInteractive(!suspended, true);
	        }
		}
		if (cardTable!=null) {
        	cardTable.setEnabled(true);
		}
	}
	
    /**
     * Stores the selected pile's card as GameState's selected card. It then posts 15031 in the
     * toggle modes and 15015 otherwise; debug mode always posts 15015.
     */
    public void requestPlayAction() {
        PileList piles = GameState.getPiles();
        GameState.setSelectedCard(piles.get(cardTable.getSelected()).card);
        int command;
        if (GameState.getMode() == ViewState.TOGGLE || GameState.getMode() == ViewState.TOGGLE_MULTI) {
            command = 15031;
    		if (GameScreenBase.debugMode) {
    			command = 15015;
    		}
        }
        else {
            command = 15015;
        }
        postCommand(command);
    }
		
	/**
	 * Returns true when the key is consumed. Handling that the base class or the menu takes clears
	 * the table hover first.
	 */
	public boolean handleKey(InputEvent input) {
		if (super.handleKey(input)) {
			if (cardTable!=null) {
				cardTable.clearHover();
			}
			return true;
		}
		if (actionBar!=null) {
			if (actionBar.isActive()) {
		        if (cardTable!=null) {
		        	cardTable.clearHover();
		        }
				int command = actionBar.handleInput(input);
				// A 0 from the menu falls through to the table outside debug mode, 15014 only
				// repaints, and any other value is posted as a command.
				switch (command) {
					case 0: {
						if (GameScreenBase.debugMode) {
				            postCommand(command);
							return true;
						}
						break;						
					}
					case 15014: {
                		display.repaint();
						return true;
					}
					default: {
			            postCommand(command);
						return true;
					}
				}
			}
		}
        if (cardTable!=null) {
			int command = cardTable.handleInput(input);
        	switch (command) {
	        	// 15013 both triggers requestPlayAction and posts 15013 itself, 15016 only
	        	// repaints, and other values leave the key unconsumed.
	        	case 15013: {
		            requestPlayAction();
					postCommand(command);
					return true;
	        	}
	        	case 15016: {
            		display.repaint();
	        		return true;
	        	}
	    		default: {
	        		break;
	    		}
    		}
        }
        return false;
	}
	
    /**
     * Unlike handleKey, every menu result that is handled repaints. Table results other than
     * 15013, 15016 and (outside debug mode) 0 are posted and reported as consumed.
     */
    public boolean handlePointer(InputEvent action, int touchX, int touchY) {
    	final boolean v = GameScreenBase.debugMode;
        if (super.handlePointer(action, touchX, touchY)) {
			if (cardTable!=null) {
				cardTable.clearHover();
			}
            return true;
        }
        if (actionBar!=null) {
            if (actionBar.isActive()) {
		        if (cardTable!=null) {
		        	cardTable.clearHover();
		        }
				int command = actionBar.handleInput(action,touchX, touchY);
				switch (command) {
					case 0: {
						if (v) {
							display.repaint();
				            postCommand(command);
							return true;
						}
						break;
					}
					case 15014: {
						display.repaint();
						return true;
					}
					default: {
						display.repaint();
			            postCommand(command);
						return true;
					}
				}
            }
        }
        if (cardTable!=null) {
			int command = cardTable.handleInput(action,touchX, touchY);
        	switch (command) {
	        	case 0: {
	        		// Outside debug mode, a 0 from the table means the touch was not used, so the
	        		// method reports it as not consumed.
	        		if (!v) {
	        			return false;
	        		}
	        		break;
	        	}
	        	case 15013: {
                    // Unlike the key path, a tap that yields 15013 plays a click and calls
                    // requestPlayAction without posting 15013.
                    SoundPlayer.playClick();
		            requestPlayAction();
					return true;
	        	}
	        	case 15016: {
	        		display.repaint();
	        		return true;
	        	}
	    		default: {
	    			break;
	    		}
    		}
        	postCommand(command);
        	return true;
        }
        return false;
    }
    
	/**
	 * Callback from the table; only 15016 matters, and it repaints just as the input paths do for
	 * that value.
	 */
	public void onTableEvent(CardTable table, int command) {
		if (command==15016) {
            display.repaint();
		}
	}
	
	/**
	 * -1 means no table exists: the list was empty when the board was built, or its last card has
	 * been removed.
	 */
	public int getSelectedIndex() {
		if (cardTable!=null) {
			return cardTable.getSelected();
		}
		return -1;
	}
		
}
