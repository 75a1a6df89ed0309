// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Answers requests to create elements and their views in the host: a request for one of several
 * element types takes the first type the host can create; an element-and-view request runs the
 * host's semantic command (its semantic edit policy answers the wrapped create-element request),
 * then makes the new element's view in the host's view through the view service.
 */
public class CreationEditPolicy extends AbstractEditPolicy {

	public Command getCommand(Request request) {
		if (!understandsRequest(request)) {
			return null;
		}
		if (request instanceof CreateUnspecifiedTypeRequest) {
			return getUnspecifiedTypeCreateCommand((CreateUnspecifiedTypeRequest) request);
		}
		if (request instanceof CreateViewAndElementRequest) {
			return getCreateElementAndViewCommand((CreateViewAndElementRequest) request);
		}
		if (request instanceof CreateViewRequest) {
			return getCreateCommand((CreateViewRequest) request);
		}
		return null;
	}

	public org.eclipse.gef.EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}

	public boolean understandsRequest(Request request) {
		return REQ_CREATE.equals(request.getType());
	}

	protected Command getCreateCommand(CreateViewRequest request) {
		// Always null in this stub, so a request for views alone gives no command; GMF's policy
		// answers it with a command that creates a view for each of the request's view
		// descriptors.
		return null;
	}

	/** @return the command of the first element type whose request the host answers with an executable command */
	protected Command getUnspecifiedTypeCreateCommand(CreateUnspecifiedTypeRequest request) {
		for (Iterator it = request.getElementTypes().iterator(); it.hasNext();) {
			CreateRequest typeRequest = request.getRequestForType((IElementType) it.next());
			if (typeRequest == null) {
				continue;
			}
			typeRequest.setLocation(request.getLocation());
			typeRequest.setSize(request.getSize());
			typeRequest.setExtendedData(request.getExtendedData());
			Command command = getHost().getCommand(typeRequest);
			if (command != null && command.canExecute()) {
				return command;
			}
		}
		return null;
	}

	protected Command getCreateElementAndViewCommand(CreateViewAndElementRequest request) {
		final CreateViewRequest.ViewDescriptor descriptor = request.getViewAndElementDescriptor();
		final CreateElementRequest createElementRequest = (CreateElementRequest) request.getViewAndElementDescriptor()
				.getCreateElementRequestAdapter().getAdapter(CreateElementRequest.class);
		final View hostView = (View) getHost().getModel();
		if (createElementRequest.getContainer() == null) {
			createElementRequest.setContainer(hostView.getElement());
		}
		Command semanticCommand = getHost().getCommand(new EditCommandRequestWrapper(createElementRequest,
				request.getExtendedData()));
		if (semanticCommand == null) {
			return null;
		}
		if (!semanticCommand.canExecute()) {
			return UnexecutableCommand.INSTANCE;
		}
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(hostView);
		Command viewCommand = new ICommandProxy(new AbstractTransactionalCommand(domain, "Create view", null) {
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				EObject element = createElementRequest.getNewElement();
				if (element != null) {
					for (Object child : hostView.getChildren()) {
						if (((View) child).getElement() == element) {
							descriptor.setView(new EObjectAdapter((View) child));
							return CommandResult.newOKCommandResult();
						}
					}
					View view = ViewService.getInstance().createNode(new EObjectAdapter(element), hostView,
							descriptor.getSemanticHint(), descriptor.getIndex(), descriptor.isPersisted(),
							descriptor.getPreferencesHint());
					if (view != null) {
						descriptor.setView(new EObjectAdapter(view));
					}
				}
				return CommandResult.newOKCommandResult();
			}
		});
		return semanticCommand.chain(viewCommand);
	}
}
