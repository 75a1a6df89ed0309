package com.dravera.pas.hwconfig.diagram.hover;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;

/**
 * Tooltip content that shows one block of text, wrapped within a page capped at 270 pixels wide.
 */
public class FlowTooltipFigure extends FlowPage {
    /** The message. */
    private TextFlow message;

    /**
     * Instantiates a new flow tooltip figure.
     * 
     * @param m
     *            the message
     */
    public FlowTooltipFigure(final String m) {
        // An opaque figure fills its own background before the text is drawn over it.
        setOpaque(true);
        message = new TextFlow();
        message.setText(m);
        add(message);
    }
    public String getText() {
        return message.getText();
    }
    /**
     * Gets the preferred size.
     * 
     * @param wHint
     *            the w hint
     * @param hHint
     *            the h hint
     * 
     * @return the preferred size
     * 
     * @see org.eclipse.draw2d.text.FlowPage#getPreferredSize(int, int)
     */
    @Override
    public Dimension getPreferredSize(final int wHint, final int hHint) {
        // the page is laid out and capped at a width of 270, ignoring the hints
        Dimension d = super.getPreferredSize(270, -1);

        // The parent may still report more than 270, so the width is clamped here. The height
        // stays as laid out for a width of 270.
        if (d.width > 270) {
            d.width = 270;
        }
        return d;
    }
}
