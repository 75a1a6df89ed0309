// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.Iterator;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an edge view.
 */
public abstract class ConnectionEditPart extends AbstractConnectionEditPart implements IGraphicalEditPart {
	private boolean editModeEnabled = true;

	public ConnectionEditPart(View view) {
		setModel(view);
	}

	public View getNotationView() {
		return (View) getModel();
	}

	public View getPrimaryView() {
		return getNotationView();
	}

	protected Diagram getDiagramView() {
		return getNotationView() == null ? null : getNotationView().getDiagram();
	}

	public EObject resolveSemanticElement() {
		return ViewUtil.resolveSemanticElement(getNotationView());
	}

	public TransactionalEditingDomain getEditingDomain() {
		return TransactionUtil.getEditingDomain(getModel());
	}

	public IGraphicalEditPart getChildBySemanticHint(String semanticHint) {
		for (Iterator it = getChildren().iterator(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof IGraphicalEditPart && ((IGraphicalEditPart) child).getNotationView() != null
					&& semanticHint.equals(((IGraphicalEditPart) child).getNotationView().getType())) {
				return (IGraphicalEditPart) child;
			}
		}
		return null;
	}

	public boolean isEditModeEnabled() {
		return editModeEnabled;
	}

	public void enableEditMode() {
		editModeEnabled = true;
	}

	public void disableEditMode() {
		editModeEnabled = false;
	}

	protected IFigure createFigure() {
		return createConnectionFigure();
	}

	protected Connection createConnectionFigure() {
		return new PolylineConnectionEx();
	}

	/** Sets the connection router from the view's routing style; the default router here. */
	protected void installRouter() {
	}

	protected void refreshRouterChange() {
		installRouter();
	}

	/** Refreshes the figure from the view, with its router. */
	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshRouterChange();
	}

	protected void setVisibility(boolean visible) {
		getFigure().setVisible(visible);
	}

	protected void handleNotificationEvent(Notification event) {
		// Every notification refreshes the whole part in this stub, unlike GMF's
		// ConnectionEditPart, which reacts by the notification's feature.
		refresh();
	}

	/**
	 * This stub installs no edit policies, unlike GMF, whose connection parts install default
	 * roles such as the semantic and connection policies.
	 */
	protected void createDefaultEditPolicies() {
	}

	protected void createEditPolicies() {
		createDefaultEditPolicies();
	}

	protected java.util.Collection disableCanonicalFor(Request request) {
		return java.util.Collections.EMPTY_LIST;
	}

	public Object getAdapter(Class key) {
		if (key.isInstance(getModel())) {
			return getModel();
		}
		EObject semantic = resolveSemanticElement();
		return semantic != null && key.isInstance(semantic) ? semantic : super.getAdapter(key);
	}

	public org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint getDiagramPreferencesHint() {
		org.eclipse.gef.RootEditPart root = getRoot();
		return root instanceof DiagramRootEditPart ? ((DiagramRootEditPart) root).getPreferencesHint()
				: org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint.USE_DEFAULTS;
	}
}
