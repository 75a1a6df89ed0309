package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import org.eclipse.gef.editparts.GridLayer;
import org.eclipse.gef.editparts.ScalableRootEditPart;

/**
 * The root of the ladder powerflow viewer: its grid marks the printed pages (LadderGridLayerPF).
 */
public class LadderScalableRootEditPartPF extends ScalableRootEditPart {

	@Override
	protected GridLayer createGridLayer() {
		return new LadderGridLayerPF();
	}
}
