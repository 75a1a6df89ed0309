package com.dravera.pas.iec1131.debug.gui.powerflow.utilities;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.LadderNodeEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.MainEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.RungEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.WithConnectionsEditPartPF;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarName;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueLEDFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.widgets.Display;

/**
 * Some Ladder Power Flow Helper Utilities
 */
public class PowerFlowLDUtilility {
	/**
	 * Searches the figure tree recursively for a value figure containing the given position.
	 */
	public static IFigure getVarValueAtPosition(IFigure iFigure, Point cursorPosition) {
		// Depth-first in child order: the first match wins, and a matching figure's own children
		// are not searched. A child that does not contain the point is still descended into, so
		// the whole subtree is walked until a match turns up.
		IFigure retFigure = null;
		for (IFigure child : (List<IFigure>) iFigure.getChildren()) {
			if (child.containsPoint(cursorPosition) && ((child instanceof VarValueFigure) || (child instanceof VarValueLEDFigure))) {
				retFigure = child;
				break;
			}
			else {
				retFigure = getVarValueAtPosition(child, cursorPosition);
				if (retFigure != null)
					break;
			}
		}
		return retFigure;
	}

	/**
	 * Returns the cursor position in figure coordinates, taking the viewport scrolling into account.
	 */
	public static Point getFigureCursorPosition(GraphicalViewer viewer) {
		// Display.getCurrent() is only set on the UI thread, so this must be called there.
		org.eclipse.swt.graphics.Point p = Display.getCurrent().getCursorLocation();
		// Turns display coordinates into canvas-relative ones. Adding the viewport's view location
		// then yields figure coordinates. For example, control (40, 10) with the view scrolled to
		// (0, 300) gives (40, 310).
		org.eclipse.swt.graphics.Point cor = viewer.getControl().toControl(p);
		// The viewer control must be a FigureCanvas, otherwise this cast fails.
		FigureCanvas figureCanvas = (FigureCanvas) viewer.getControl();
		Point p2 = (figureCanvas).getViewport().getViewLocation();
		Point location = new Point(cor.x + p2.x, cor.y + p2.y);
		return location;
	}

	/**
	 * Searches the figure tree recursively for a variable name figure containing the given position.
	 */
	public static IFigure getVarNameAtPosition(IFigure iFigure, Point cursorPosition) {
		IFigure retFigure = null;
		for (IFigure child : (List<IFigure>) iFigure.getChildren()) {
			if (child.containsPoint(cursorPosition) && child instanceof IVarName) {
				retFigure = child;
				break;
			}
			else {
				retFigure = getVarNameAtPosition(child, cursorPosition);
				if (retFigure != null)
					break;
			}
		}
		return retFigure;
	}

	
	/**
	 * Returns the nearest ancestor rung edit part, or null if there is none.
	 */
	public static RungEditPartPF findParentRung(EditPart editPart) {
		// The starting part itself is never returned, even if it is a rung. Only its ancestors are
		// checked, and null comes back once the root is passed.
		EditPart rungEditP = editPart;

		do {
			if (rungEditP.getParent() == null) {
				return null;
			}

			rungEditP = rungEditP.getParent();
		} while (!(rungEditP instanceof RungEditPartPF));
		return (RungEditPartPF) rungEditP;
	}
	
	/**
	 * Returns the edit part located under the current cursor position
	 */
	public static EditPart getEditPartFromCursorPosition(GraphicalViewer viewer) {
		// The point handed to findObjectAt stays in control coordinates. The scroll offset is only
		// added for figure hit tests, in getFigureCursorPosition.
		Display display = Display.getDefault();

		// Convert the cursor location to control coordinates
		org.eclipse.swt.graphics.Point cor = viewer.getControl().toControl(display.getCursorLocation());

		// Find the edit part at that location
		EditPart editPartUnderCursor = viewer.findObjectAt(new Point(cor.x, cor.y));
		
		
		return editPartUnderCursor;
	}

