/*
 * Handles keys in the hardware diagram. Arrow keys and TAB move focus across all modules of the
 * device, whichever container holds them. F8 activates a tooltip that is already showing, and
 * keypad 2/4/6/8 scroll the canvas by a tenth of the scrollbar maximum. Navigation and F8 are
 * consumed here, while scrolling and every other key also reach the base GEF key handler.
 */
package com.dravera.pas.hwconfig.diagram.internal.gmf.runtime.diagram.ui.tools;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigGraphicalViewer;
import com.dravera.pas.platform.gui.tooltip.ActivatableToolTipHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.ToolTipHelper;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

public class HwconfigDiagramKeyHandler extends GraphicalViewerKeyHandler {

	/** The viewer. */
	private GraphicalViewer _viewer;

	public HwconfigDiagramKeyHandler(GraphicalViewer viewer) {
		super(viewer);
		_viewer = viewer;
	}

	/**
	 * Replaces the base sibling list. For a focused module it walks up three parents to the
	 * HardwareDeviceEditPart, then collects the children of each container's first child
	 * compartment, in container order.
	 */
	@SuppressWarnings("unchecked")
	protected List<EditPart> getNavigationSiblings() {
		EditPart focusPart = getFocusEditPart();
		List<EditPart> allModuleslist = new ArrayList<EditPart>();
		if (focusPart instanceof AbstractModuleEditPart) {
			if (focusPart.getParent().getParent().getParent() != null) {
				HardwareDeviceEditPart hardwareDeviceEditPart = (HardwareDeviceEditPart) focusPart.getParent().getParent().getParent();
				List<ModuleContainerEditPart> moduleContainerEditParts = hardwareDeviceEditPart.getChildren();
				for (ModuleContainerEditPart moduleContainerEditPart : moduleContainerEditParts) {
					ModuleContainerModuleContainerCompartmentEditPart moduleContainerModuleContainerCompartmentEditPart = (ModuleContainerModuleContainerCompartmentEditPart) moduleContainerEditPart.getChildren().get(0);
					allModuleslist.addAll(moduleContainerModuleContainerCompartmentEditPart.getChildren());
				}
			}
		}
	    // For a focus that is not a module, or for empty containers, the focus part alone is
	    // returned, so keyPressed always gets at least one element.
	    if (allModuleslist.isEmpty()) {
	      allModuleslist.add(focusPart);
	    }
	    return allModuleslist;
	}

	/**
	 * Navigates between the modules, activates the tooltip
	 * and scrolls the diagram with the keypad keys.
	 */
	public boolean keyPressed(KeyEvent event) {
		EditPart focusPart = getFocusEditPart();
		List<EditPart> siblings = getNavigationSiblings();
		// index is -1 when the focus is not in the list. Right then moves to element 0, since
		// min(size-1, 0) is 0, and left clamps to max(0, -2) = 0.
		int index = siblings.indexOf(focusPart);
		FigureCanvas canvas = (FigureCanvas) _viewer.getControl();
		Point loc = canvas.getViewport().getViewLocation();
	    // Example: a horizontal maximum of 1000 gives a step of 100 pixels, while a maximum below
	    // 10 gives 0 and the canvas does not move.
	    int incrementHorizontal = canvas.getHorizontalBar().getMaximum() / 10;
	    int incrementVertical = canvas.getVerticalBar().getMaximum() / 10;
		switch (event.keyCode) {
		case SWT.TAB:
		case SWT.ARROW_RIGHT:
			// Clamped to the last module, so TAB or right arrow on the last module keeps focus
			// there instead of wrapping.
			navigateTo(siblings.get(Math.min(siblings.size() - 1, index + 1)), event);
			return true;
		case SWT.ARROW_LEFT:
			navigateTo(siblings.get(Math.max(0, index - 1)), event);
			return true;
		case SWT.F8:
  		handleTooltipActivation();
  		return true;
		case SWT.KEYPAD_2:
			// Scroll keys break out of the switch instead of returning, so the base handler still
			// processes the same key.
			canvas.scrollToY(loc.y + incrementVertical);
			break;
		case SWT.KEYPAD_8:
			canvas.scrollToY(loc.y - incrementVertical);
			break;
		case SWT.KEYPAD_4:
			canvas.scrollToX(loc.x - incrementHorizontal);
			break;
		case SWT.KEYPAD_6:
			canvas.scrollToX(loc.x + incrementHorizontal);
			break;
        default:break;
		}
		return super.keyPressed(event);
	}

	/**
	 * Activate the tooltip of the module in focus,
	 * if the diagram editor is an {@link HwconfigGraphicalViewer}
	 * and the tooltip is showing.
	 * Else perform no action.
	 */
  private void handleTooltipActivation() {
    if (_viewer instanceof HwconfigGraphicalViewer) {
      ToolTipHelper ttHelper = ((HwconfigGraphicalViewer) _viewer).getToolTipHelper();
      if (ttHelper instanceof ActivatableToolTipHelper) {
        if (ttHelper.isShowing()) {
          ((ActivatableToolTipHelper) ttHelper).activateTooltipFigure();
        }
      }
    }
  }
}
