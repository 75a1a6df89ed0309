package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.PrintRowLayout;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MarginBorder;

/**
 * The figure of the whole ladder diagram: its rungs and comments one below the other.
 */
public class MainLadderFigure extends Figure {

	public MainLadderFigure() {
		setOpaque(true);
		setBackgroundColor(ColorConstants.white);
		setBorder(new MarginBorder(10));
		setLayoutManager(new PrintRowLayout());
	}
}
