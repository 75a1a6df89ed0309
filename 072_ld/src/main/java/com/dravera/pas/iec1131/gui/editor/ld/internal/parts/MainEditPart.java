/*
 * Root edit part for a LadderDiagram. Its model children come from the diagram's rung list: each
 * Comment becomes a CommentEditPart and every other element a RungEditPart, shown in a
 * MainLadderFigure. The editor passed in is null for offscreen drawing, and comments are then
 * created non-editable. Each child figure is added with a print constraint that gives the part of
 * it which must not be split across pages. After each refresh of the children, GEFUtils refreshes
 * them again.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.MainLadderFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.PrintRowLayout;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.MainLayoutEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * Root part of the ladder editor: its children are the diagram's rungs and comments, one below
 * the other. The editor is null when the diagram is drawn offscreen (for a report).
 */
public class MainEditPart extends AbstractGraphicalEditPart {

	/**
	 * Null when there is no editor; CommonBaseEditPart.getLadderEditor reaches this value by
	 * walking up the parents.
	 */
	private final LadderEditor _ladderEditor;

	public MainEditPart(final LadderDiagram model, final LadderEditor ladderEditor) {
		setModel(model);
		_ladderEditor = ladderEditor;
	}

	@Override
	public LadderDiagram getModel() {
		return (LadderDiagram) super.getModel();
	}

	public LadderEditor getLadderEditor() {
		return _ladderEditor;
	}

	@Override
	protected List<PLadderDiagramElement> getModelChildren() {
		// This list holds both rungs and comments, and its order is their order on screen.
		return getModel().getRungs();
	}

	@Override
	protected IFigure createFigure() {
		return new MainLadderFigure();
	}

	@Override
	protected EditPart createChild(Object model) {
		if (model instanceof Comment) {
			// Comments are editable only when an editor exists, and they are always framed.
			return new CommentEditPart((Comment) model, _ladderEditor != null, true);
		}
		// Every element that is not a Comment is cast to Rung, so any other type would throw
		// ClassCastException.
		return new RungEditPart((Rung) model);
	}

	/** Recalculates the lines of all rungs after a rung or comment came or went. */
	@Override
	protected void refreshChildren() {
		super.refreshChildren();
		GEFUtils.refreshChildren(this);
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new MainLayoutEditPolicy());
	}

	/** Each rung keeps its header, and each comment itself, on one printed page. */
	@Override
	protected void addChildVisual(final EditPart childEditPart, final int index) {
		IFigure child = ((GraphicalEditPart) childEditPart).getFigure();
		// Stays null for other child types, which are then added without a constraint.
		PrintRowLayout.UnbreakableProvider unbreak = null;
		if (childEditPart instanceof RungEditPart) {
			final RungEditPart rep = (RungEditPart) childEditPart;
			unbreak = new PrintRowLayout.UnbreakableProvider() {
				@Override
				public Rectangle getUnbreakablePart() {
					// The height is read when the layout asks for it, so it reflects the current
					// bounds; a header of 40 gives Rectangle(0, 0, 0, 40).
					return new Rectangle(0, 0, 0, rep.getRungCommentHeight());
				}
			};
		} else if (childEditPart instanceof CommentEditPart) {
			final CommentEditPart cep = (CommentEditPart) childEditPart;
			unbreak = new PrintRowLayout.UnbreakableProvider() {
				@Override
				public Rectangle getUnbreakablePart() {
					return new Rectangle(0, 0, 0, cep.getCommentHeight());
				}
			};
		}
		// The constraint is passed along with the figure so the content pane's layout receives it.
		getContentPane().add(child, unbreak, index);
	}
}
