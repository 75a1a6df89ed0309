/*
 * Context action that inserts a new comment through a GEF create request. It is enabled only when
 * editing the POU is allowed, the Program is not protected and the first selected part is a rung.
 * The request's factory then builds the comment with LadderCreationFactory.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.model.Program;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class CreateNewCommentAction extends AbstractModelChangeAction {

	public static final String ID_BEFORE = "ladderaction.add.comment.before";

	public static final String AFTER_OR_BEFORE = "ladderaction.add.comment.before";

	public CreateNewCommentAction(IWorkbenchPart part) {
		super(part);

		setTextBasedOnAfter();
		ImageDescriptor imga = PlatformUI.getWorkbench().getSharedImages()
				.getImageDescriptor("IMG_OBJ_ADD");
		setImageDescriptor(imga);

	}

	private void setTextBasedOnAfter() {
		setText(ResourceMessages.LadderAction_add_comment);
	}

	protected boolean calculateEnabled() {

		if (!LadderUtility.isAllowed(_ladderEditor.getPou())) {
			return false;
		}
		if (LadderUtility.isProtected((Program) _ladderEditor.getPou())) {
			return false;
		}
		// Only the first selected part counts, and an empty selection disables the action.
		List<?> selectedParts = this.getSelectedObjects();

		if (selectedParts.size() > 0
				&& (selectedParts.get(0) instanceof RungEditPart)) {
			return true;
		}

		return (false);
	}

	@Override
	public Request createRequest() {
		CreateRequest req = new CreateRequest();
		req.setFactory(new CreationFactory() {
			public Object getObjectType() {
				return Comment.class;
			}

			public Object getNewObject() {
				// Each call returns a newly created comment, so no model object is shared between
				// requests.
				Comment newComment = LadderCreationFactory.createComment();
				return newComment;
			}

		});
		// The location is fixed at (-1, -1) rather than taken from a cursor point.
		req.setLocation(new Point(-1, -1));

		return req;
	}
}
