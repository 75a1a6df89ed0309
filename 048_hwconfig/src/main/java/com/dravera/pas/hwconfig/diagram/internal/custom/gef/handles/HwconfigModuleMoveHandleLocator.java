package com.dravera.pas.hwconfig.diagram.internal.custom.gef.handles;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.handles.MoveHandleLocator;

/**
 * Places a module's move handle exactly on the module's bounds: the handle's fixed border lies
 * inside the module instead of around it.
 */
public class HwconfigModuleMoveHandleLocator extends MoveHandleLocator {

	public HwconfigModuleMoveHandleLocator(IFigure reference) {
		super(reference);
	}

	public void relocate(IFigure target) {
		Rectangle bounds = getReference().getBounds().getCopy();
		getReference().translateToAbsolute(bounds);
		target.translateToRelative(bounds);
		target.setBounds(bounds);
	}
}
