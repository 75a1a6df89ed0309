package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.actions.PrintUtility;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.editparts.GridLayer;

public class LadderGridLayerPF extends GridLayer {

	/**
	 * Ignores the given spacing and uses the preferred page size instead.
	 */
	public void setSpacing(Dimension spacing) {
		// The grid starts at the top-left corner. The passed spacing is discarded for the
		// preferred page size.
		origin = new Point(0,0);
		
		spacing = PrintUtility.getPreferredPageSize();
		super.setSpacing(spacing);
	}
}
