/*
 * Edit policy for comment parts that turns a delete request into deletion of the host's Comment
 * and maps five custom request types (And, Or, paste, cut, paste rung) to model commands built
 * from the viewer's current selection rather than from the host. Every model ICommand is wrapped
 * for GEF through CommandUtil, and any other request type falls back to ComponentEditPolicy.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CutCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.DeleteCommentCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.GroupRequest;

/**
 * The Class CommentObjectComponentEditPolicy deletes a comment object if needed and
 * provides further support for other commands.
 */
public class CommentObjectComponentEditPolicy extends ComponentEditPolicy {

	@Override
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		// A host that is not a CommentEditPart gets null, so the delete contributes no command for
		// it.
		EditPart target = this.getHost();
		if (target instanceof CommentEditPart) {
			CommentEditPart ep = (CommentEditPart) target;
			Comment commentToDelete = ep.getModel();
			ICommand cmd = new DeleteCommentCommand(commentToDelete);
			return CommandUtil.convertToGEFCommand(cmd);
		}
		return null;
	}

	@Override
	public Command getCommand(Request request) {
		// Request types are matched by their string names, and each custom type is cast to
		// CreateRequest, so senders must use that class.
		if (request.getType().equals("AndRequest")) {
			return createAndCommand((CreateRequest) request);
		} else if (request.getType().equals("OrRequest")) {
			return createORCommand((CreateRequest) request);
		} else if (request.getType().equals("LadderPasteRequest")) {
			return createPasteCommand((CreateRequest) request);
		} else if (request.getType().equals("LadderCutRequest")) {
			return createCutCommand((CreateRequest) request);
		} else if (request.getType().equals("LadderPasteRungRequest")) {
			return createPasteRungCommand((CreateRequest) request);
		}
		return super.getCommand(request);
	}

	private Command createPasteRungCommand(CreateRequest request) {
		// The "afterBefore" flag must be present, since unboxing a missing value throws a
		// NullPointerException; it is passed to PasteRungCommand with the selected edit parts.
		boolean after = (Boolean) (request.getExtendedData().get(
				"afterBefore"));
		return CommandUtil
				.convertToGEFCommand(new PasteRungCommand(getHost()
						.getViewer().getSelectedEditParts(), after));
	}

	private Command createPasteCommand(CreateRequest request) {
		// Same rule for "andOr", which becomes PasteCommand's and flag; the third argument is
		// always true here.
		boolean and = (Boolean) (request.getExtendedData().get(
				"andOr"));

		return CommandUtil
				.convertToGEFCommand(new PasteCommand(getHost()
						.getViewer().getSelectedEditParts(), and, true));
	}

	@SuppressWarnings("unchecked")
	private Command createCutCommand(CreateRequest request) {
		// Whole rungs are cut when a top-level object is in the selection; otherwise the minimal
		// rung computed from the selected parts is cut.
		List<Object> models = new ArrayList<Object>();

		// if the upper level objects (rungs) are selected, then we have to get the
		// rungs
		if (LadderUtility.topLevelObjectSelected(getHost().getViewer()
				.getSelectedEditParts())) {
			models.addAll(LadderUtility.getRungs(getHost().getViewer()
					.getSelectedEditParts()));
		} else {
			models.addAll(MinimalRungUtility.getMinimalRung(getHost()
					.getViewer().getSelectedEditParts()));
		}

		return CommandUtil.convertToGEFCommand(new CutCommand(models));
	}

	@SuppressWarnings("unchecked")
	private Command createORCommand(CreateRequest request) {
		// The new object is wrapped in a one-element list, the form the minimal-rung command
		// builder takes alongside the selected parts.
		Object object = request.getExtendedData().get("newObjectOR");

		List<Object> model = new ArrayList<Object>();
		model.add(object);
		return CommandUtil.convertToGEFCommand(MinimalRungUtility
				.getMinimalRungOrCommand(getHost().getViewer()
						.getSelectedEditParts(), model, true));
	}

	@SuppressWarnings("unchecked")
	private Command createAndCommand(CreateRequest request) {
		Object object = request.getExtendedData().get("newObjectAnd");

		List<Object> model = new ArrayList<Object>();
		model.add(object);
		return CommandUtil.convertToGEFCommand(MinimalRungUtility
				.getMinimalRungAndCommand(getHost().getViewer()
						.getSelectedEditParts(), model, true));
	}

}
