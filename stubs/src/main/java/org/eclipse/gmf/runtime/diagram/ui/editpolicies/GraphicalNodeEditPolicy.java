// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.SemanticCreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.INodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

/**
 * The connection policy of diagram nodes. A connection of an element type starts at the host when
 * the host's semantic policy gives a command for a relationship from its element; it completes at
 * the host with the semantic command of the host for the relationship (source and target set) and
 * the command making the edge view from the source's view to the host's. A request for one of
 * several types goes through the request of its first type that started.
 */
public class GraphicalNodeEditPolicy extends org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy {

	/** The node a connection being created ends at: the host. */
	protected INodeEditPart getConnectionCompleteEditPart(Request request) {
		return getHost() instanceof INodeEditPart ? (INodeEditPart) getHost() : null;
	}

	public Command getCommand(Request request) {
		if (RequestConstants.REQ_CONNECTION_START.equals(request.getType())) {
			if (request instanceof CreateConnectionViewAndElementRequest) {
				return getConnectionAndRelationshipCreateCommand((CreateConnectionViewAndElementRequest) request);
			} else if (request instanceof CreateUnspecifiedTypeConnectionRequest) {
				return getUnspecifiedConnectionCreateCommand((CreateUnspecifiedTypeConnectionRequest) request);
			}
		} else if (RequestConstants.REQ_CONNECTION_END.equals(request.getType())) {
			if (request instanceof CreateConnectionViewAndElementRequest) {
				return getConnectionAndRelationshipCompleteCommand((CreateConnectionViewAndElementRequest) request);
			} else if (request instanceof CreateUnspecifiedTypeConnectionRequest) {
				return getUnspecifiedConnectionCompleteCommand((CreateUnspecifiedTypeConnectionRequest) request);
			}
		}
		return super.getCommand(request);
	}

	/** Starts the connection when the host's semantic policy answers the relationship from its element. */
	protected Command getConnectionAndRelationshipCreateCommand(CreateConnectionViewAndElementRequest request) {
		CreateElementRequestAdapter requestAdapter = request.getConnectionViewAndElementDescriptor().getCreateElementRequestAdapter();
		CreateRelationshipRequest createElementRequest = (CreateRelationshipRequest) requestAdapter.getAdapter(CreateRelationshipRequest.class);
		createElementRequest.setSource(ViewUtil.resolveSemanticElement((View) getHost().getModel()));
		if (getHost().getCommand(new EditCommandRequestWrapper(createElementRequest)) == null) {
			return null;
		}
		return getConnectionCreateCommand(request);
	}

	/** Starts the requests of all types; executable when one of them is. */
	private Command getUnspecifiedConnectionCreateCommand(CreateUnspecifiedTypeConnectionRequest request) {
		final java.util.List<Command> commands = new java.util.ArrayList<Command>();
		for (Object r : request.getAllRequests()) {
			Command c = getConnectionAndRelationshipCreateCommand((CreateConnectionViewAndElementRequest) r);
			if (c != null) {
				commands.add(c);
			}
		}
		return commands.isEmpty() ? null : new Command() {
			public boolean canExecute() {
				for (Command c : commands) {
					if (c.canExecute()) {
						return true;
					}
				}
				return false;
			}
		};
	}

	/** Completes the request of the first type that started at the source. */
	protected Command getUnspecifiedConnectionCompleteCommand(CreateUnspecifiedTypeConnectionRequest request) {
		for (Object r : request.getAllRequests()) {
			if (((CreateConnectionRequest) r).getStartCommand() != null) {
				return getHost().getCommand((Request) r);
			}
		}
		return null;
	}

	/** The semantic command of the host for the relationship, then the view command. */
	protected Command getConnectionAndRelationshipCompleteCommand(CreateConnectionViewAndElementRequest request) {
		CreateElementRequestAdapter requestAdapter = request.getConnectionViewAndElementDescriptor().getCreateElementRequestAdapter();
		CreateRelationshipRequest createElementRequest = (CreateRelationshipRequest) requestAdapter.getAdapter(CreateRelationshipRequest.class);
		INodeEditPart targetEP = getConnectionCompleteEditPart(request);
		createElementRequest.setSource(ViewUtil.resolveSemanticElement((View) request.getSourceEditPart().getModel()));
		createElementRequest.setTarget(ViewUtil.resolveSemanticElement((View) targetEP.getModel()));
		Command createElementCommand = targetEP.getCommand(new EditCommandRequestWrapper(createElementRequest, request.getExtendedData()));
		if (createElementCommand == null) {
			return null;
		}
		SemanticCreateCommand semanticCommand = new SemanticCreateCommand(requestAdapter, createElementCommand);
		Command viewCommand = getConnectionCompleteCommand(request);
		if (viewCommand == null) {
			return null;
		}
		CompositeCommand cc = new CompositeCommand(semanticCommand.getLabel());
		cc.compose(semanticCommand);
		cc.compose(new CommandProxy(viewCommand));
		return new ICommandProxy(cc);
	}

	/** The command making the edge view of the request's element from the host's view; kept as the request's start command. */
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		if (!(request instanceof CreateConnectionViewAndElementRequest)) {
			return null;
		}
		Command c = new ICommandProxy(new CreateEdgeCommand((CreateConnectionViewAndElementRequest) request, (View) getHost().getModel()));
		request.setStartCommand(c);
		return c;
	}

	/** The start command, now ending at the host's view. */
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		Command start = request.getStartCommand();
		if (!(start instanceof ICommandProxy) || getConnectionCompleteEditPart(request) == null) {
			return null;
		}
		((CreateEdgeCommand) ((ICommandProxy) start).getICommand()).target = (View) getConnectionCompleteEditPart(request).getModel();
		return start;
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}

	/** Makes the edge view of the request's (created) element between the source and target views. */
	private final class CreateEdgeCommand extends AbstractTransactionalCommand {
		private final CreateConnectionViewAndElementRequest request;
		private final View source;
		private View target;

		CreateEdgeCommand(CreateConnectionViewAndElementRequest request, View source) {
			super(((IGraphicalEditPart) getHost()).getEditingDomain(), "Create Connection", null); //$NON-NLS-1$
			this.request = request;
			this.source = source;
		}

		public boolean canExecute() {
			return target != null;
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
			Edge edge = ViewService.getInstance().createEdge(request.getConnectionViewAndElementDescriptor().getCreateElementRequestAdapter(),
					source.getDiagram(), null, -1, true, ((IGraphicalEditPart) getHost()).getDiagramPreferencesHint());
			if (edge == null) {
				return CommandResult.newErrorCommandResult("No view for the connection"); //$NON-NLS-1$
			}
			edge.setSource(source);
			edge.setTarget(target);
			return CommandResult.newOKCommandResult(edge);
		}
	}
}
