package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Layout policy of the whole diagram: a drop between the rungs adds a rung or a comment there;
 * the edit guesser decides which. Elements are dropped onto a rung, and nothing is moved between
 * the rungs (the guesser's AND and OR operations work inside a rung only).
 */
public class MainLayoutEditPolicy extends RungLayoutEditPolicy {

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		if (!Rung.class.equals(request.getNewObjectType()) && !Comment.class.equals(request.getNewObjectType())) {
			return null;
		}
		return super.getCreateCommand(request);
	}

	@Override
	protected Command getMoveChildrenCommand(Request request) {
		return null;
	}
}
