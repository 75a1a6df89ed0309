/*
 * Shows a message in a draw2d tooltip made of a vertically scrolling pane, capped at 300 px high
 * and fixed at 320 px wide, with a small gray footer line below it. The tooltip starts inactive.
 * activate and deactivate go through setState, which swaps between two borders so the user can see
 * the current state. handleScrollUp and handleScrollDown move the view by a fixed step, but only
 * while the tooltip is active. getText returns the message passed to the constructor.
 */
package com.dravera.pas.iec1131.gui.editor.ld.hover;

import com.dravera.pas.iec1131.gui.editor.hover.ITooltipWithText;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.platform.gui.tooltip.IActivatableTooltip;
import com.dravera.pas.platform.gui.tooltip.IScrollableTooltip;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.SchemeBorder;
import org.eclipse.draw2d.ScrollPane;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.draw2d.ui.figures.OneLineBorder;
import org.eclipse.swt.graphics.Color;

public class ScrollableTooltipFigure extends RectangleFigure implements IActivatableTooltip, IScrollableTooltip, ITooltipWithText {

    /**
     * LScrollPane caps the pane's preferred height at this value, so longer text scrolls instead
     * of making the tooltip taller.
     */
    public static final int MAX_HEIGHT = 300;

    /**
     * Used as the width hint for both grid cells, so the scroll pane and the footer get the same
     * width.
     */
    public static final int MAX_WIDTH = 320;

    /**
     * Inactive look: an outer 3 px band in the tooltip background color around an inner 1 px gray
     * line.
     */
    private static final Border INACTIVE_TOOLTIP_BORDER = new CompoundBorder(new LineBorder(ColorConstants.tooltipBackground, 3),
            new LineBorder(ColorConstants.gray, 1));

    /**
     * Active look: an outer two-tone scheme border with white highlight and dark gray shadow,
     * around an inner 3 px line in the hover-active color.
     */
    private static final Border ACTIVE_TOOLTIP_BORDER = new CompoundBorder(new SchemeBorder(new SchemeBorder.Scheme(new Color[] { ColorConstants.white },
            new Color[] { ColorConstants.darkGray })), new LineBorder(SWTConstants.HOVER_ACTIVE_BORDER_COLOR, 3));

    /**
     * Pixel step for one scroll request. For example, from offset 40, scrolling up asks for 15 and
     * scrolling down asks for 65.
     */
    private static final int SCROLLING_INCREMENT = 25;

    /**
     * Top-only line that separates the footer from the scrolled text above it.
     */
    private static final Border FOOTER_TOP_LINE = new OneLineBorder(ColorConstants.gray, 1, PositionConstants.TOP);

    private static enum STATE {
        ACTIVE, INACTIVE;
    }

    private ScrollPane _scrollpane;
    /**
     * Null until init calls setState, so the first call to setState(INACTIVE) passes the equality
     * check and sets the border.
     */
    private STATE _state;

    /**
     * Kept only for getText. The text the user sees is drawn by the FlowFigure inside the scroll
     * pane.
     */
    private String _message;

    /**
     * Constructor
     * 
     * @param message
     */
    public ScrollableTooltipFigure(String message) {

        _message = message;

        init(message);
    }

    /**
     * Initialization
     */
    private void init(String message) {
        // Must run first so the figure has its inactive border before any content is added.
        setState(STATE.INACTIVE);

        // With the default single column, the scroll pane and the footer stack vertically in the
        // order they are added.
        GridLayout layout = new GridLayout();
        setLayoutManager(layout);

        _scrollpane = new LScrollPane();

        IFigure spContents = new FlowFigure(message);

        // A 4 px margin on the left and right keeps the text off the pane's edges.
        spContents.setBorder(new MarginBorder(0, 4, 0, 4));
        _scrollpane.setContents(spContents);
        // Scroll bars appear only when the text is larger than the viewport, for example once the
        // height cap is reached.
        _scrollpane.setScrollBarVisibility(ScrollPane.AUTOMATIC);

        GridData gd1 = new GridData();
        gd1.widthHint = MAX_WIDTH;
        add(_scrollpane, gd1);

        Label footer = new Label();
        footer.setFont(SWTConstants.SMALL_FONT);
        footer.setForegroundColor(ColorConstants.gray);
        footer.setText(ResourceMessages.Hover_Press_F8_To_Activate);
        footer.setBorder(FOOTER_TOP_LINE);
        footer.setLabelAlignment(PositionConstants.RIGHT);
        footer.setTextAlignment(PositionConstants.RIGHT);

        GridData gd2 = new GridData();
        gd2.widthHint = MAX_WIDTH;
        // Fixed 16 px height for the single small-font footer line.
        gd2.heightHint = 16;
        add(footer, gd2);
    }

    /**
     * The _scrollpane dimension increases beyond the maximum dimension in its preferred size. Overwrite
     * <code>getPreferredSize()</code> to limit its height to <code>MAX_HEIGHT</code>.
     * 
     */
    private class LScrollPane extends ScrollPane {

        @Override
        public Dimension getPreferredSize(int wHint, int hHint) {
            Dimension d = super.getPreferredSize(wHint, hHint);
            // Clamps only the height. A 450 px preferred height becomes 300, while 120 stays 120;
            // the width is left as computed.
            d.height = Math.min(d.height, MAX_HEIGHT);

            return d;
        }

    }

    /**
     * Set the state.
     * 
     */
    private void setState(STATE state) {

        // Returns early for a repeated state, so the border is not reset.
        if (_state == state) {
            return;
        }

        _state = state;

        switch (state) {
            case ACTIVE:
                setBorder(ACTIVE_TOOLTIP_BORDER);
                break;
            case INACTIVE:
                setBorder(INACTIVE_TOOLTIP_BORDER);
                break;
            default:
                break;
        }
    }

    public boolean isActive() {

        if (_state == STATE.ACTIVE) {
            return true;
        }

        return false;
    }

    @Override
    public void activate() {

        setState(STATE.ACTIVE);
    }

    @Override
    public void deactivate() {

        setState(STATE.INACTIVE);
    }

    @Override
    public void handleScrollUp() {

        // Scroll up only if the tooltip is active.
        if (isActive()) {
            // Reads the current vertical offset from the viewport's range model and then requests
            // an offset one step smaller.
            int currentVOffset = _scrollpane.getViewport().getVerticalRangeModel().getValue();
            _scrollpane.scrollVerticalTo(currentVOffset - SCROLLING_INCREMENT);
        }
    }

    @Override
    public void handleScrollDown() {

        // Scroll down only if the tooltip is active.
        if (isActive()) {
            int currentVOffset = _scrollpane.getViewport().getVerticalRangeModel().getValue();

            _scrollpane.scrollVerticalTo(currentVOffset + SCROLLING_INCREMENT);
        }
    }

    @Override
    public void handleScrollLeft() {

        // not implemented

    }

    @Override
    public void handleScrollRight() {

        // not implemented

    }

    @Override
    public String getText() {

        // Returns the constructor message, not the footer text.
        return _message;
    }

}
