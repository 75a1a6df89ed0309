// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

/**
 * The component policy of diagram edit parts: a delete destroys the host's semantic element.
 */
public class ComponentEditPolicy extends org.eclipse.gef.editpolicies.ComponentEditPolicy {

	/** @return the host's command that destroys its semantic element (its semantic policy's), or null */
	protected org.eclipse.gef.commands.Command createDeleteCommand(org.eclipse.gef.requests.GroupRequest deleteRequest) {
		if (!(getHost() instanceof org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart)) {
			return null;
		}
		org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart host = (org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart) getHost();
		org.eclipse.emf.ecore.EObject element = host.resolveSemanticElement();
		if (element == null) {
			return null;
		}
		return host.getCommand(new org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper(
				new org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest(host.getEditingDomain(), element, false),
				deleteRequest.getExtendedData()));
	}
}
