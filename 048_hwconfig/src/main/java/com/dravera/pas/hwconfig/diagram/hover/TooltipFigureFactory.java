package com.dravera.pas.hwconfig.diagram.hover;

import com.dravera.pas.hwconfig.model.HardwareDevice;

import java.util.LinkedHashMap;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.swt.graphics.Image;

public class TooltipFigureFactory {
    private static final String NL = "\n"; //$NON-NLS-1$

    /**
     * Creates and returns an appropriate IFigure implementation for the given message: a label for a single line,
     * a scrollable tooltip for several lines.
     * 
     * @param message
     * @return IFigure
     */
    public static IFigure getTooltipFigure(final String message) {
        // Any newline selects the scrollable figure, while a single line gets a plain label with a
        // 4-pixel margin. A null message throws here.
        if (message.contains(NL)) {
            return new ScrollableTooltipFigure(message);
        } else {
            TLabel label = new TLabel();
            label.setText(message);
            label.setBorder(new MarginBorder(4));
            return label;
        }
    }

    /**
     * Creates and returns a scrollable tooltip for the given texts with their icons.
     * 
     * @param messages
     * @param hardwareDevice
     * @return IFigure
     */
    public static IFigure getTooltipFigure(final LinkedHashMap<String, Image> messages, HardwareDevice hardwareDevice) {
        // The map's insertion order becomes the row order in the tooltip.
        return new ScrollableTooltipFigure(messages, hardwareDevice);
    }
}
