package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.EditCommentCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.CommentObjectComponentEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderDirectEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.RungLayoutEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;

/**
 * A comment between the rungs of a diagram: its text in a framed box. In the editor it can be
 * edited in place (direct edit or double click) and deleted; the power flow view shows it only.
 */
public class CommentEditPart extends CommonBaseEditPart {

	private final boolean _editable;
	private final boolean _framed;

	public CommentEditPart(Comment model, boolean editable, boolean framed) {
		setModel(model);
		_editable = editable;
		_framed = framed;
	}

	@Override
	public Comment getModel() {
		return (Comment) super.getModel();
	}

	@Override
	protected IFigure createFigure() {
		Label label = new Label();
		label.setLabelAlignment(PositionConstants.LEFT);
		label.setFont(SWTConstants.SMALL_FONT);
		label.setForegroundColor(ColorConstants.darkGreen);
		label.setBorder(_framed ? new LineBorder(ColorConstants.lightGray, 1) : new LineBorder(ColorConstants.white, 1));
		return label;
	}

	@Override
	protected void refreshVisuals() {
		String comment = getModel().getComment();
		((Label) getFigure()).setText(comment == null ? "" : comment);
	}

	@Override
	protected void createEditPolicies() {
		if (_editable) {
			installEditPolicy(EditPolicy.COMPONENT_ROLE, new CommentObjectComponentEditPolicy());
			installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new LadderDirectEditPolicy());
			// "Add rung" / "Add comment" next to the selected comment
			installEditPolicy(EditPolicy.LAYOUT_ROLE, new RungLayoutEditPolicy());
		}
	}

	/** The whole comment is kept on one page when printing. */
	public int getCommentHeight() {
		return getFigure().getBounds().height;
	}

	@Override
	public void performRequest(Request request) {
		if (_editable && (RequestConstants.REQ_DIRECT_EDIT.equals(request.getType())
				|| RequestConstants.REQ_OPEN.equals(request.getType()))) {
			// the rename menu of ProposalEditManager is for a part with connections
			AbstractLadderDirectEditManager manager = new AbstractLadderDirectEditManager(this, new LadderCellEditorLocator(getFigure()),
					getModel().getComment()) {
			};
			manager.setTextSetter(new AbstractLadderDirectEditManager.ITextSetter() {
				@Override
				public ICommand createCommand(String value) {
					return new EditCommentCommand(getModel(), value);
				}
			});
			manager.show();
		}
	}
}
