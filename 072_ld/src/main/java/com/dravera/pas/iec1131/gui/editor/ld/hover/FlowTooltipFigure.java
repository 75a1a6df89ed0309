package com.dravera.pas.iec1131.gui.editor.ld.hover;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;

/**
 * This is a class that contains the flow of a tooltip
 * 
 * 
 */
public class FlowTooltipFigure extends FlowPage {
    /**
     * The text associated with this label
     */
    private TextFlow message;

    /**
     * The constructor
     * 
     * @param m
     *            A string
     */
    public FlowTooltipFigure(String m) {
        // Opaque, so the tooltip's background is painted behind the text.
        setOpaque(true);
        message = new TextFlow();
        message.setText(m);
        add(message);
    }

    /**
     * Used to get the preferred size of the tooltip.
     * 
     * @return The Dimension of the tooltip.
     * @see org.eclipse.draw2d.Figure#getPreferredSize(int, int)
     */
    @Override
    public Dimension getPreferredSize(int wHint, int hHint) {
        // The caller's hints are ignored. The width is fixed at 300 so text wraps there, and -1
        // leaves the height free. The width is clamped in case the layout still reports more than
        // 300.
        Dimension d = super.getPreferredSize(300, -1);
        if (d.width > 300)
            d.width = 300;
        return d;
    }

    /**
     * Get the text being displayed in this tooltip
     * 
     * @return A string
     */
    public String getText() {
        return message.getText();
    }
}
