package com.dravera.pas.hwconfig.diagram.hover;

import org.eclipse.draw2d.Label;

/**
 * TLabel is a Label that implements ITooltipWithText, so its text can be read through that interface.
 */
public class TLabel extends Label implements ITooltipWithText {
    /**
     * Overridden only to satisfy ITooltipWithText. The behaviour is Label's own.
     */
    @Override
    public String getText() {
        return super.getText();
    }
}
