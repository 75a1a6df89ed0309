package com.dravera.pas.iec1131.debug.gui.handlers;

import com.dravera.pas.iec1131.gui.findreplace.action.TextFindReplaceAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * This handler class runs the text find/replace action on the active part.
 */
public class FindHandler extends AbstractHandler {

	/**
	 * A new action is built on each call, so it always works on the part that is active when the
	 * command fires.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// getActivePartChecked throws ExecutionException when the event has no active part, so the
		// action is never given null.
		new TextFindReplaceAction(HandlerUtil.getActivePartChecked(event)).run();
		// Null means the command has no result.
		return null;
	}

}
