/*
 * Scrolls the viewer's canvas in response to arrow, Page Up/Down, Home and End keys, and on F8
 * activates a tooltip that is already showing. Every key, handled or not, is then passed on to the
 * base KeyHandler.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.gui.tooltip.ActivatableToolTipHelper;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.ToolTipHelper;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

/**
 * Handler for extra keyboard shortcuts supported in the Pmulti Editor, making it possible to navigate 
 * quickly with the keyboard in the editor.
 * <br> It also defines a keyboard shortcut for activating an open tooltip figure.
 */
public class PmultiEditorKeyHandler extends KeyHandler {

	private GraphicalViewer viewer;

	public PmultiEditorKeyHandler(GraphicalViewer viewer) {
		this.viewer = viewer;
	}

	public boolean keyPressed(KeyEvent event) {

		FigureCanvas canvas = (FigureCanvas)viewer.getControl();
		Point loc = canvas.getViewport().getViewLocation();

		Rectangle area = canvas.getViewport().getClientArea(Rectangle.SINGLETON);
		
		// Arrow steps are a tenth of the scrollbar maximum, so a maximum of 2000 scrolls 200
		// pixels per press; integer division gives 0 below 10.
		int incrementHorizontal = canvas.getHorizontalBar().getMaximum()/10;
		int incrementVertical = canvas.getVerticalBar().getMaximum()/10;
		
		switch(event.keyCode){
		case SWT.ARROW_UP:
			canvas.scrollToY(loc.y - incrementVertical);
			break;
		case SWT.ARROW_DOWN:
			canvas.scrollToY(loc.y + incrementVertical);
			break;
		case SWT.ARROW_LEFT:
			canvas.scrollToX(loc.x - incrementHorizontal);
			break;
		case SWT.ARROW_RIGHT:
			canvas.scrollToX(loc.x + incrementHorizontal);
			break;
		case SWT.PAGE_UP:
			canvas.scrollToY(loc.y - area.height);
			break;
		case SWT.PAGE_DOWN:
			canvas.scrollToY(loc.y + area.height);
			break;
		// Home and End jump horizontally only, to the left or right edge.
		case SWT.HOME:
			canvas.scrollToX(canvas.getHorizontalBar().getMinimum());
			break;
		case SWT.END:
			canvas.scrollToX(canvas.getHorizontalBar().getMaximum());
			break;
		case SWT.F8 :
			handleTooltipActivation();
			break;
		default:
			// do nothing
			break;
		}
		// Runs for handled keys too, so the base handler's bindings still apply and decide the
		// return value.
		return super.keyPressed(event);
	}
	
	/**
	 * F8 has no effect unless the viewer is a PmultiScrollingGraphicalViewer whose helper is an
	 * ActivatableToolTipHelper currently showing.
	 */
	private void handleTooltipActivation() {

		if (viewer instanceof PmultiScrollingGraphicalViewer){
			ToolTipHelper ttHelper = ((PmultiScrollingGraphicalViewer)viewer).getToolTipHelper();
			if (ttHelper instanceof ActivatableToolTipHelper && ttHelper.isShowing()){
				((ActivatableToolTipHelper)ttHelper).activateTooltipFigure();
			}
		}
	}

}
