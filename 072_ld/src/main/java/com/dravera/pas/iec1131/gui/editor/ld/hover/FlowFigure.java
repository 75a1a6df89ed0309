package com.dravera.pas.iec1131.gui.editor.ld.hover;

import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;

/**
 * A tooltip message, wrapped into lines at the width the figure is given.
 */
public class FlowFigure extends FlowPage {

	public FlowFigure(String message) {
		TextFlow text = new TextFlow();
		text.setText(message);
		add(text);
	}
}