	/**
	 * Returns the value figure under the cursor, or null if there is none.
	 */
	public static Figure checkIfWatchedValueFigure(GraphicalViewer viewer) {
		
		// Only WithConnectionsEditPartPF parts are searched. Any other part under the cursor
		// yields null.
		EditPart editPartUnderCursor = getEditPartFromCursorPosition(viewer);

		if (editPartUnderCursor == null)
			return null;

		if (editPartUnderCursor instanceof WithConnectionsEditPartPF) {

			WithConnectionsEditPartPF withConnectionsEditPart = (WithConnectionsEditPartPF) editPartUnderCursor;
			// The hit test needs figure coordinates, hence the scroll-adjusted position. The cast
			// assumes the value figure found is a Figure.
			Figure figureUnderCursor = (Figure) getVarValueAtPosition(withConnectionsEditPart.getFigure(), getFigureCursorPosition(viewer));
			return figureUnderCursor;
		}

		return null;
	}

	/**
	 * Returns the variable name figure under the cursor, or null if there is none.
	 */
	public static Figure checkIfWatchedVarFigure(GraphicalViewer viewer) {
		
		EditPart editPartUnderCursor = getEditPartFromCursorPosition(viewer);

		if (editPartUnderCursor == null)
			return null;

		if (editPartUnderCursor instanceof WithConnectionsEditPartPF) {

			WithConnectionsEditPartPF withConnectionsEditPart = (WithConnectionsEditPartPF) editPartUnderCursor;
			// Same lookup as for value figures, but it matches IVarName children.
			Figure figureUnderCursor = (Figure) getVarNameAtPosition(withConnectionsEditPart.getFigure(), getFigureCursorPosition(viewer));
			return figureUnderCursor;
		}

		return null;
	}
	
	/**
	 * Forwards the double click check to the enclosing main edit part.
	 */
	public static void checkComplexVarDbleClick(EditPart editP) {
		// Starts at the parent and stops only at a MainEditPartPF, so callers must pass a part
		// that has such an ancestor.
		EditPart editPart = editP.getParent();
		while (!(editPart instanceof MainEditPartPF)) {
			editPart = editPart.getParent();
		}
		if(editPart != null) {			
			((MainEditPartPF)editPart).checkComplexVarDbleClick();
		}
	}

	/**
	 * Returns the variable name of the first variable name child, or null if there is none.
	 */
	public static String getVarNameText(Figure containerFigure) {
		String varNameText = null;
		// Only direct children are checked, not deeper descendants.
		for (Object object : containerFigure.getChildren()) {
			if (object instanceof IVarName) {
				varNameText = ((IVarName) object).getVarName();
				break;
			}
		}
		return varNameText;
	}

	/**
	 * Returns the first variable name child, or null if there is none.
	 */
	public static IVarName getVarNameFigure(Figure containerFigure) {
		IVarName varNameFigure = null;
		for (Object object : containerFigure.getChildren()) {
			if (object instanceof IVarName) {
				varNameFigure = (IVarName) object;
				break;
			}
		}
		return varNameFigure;
	}

	/**
	 * Returns the power flow view of the enclosing main edit part.
	 */
	public static LadderPowerFlowView getLadderPowerFlowView(EditPart editP) {
		// Like checkComplexVarDbleClick, this needs a MainEditPartPF ancestor above the given
		// part.
		EditPart editPart = editP.getParent();
		while (!(editPart instanceof MainEditPartPF)) {
			editPart = editPart.getParent();
		}
		LadderPowerFlowView ladderPowerFlowView = (((MainEditPartPF)editPart).getLadderPowerFlowView());
		return ladderPowerFlowView;
	}

	/**
	 * Updates the variable names of all ladder nodes of the specified Rung, visiting each node once
	 *
	 * @param rung current rung
	 */
	public static void setLadderNodeTextOnce(final Rung rung){
		new ArrayList<>();
		// Walks from the rung's power rail. visitOnce reaches each node at most once, so nodes
		// shared by several branches are updated a single time.
		DepthFirstIterator iter = new DepthFirstIterator(rung.getPowerRail());
		iter.visitOnce(new DepthFirstIterator.IVistor() {
			@Override
			public void accept(INode node) {
				// Only nodes that are also LadderNodeEditPartPF get their names updated; others
				// are skipped.
				if (node instanceof LadderNodeEditPartPF) {
					((LadderNodeEditPartPF)node).updateVarNames();
				}
			}
		});
	}

	
	/**
	 * Update text 
	 * 
	 * @param ld
	 */
	public static void UpdateTextOnce(LadderDiagram ld) {
		// Comment rungs are excluded and never updated.
		for (Rung rung : ld.getRungsExcludingComments())
			setLadderNodeTextOnce(rung);
	}
	
}
