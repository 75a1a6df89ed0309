package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.actions.CreateNewCommentAction;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;

import org.eclipse.gef.requests.CreateRequest;

/**
 * Adds a new comment ("Add comment") before the selected rung, or after it when the request says
 * so.
 */
public class AddCommentOperation implements IOperation {

	private GuesserContext _context;

	@Override
	public boolean understand(GuesserContext context) {
		_context = context;
		if (!(context.getRequest() instanceof CreateRequest)) {
			return false;
		}
		CreateRequest request = (CreateRequest) context.getRequest();
		return Comment.class.equals(request.getNewObjectType())
				&& context.getHost().getModel() instanceof PLadderDiagramElement;
	}

	@Override
	public ICommand createEditCommand() {
		CreateRequest request = (CreateRequest) _context.getRequest();
		PLadderDiagramElement host = (PLadderDiagramElement) _context.getHost().getModel();
		// the key is "...before": true puts the comment before the host
		Object before = request.getExtendedData().get(CreateNewCommentAction.AFTER_OR_BEFORE);
		return new AddRungOperation.AddCommand(host, request, Boolean.FALSE.equals(before));
	}

	@Override
	public ICommand createPreviewCommand() {
		return null;
	}
}
