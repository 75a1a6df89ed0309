package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.GuesserContext;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.IGuesser;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Layout policy of a rung: where a new element is dropped (or an element is dragged to), the
 * edit guesser decides how it joins the rung (in series, in parallel, as a new rung or comment)
 * and gives the command. The rung's own layout places the nodes, so children only get a
 * selection handle, no resizing.
 */
public class RungLayoutEditPolicy extends LayoutEditPolicy {

	@Override
	protected EditPolicy createChildEditPolicy(EditPart child) {
		NonResizableEditPolicy policy = new NonResizableEditPolicy();
		policy.setDragAllowed(true);
		return policy;
	}

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		GuesserContext context = new GuesserContext();
		context.setRequest(request);
		return guess(context);
	}

	@Override
	protected Command getMoveChildrenCommand(Request request) {
		if (!(request instanceof ChangeBoundsRequest)) {
			return null;
		}
		GuesserContext context = new GuesserContext();
		context.setRequest((ChangeBoundsRequest) request);
		return guess(context);
	}

	@Override
	protected Command getAddCommand(Request request) {
		return getMoveChildrenCommand(request);
	}

	@Override
	protected Command getDeleteDependantCommand(Request request) {
		return null;
	}

	private Command guess(GuesserContext context) {
		context.setHost((GraphicalEditPart) getHost());
		IGuesser.Commands commands = ConfigurationInjection.injectEditGuesser().createCommands(context);
		if (commands == null || commands.getEditCommand() == null) {
			return null;
		}
		return CommandUtil.convertToGEFCommand(commands.getEditCommand());
	}
}
