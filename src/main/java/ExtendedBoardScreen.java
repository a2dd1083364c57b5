/**
 * Shows the cards of GameState's hand instead of the pile list. It reuses BoardScreen's suspended
 * handling, painting and input routing, and overrides how the board is built and how the selected
 * entry is looked up and removed. buildBoard fills the table from the hand with asset 16 as the
 * card size and a menu holding only item 15006. requestPlayAction, removeTopCard and announceCard
 * all read hand.get(selected), so table index i must keep matching hand entry i.
 */
public class ExtendedBoardScreen extends BoardScreen {

	/**
	 * setResourceIds runs after the superclass constructor, so these ids replace the ones
	 * BoardScreen set.
	 */
	public ExtendedBoardScreen(int index) {
		super(index);
		setResourceIds(14,134);
	}
	
	/**
	 * Builds the board like BoardScreen.buildBoard but from the hand. The margins are queried
	 * after the cards are added, and the menu gets a single item. An empty hand builds only the
	 * HUD.
	 */
	void buildBoard() {
		final boolean v = GameScreenBase.debugMode;
		setSoftKey(InputEvent.BACK,1);
		HandList hand = GameState.getHand();
		int r = hand.size();
		if (r>0) {
			cardTable = new CardTable(700);
			Rect bounds = new Rect(viewBounds);
			// grow by one unit upward
			bounds.y--;
			bounds.height++;
			cardTable.setBounds(bounds);
			cardTable.setMargins(LayoutConstants.MARGIN_LEFT, LayoutConstants.MARGIN_RIGHT, true);
			cardTable.setFade(new FadeEffect(), false);
			cardTable.setSpacing(LayoutConstants.SPACING, LayoutConstants.SPACING);
			cardTable.setCardSize(GameState.getAsset(16), GameState.getAsset(16));
			cardTable.setOffset(LayoutConstants.OFFSET);
			cardTable.setListener(this);
	        // Hand order is table order; in debug mode only the first hand entry is added.
	        for (int i=0;i<hand.size();i++) {
		        PileEntry entry = hand.get(i);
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
			IntHolder hSideMarginHolder = new IntHolder();
			SystemQuery.getInstance().query(14, hSideMarginHolder);
			IntHolder vSideMarginHolder = new IntHolder();
			SystemQuery.getInstance().query(15, vSideMarginHolder);
			// Same right-edge strip as the base class. For example, bounds x=0, width 240, indent
			// 15 and margin 4 give x=221, width 15.
			layoutBounds.x = bounds.x+bounds.width-slotIndentHolderX.value-hSideMarginHolder.value;
			layoutBounds.width = slotIndentHolderX.value;
			layoutBounds.y += vSideMarginHolder.value;
			layoutBounds.height -= 2*vSideMarginHolder.value;
			cardTable.layout(layoutBounds, LayoutConstants.SCROLL_STYLE, hSideMarginHolder.value);
	        cardTable.setIndex(slotIndex);
	        menu: {
	        	// Outside debug mode, the toggle modes get only the ALT_MENU panel and no menu,
	        	// leaving actionBar null.
	        	if (GameState.getMode() == ViewState.TOGGLE || GameState.getMode() == ViewState.TOGGLE_MULTI) {
	        		infoPanel = addPanel(InputEvent.ALT_MENU, 43);
	        		if (!v) {
	        			break menu;
	        		}
	        	}
	        	infoPanel = addPanel(InputEvent.MENU, 2);
	        	actionBar = new ActionMenu();
	        	actionBar.addItem(15006,5,51,52,53,48,49,50);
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
		this.refreshLayers();
		if (display!=null) {
			display.repaint();
		}
	}

	/**
	 * Chooses the command as the base version does, but takes the selected card from the hand.
	 */
	public void requestPlayAction() {
		HandList hand = GameState.getHand();
        GameState.setSelectedCard(hand.get(cardTable.getSelected()).card);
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
	 * Unlike the base version, it does not reset the menu selection and it clears suspended before
	 * the empty check. Table and hand are trimmed at the same index, and an empty hand swaps the
	 * table and menu for the HUD.
	 */
	public void removeTopCard() {
		int selected = cardTable.getSelected();
		HandList list = GameState.getHand();
		list.removeAt(selected);
        cardTable.removeAt(selected);
		suspended = false;
        if (list.size()==0) {
        	cardTable = null;
        	actionBar = null;
        	buildHud();
        }
		this.refreshLayers();
		list.notifyChanged();
		if (display!=null) {
			display.repaint();
		}
	}

	/**
	 * Builds the question from theme text 90, a space, the selected hand card's label and a
	 * question mark, then disables and hides the controls. Nothing is shown when text 90 is
	 * absent.
	 */
	public void announceCard() {
        int selected = cardTable.getSelected();
		HandList handList = GameState.getHand();
		PileEntry entry = handList.get(selected);
        CardRef ref = entry.card;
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
	 * Read by the inherited buildHud as the config offset.
	 */
	int getStackOffset() {
		return 66;
	}

}
