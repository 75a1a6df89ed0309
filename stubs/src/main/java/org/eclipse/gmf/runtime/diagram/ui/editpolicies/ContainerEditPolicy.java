// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;

/**
 * The container policy of diagram edit parts: answers paste and arrange requests.
 */
public class ContainerEditPolicy extends org.eclipse.gef.editpolicies.ContainerEditPolicy {

	public Command getCommand(Request request) {
		if (RequestConstants.REQ_PASTE.equals(request.getType()) && request instanceof PasteViewRequest) {
			return getPasteCommand((PasteViewRequest) request);
		}
		if (request instanceof ArrangeRequest) {
			return getArrangeCommand((ArrangeRequest) request);
		}
		return super.getCommand(request);
	}

	/**
	 * Lays out the node views of the parts to arrange with the first layout provider of the layout
	 * service that takes them (hint: the "DEFAULT" layout of the host), in a write transaction of the
	 * views' editing domain.
	 */
	protected Command getArrangeCommand(ArrangeRequest request) {
		final java.util.List nodes = new java.util.ArrayList();
		if (request.getPartsToArrange() != null) {
			for (Object part : request.getPartsToArrange()) {
				if (part instanceof org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart
						&& ((org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart) part).getNotationView() instanceof org.eclipse.gmf.runtime.notation.Node) {
					org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart gep = (org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart) part;
					org.eclipse.draw2d.geometry.Dimension size = gep.getFigure().getBounds().getSize();
					nodes.add(new org.eclipse.gmf.runtime.diagram.ui.services.layout.LayoutNode(
							(org.eclipse.gmf.runtime.notation.Node) gep.getNotationView(), size.width, size.height));
				}
			}
		}
		if (nodes.isEmpty()) {
			return org.eclipse.gef.commands.UnexecutableCommand.INSTANCE;
		}
		final org.eclipse.gef.EditPart host = getHost();
		org.eclipse.core.runtime.IAdaptable layoutHint = new org.eclipse.core.runtime.IAdaptable() {
			public Object getAdapter(Class adapter) {
				if (adapter == String.class) {
					return "DEFAULT";
				}
				return adapter.isInstance(host) ? host : null;
			}
		};
		final Runnable layout = org.eclipse.gmf.runtime.diagram.ui.services.layout.LayoutService.getInstance()
				.layoutLayoutNodes(nodes, false, layoutHint);
		if (layout == null) {
			return org.eclipse.gef.commands.UnexecutableCommand.INSTANCE;
		}
		org.eclipse.emf.transaction.TransactionalEditingDomain domain = org.eclipse.emf.transaction.util.TransactionUtil
				.getEditingDomain(((org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNode) nodes.get(0)).getNode());
		if (domain == null) {
			return new Command(request.getType() == null ? "" : request.getType().toString()) {
				public void execute() {
					layout.run();
				}
			};
		}
		return new org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy(
				new org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand(domain, "Arrange", null) {
					protected org.eclipse.gmf.runtime.common.core.command.CommandResult doExecuteWithResult(
							org.eclipse.core.runtime.IProgressMonitor monitor, org.eclipse.core.runtime.IAdaptable info) {
						layout.run();
						return org.eclipse.gmf.runtime.common.core.command.CommandResult.newOKCommandResult();
					}
				});
	}

	protected Command getPasteCommand(PasteViewRequest request) {
		// Always null in this stub, so a paste request gives no command; GMF's policy answers it
		// with a command that pastes the clipboard's views into the host.
		return null;
	}

	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
}
