package com.dravera.pas.platform.gui.editor.ruler;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Where the overview ruler draws its annotations, and where an element (a ladder rung, by its
 * number) lies in the whole editor content, as a fraction of its height.
 */
public interface IOverviewRulerLocationProvider {

	Rectangle getAnnotationsAreaBounds();

	double getYRatioOffset(int elementNumber);
}
