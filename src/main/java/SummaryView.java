/**
 * Shows a summary screen: a renderer action at the top of the view and a wrapped, top-left text
 * block beneath it. initialize sizes both parts from viewBounds and then builds the text. The text
 * draws on four theme strings, fixed version text, the build value and platform text queried from
 * SystemQuery. The inherited state value and the compact flag choose between a joined layout and a
 * spaced one, and the view then repaints. paint draws background, renderer, text and foreground
 * between begin and end on the display.
 */
public class SummaryView extends GameScreenBase {
    Action renderer = null;
    Config overlay = null;

    //construtor
    public SummaryView() {
        overlay = new Config();
        renderer = new Action(47);
        setResourceIds(13, 126);
    }

    public void initialize() {
        // Read before super.initialize(), so the compact setting in effect before that call decides
        // the text layout.
        boolean configFlag = GameScreenBase.compact;

        super.initialize();

        Rect respArea = new Rect(viewBounds);
        renderer.setBounds(respArea);
        renderer.setAnchor(AnchorConstants.TOP_LEFT);

        setSoftKey(InputEvent.DEFAULT, 1);

        // The text area starts where the renderer's height ends. For example, if viewBounds has
        // y=34 and height 259 and the renderer is 40 high, the overlay gets y=74 and height 219.
        Rect overlayArea = new Rect(viewBounds);
        overlayArea.y += renderer.getSize().getHeight();
        overlayArea.height -= renderer.getSize().getHeight();

        overlay.setBounds(overlayArea);
        overlay.setAnchor(AnchorConstants.TOP_LEFT);
        overlay.setStyle(StyleConstants.PLAIN);
        overlay.setLayout(LayoutConstants.WRAP);

        int fontReq = 10;
        Size fontSize = GameState.getAsset(fontReq);
        overlay.setSize(fontSize);
        overlay.setTheme(ThemeConstants.DEFAULT);
        overlay.setAlign(AnchorConstants.TOP_LEFT);

        Point score = new Point();

        Point titleLabelPoint = ThemeRegistry.getInstance().getText(26);
        Point titleValuePoint = ThemeRegistry.getInstance().getText(27);
        Point headerLabelPoint = ThemeRegistry.getInstance().getText(28);
        Point headerTextPoint = ThemeRegistry.getInstance().getText(29);

        ReportData platform = new ReportData();
        SystemQuery.getInstance().query(platform);

        OptionData options = new OptionData();
        SystemQuery.getInstance().query(options);


        // States 2, 3 and 4 put the title label and value on one line and join the build and
        // platform text with a space. Every other state, and these three states in compact mode,
        // use the spaced layout below.
        switch (state.value) {
            case 3:
                // fall through
            case 4:
                // fall through
            case 2: {
                score.append(titleLabelPoint);
                score.append(" ");
                score.append(titleValuePoint);
                score.append("\n");
                score.append(headerLabelPoint);
                score.append("\n");
                score.append(headerTextPoint);
                score.append("3.06");
                score.append(".");
                score.append(BuildInfo.getBuild());
                score.append(" ");
                score.append(platform.text);

                // Outside compact mode the joined layout is final.
                if (!configFlag) {
                    break;
                }
                // In compact mode the default layout takes the place of this one.
                score.reset();
                // fall through
            }
            // Reached directly for other states, or after the reset above in compact mode, so
            // score ends up holding only this layout.
            default: {
                score.append(titleLabelPoint);

                score.append("\n");

                score.append(titleValuePoint);

                FlagData flags = new FlagData();
                SystemQuery.getInstance().query(flags);

                // Sets the gap before the header. With the flag enabled and not compact there is
                // one newline, so the header follows directly. Enabled and compact gives three
                // newlines, leaving two blank lines. Disabled gives two, leaving one blank line.
                if (flags.enabled) {
                    score.append("\n");
                    if (configFlag) {
                        score.append("\n\n");
                    }
                } else {
                    score.append("\n\n");
                }

                score.append(headerLabelPoint);
                score.append("\n");
                score.append(headerTextPoint);
                score.append("3.06");
                score.append(".");
                score.append(BuildInfo.getBuild());
                // In this layout the platform text goes on its own line instead of after a space.
                score.append("\n");
                score.append(platform.text);
            }
        }

        overlay.setText(score);

        // Repaints only when a display is attached; without one, the text is only stored in the
        // overlay.
        GameContext gc = display;
        if (gc != null) {
            gc.repaint();
        }
    }

    public void deactivate() {
        super.deactivate();
    }

    /**
     * Returns without drawing when no display is attached. The call order sets the layering:
     * background first, then renderer and text, foreground last, all between begin and end.
     */
    public void paint(Rect drawArea) {
        if (display == null) {
            return;
        }

        GameContext g = display;
        g.begin(surface);

        paintBackground(drawArea);
        renderer.draw(g);
        if (overlay != null) {
            overlay.draw(g);
        }
        paintForeground(drawArea);

        g.end();
    }
}
