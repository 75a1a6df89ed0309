package com.dravera.pas.platform.gui.editor.ruler;

import org.eclipse.draw2d.Figure;

/**
 * The overview ruler of a graphical editor: the figure showing its problem markers, where the
 * editor's elements lie (location provider) and how to reveal a marker's element (goto provider).
 */
public interface IOverviewRulerHandler {

	Figure getOverviewRulerFigure();

	int getOverviewRulerWidth();

	void setRulerLocationProvider(IOverviewRulerLocationProvider locationProvider);

	IOverviewRulerLocationProvider getRulerLocationProvider();

	void setGotoMarkerProvider(IOverviewRulerGotoProvider gotoProvider);

	IOverviewRulerGotoProvider getGotoMarkerProvider();

	void clearAllAnnotations();

	void dispose();
}
