/*
 * Turns a create request for a Rung, dropped on a rung or comment of a diagram, into a command
 * that inserts it. understand must run first, because it stores the context that createEditCommand
 * later reads. The command fills a new rung with its initial content through LadderModelUtils,
 * inserts it at the host's position or just after it, and renumbers the diagram's rungs.
 * AddCommentOperation reuses the same command for comments, and no preview command is made.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.actions.CreateNewRungAction;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Adds a new rung (from "Add rung") before or after the selected rung or comment: the rung gets
 * its power and ground rail, the rungs are renumbered.
 */
public class AddRungOperation implements IOperation {

	private GuesserContext _context;

	@Override
	public boolean understand(GuesserContext context) {
		// The context is stored even when the request is rejected, so createEditCommand relies on
		// understand having accepted this same context.
		_context = context;
		if (!(context.getRequest() instanceof CreateRequest)) {
			return false;
		}
		CreateRequest request = (CreateRequest) context.getRequest();
		return Rung.class.equals(request.getNewObjectType())
				&& context.getHost().getModel() instanceof PLadderDiagramElement;
	}

	@Override
	public ICommand createEditCommand() {
		final CreateRequest request = (CreateRequest) _context.getRequest();
		final PLadderDiagramElement host = (PLadderDiagramElement) _context.getHost().getModel();
		final Object after = request.getExtendedData().get(CreateNewRungAction.AFTER_OR_BEFORE);
		// Inserts after the host unless the request's extended data holds Boolean.FALSE; a missing
		// key or any other value counts as after.
		return new AddCommand(host, request, !Boolean.FALSE.equals(after));
	}

	@Override
	public ICommand createPreviewCommand() {
		return null;
	}

	/** Inserts the request's new rung or comment next to the host element. */
	static class AddCommand implements ICommand, IAffected {

		private final PLadderDiagramElement _host;
		private final CreateRequest _request;
		private final boolean _after;
		private PLadderDiagramElement _added;

		AddCommand(PLadderDiagramElement host, CreateRequest request, boolean after) {
			_host = host;
			_request = request;
			_after = after;
		}

		@Override
		public void execute() {
			LadderDiagram diagram = _host.getParent();
			_added = (PLadderDiagramElement) _request.getNewObject();
			if (_added instanceof Rung) {
				Resource res = diagram.eResource();
				// For a diagram that is in no resource, both the resource and the domain passed to
				// populateInitialRung are null.
				TransactionalEditingDomain domain = null;
				if (res != null) {
					IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(diagram);
					domain = project.getTransactionalEditingDomain();
				}
				LadderModelUtils.populateInitialRung(res, domain, (Rung) _added);
			}
			// If the host is not in the rung list, index is -1, so both after and before insert at
			// position 0. With the host at 2, after inserts at 3, while before inserts at 2 and
			// pushes the host to 3.
			int index = diagram.getRungs().indexOf(_host);
			diagram.getRungs().add(_after ? index + 1 : Math.max(index, 0), _added);
			LadderUtility.updateRungNumbers(diagram);
		}

		@Override
		public Rung getAffectedRung() {
			// Returns null when the added element is a comment.
			return _added instanceof Rung ? (Rung) _added : null;
		}

		@Override
		public List<Object> getAffectedObjects() {
			List<Object> objects = new ArrayList<Object>();
			objects.add(_host.getParent());
			return objects;
		}

		@Override
		public List<Object> getNewObjects() {
			List<Object> objects = new ArrayList<Object>();
			objects.add(_added);
			return objects;
		}
	}
}
