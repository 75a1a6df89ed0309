// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Keeps the host's child views in step with its semantic children. In this stand-in the
 * synchronisation itself is not done: refreshes only call the hooks.
 */
public abstract class CanonicalEditPolicy extends AbstractEditPolicy {
	private boolean enabled = true;

	protected IGraphicalEditPart host() {
		return (IGraphicalEditPart) getHost();
	}

	protected EObject getSemanticHost() {
		return host().resolveSemanticElement();
	}

	protected List getSemanticChildrenList() {
		return Collections.EMPTY_LIST;
	}

	protected String getDefaultFactoryHint() {
		return null;
	}

	protected boolean shouldDeleteView(View view) {
		return true;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void enableRefresh(boolean enable) {
		this.enabled = enable;
	}

	public void activate() {
		super.activate();
		refreshOnActivate();
	}

	protected void refreshOnActivate() {
		refresh();
	}

	public void refresh() {
		if (enabled) {
			postProcessRefreshSemantic(Collections.EMPTY_LIST);
		}
	}

	protected void postProcessRefreshSemantic(List viewDescriptors) {
	}

	protected void handleNotificationEvent(Notification event) {
		refresh();
	}
}
