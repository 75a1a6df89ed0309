package com.dravera.pas.platform.gui.tooltip;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolTipHelper;
import org.eclipse.swt.widgets.Control;

/**
 * The tooltip helper of the diagram viewers whose tooltips can be activated: it remembers the tooltip
 * it shows, so that a key handler can activate it ({@link IActivatableTooltip}); a tooltip shown anew
 * starts inactive.
 */
public class ActivatableToolTipHelper extends ToolTipHelper {

	private IFigure currentTip;

	public ActivatableToolTipHelper(Control control) {
		super(control);
	}

	@Override
	public void displayToolTipNear(IFigure hoverSource, IFigure tip, int eventX, int eventY) {
		if (tip != currentTip && currentTip instanceof IActivatableTooltip) {
			((IActivatableTooltip) currentTip).deactivate();
		}
		currentTip = tip;
		super.displayToolTipNear(hoverSource, tip, eventX, eventY);
	}

	/** Activates the tooltip shown, when it can be activated. */
	public void activateTooltipFigure() {
		if (isShowing() && currentTip instanceof IActivatableTooltip) {
			((IActivatableTooltip) currentTip).activate();
		}
	}

	/** @return the tooltip figure last shown, or null */
	public IFigure getCurrentTip() {
		return currentTip;
	}
}
