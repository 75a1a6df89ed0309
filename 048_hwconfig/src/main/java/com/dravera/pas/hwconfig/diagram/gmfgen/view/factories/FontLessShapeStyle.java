/*
 * Shape style whose font name cannot be changed: setFontName discards its argument, and
 * getFontName returns the inherited value.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.view.factories;

import org.eclipse.gmf.runtime.notation.impl.ShapeStyleImpl;

public class FontLessShapeStyle
        extends ShapeStyleImpl
{
    @Override
    public void setFontName(String newFontName) {
        // the font name is ignored
    }

    @Override
    public String getFontName() {
        return super.getFontName();
    }
}
