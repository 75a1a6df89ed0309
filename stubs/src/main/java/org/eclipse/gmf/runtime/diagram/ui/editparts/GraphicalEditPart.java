// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Base of the diagram edit parts: a GEF edit part over a notation view. While active it listens to
 * its view and semantic element and passes their notifications to handleNotificationEvent.
 */
public abstract class GraphicalEditPart extends AbstractGraphicalEditPart implements IGraphicalEditPart {
	private boolean editModeEnabled = true;

	private final Adapter listener = new AdapterImpl() {
		public void notifyChanged(final Notification notification) {
			if (notification.getFeature() == org.eclipse.gmf.runtime.notation.NotationPackage.Literals.NODE__LAYOUT_CONSTRAINT) {
				removeListener((Notifier) notification.getOldValue());
				addListener((Notifier) notification.getNewValue());
			}
			if (!notification.isTouch() && isActive()) {
				java.util.List<Runnable> later = afterCommand.get();
				if (later == null) {
					handleNotificationEvent(notification);
				} else {
					later.add(new Runnable() {
						public void run() {
							if (isActive()) {
								handleNotificationEvent(notification);
							}
						}
					});
				}
			}
		}
	};

	/** The changes made while a diagram command executes on this thread; null when none executes. */
	private static final ThreadLocal<java.util.List<Runnable>> afterCommand = new ThreadLocal<java.util.List<Runnable>>();

	/**
	 * Runs the command and passes its changes of the views to their edit parts once it has finished, as
	 * GMF does after the command's transaction: the command still finds the edit parts and figures it began with.
	 */
	public static void executeThenRefresh(Runnable command) {
		if (afterCommand.get() != null) {
			command.run();
			return;
		}
		java.util.List<Runnable> later = new java.util.ArrayList<Runnable>();
		afterCommand.set(later);
		try {
			command.run();
		} finally {
			afterCommand.remove();
			for (Runnable r : later) {
				r.run();
			}
		}
	}

	public GraphicalEditPart(EObject model) {
		setModel(model);
	}

	public View getNotationView() {
		Object model = getModel();
		return model instanceof View ? (View) model : null;
	}

	public View getPrimaryView() {
		return getNotationView();
	}

	/** @return the diagram the view belongs to */
	protected Diagram getDiagramView() {
		View view = getNotationView();
		return view == null ? null : view.getDiagram();
	}

	public EObject resolveSemanticElement() {
		return ViewUtil.resolveSemanticElement(getNotationView());
	}

	/** The id the edit part is registered under for its element in the diagram viewer. */
	protected String elementGuid;

	/** The model (the notation view) as set, without resolving it. */
	public Object basicGetModel() {
		return super.getModel();
	}

	/** The edit domain of the viewer showing the edit part. */
	protected org.eclipse.gef.EditDomain getEditDomain() {
		return getViewer() == null ? null : getViewer().getEditDomain();
	}

	/** The edit domain of the diagram editor showing the edit part; null in another viewer. */
	public org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain getDiagramEditDomain() {
		org.eclipse.gef.EditDomain domain = getEditDomain();
		return domain instanceof org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain
				? (org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain) domain : null;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return TransactionUtil.getEditingDomain(getModel());
	}

	/** @return the map mode of the diagram root, as GMF takes it (not the figure's, which may not exist yet) */
	public IMapMode getMapMode() {
		org.eclipse.gef.RootEditPart root = getRoot();
		if (root instanceof DiagramRootEditPart) {
			return ((DiagramRootEditPart) root).getMapMode();
		}
		return MapModeUtil.getMapMode(getFigure());
	}

	public IGraphicalEditPart getChildBySemanticHint(String semanticHint) {
		for (Iterator it = getChildren().iterator(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof IGraphicalEditPart) {
				View v = ((IGraphicalEditPart) child).getNotationView();
				if (v != null && semanticHint.equals(v.getType())) {
					return (IGraphicalEditPart) child;
				}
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

	public boolean isSelectable() {
		return super.isSelectable();
	}

	/** Shows or hides the figure. */
	protected void setVisibility(boolean visible) {
		getFigure().setVisible(visible);
	}

	/** Listens before the edit policies activate (as GMF does), so the views a canonical policy makes then show. */
	public void activate() {
		addListener(getNotationView());
		if (getNotationView() instanceof org.eclipse.gmf.runtime.notation.Node) {
			// the bounds of a node are an object of their own
			addListener(((org.eclipse.gmf.runtime.notation.Node) getNotationView()).getLayoutConstraint());
		}
		addSemanticListeners();
		super.activate();
	}

	public void deactivate() {
		if (getNotationView() instanceof org.eclipse.gmf.runtime.notation.Node) {
			removeListener(((org.eclipse.gmf.runtime.notation.Node) getNotationView()).getLayoutConstraint());
		}
		removeListener(getNotationView());
		removeSemanticListeners();
		super.deactivate();
	}

	/** Listens to the semantic element; subclasses add listeners to further elements. */
	protected void addSemanticListeners() {
		addListener(resolveSemanticElement());
	}

	protected void removeSemanticListeners() {
		removeListener(resolveSemanticElement());
	}

	private final java.util.Map<String, Object[]> listenerFilters = new java.util.HashMap<String, Object[]>();

	/** Passes the changes of the element to the listener's handleNotificationEvent, until the filter is removed. */
	protected void addListenerFilter(String filterId, final GraphicalEditPart listener, EObject element) {
		if (element == null) {
			return;
		}
		removeListenerFilter(filterId);
		Adapter adapter = new AdapterImpl() {
			public void notifyChanged(Notification notification) {
				if (!notification.isTouch() && listener.isActive()) {
					listener.handleNotificationEvent(notification);
				}
			}
		};
		element.eAdapters().add(adapter);
		listenerFilters.put(filterId, new Object[] { element, adapter });
	}

	protected void removeListenerFilter(String filterId) {
		Object[] filter = listenerFilters.remove(filterId);
		if (filter != null) {
			((EObject) filter[0]).eAdapters().remove(filter[1]);
		}
	}

	/** Sets the figure's background from the view's fill style; the stand-in's views carry none, so the figure keeps its color. */
	protected void refreshBackgroundColor() {
	}

	private void addListener(Notifier n) {
		if (n != null && !n.eAdapters().contains(listener)) {
			n.eAdapters().add(listener);
		}
	}

	private void removeListener(Notifier n) {
		if (n != null) {
			n.eAdapters().remove(listener);
		}
	}

	/** Refreshes the edit part on changes of its view or element. */
	protected void handleNotificationEvent(Notification event) {
		refresh();
	}

	/** Refreshes the figure from the view. */
	protected void refreshVisuals() {
		super.refreshVisuals();
	}

	public Object getAdapter(Class key) {
		if (key.isInstance(getModel())) {
			return getModel();
		}
		EObject semantic = resolveSemanticElement();
		if (semantic != null && key.isInstance(semantic)) {
			return semantic;
		}
		return super.getAdapter(key);
	}

	/** Installs the edit policies every diagram edit part has; none in this stand-in. */
	protected void createDefaultEditPolicies() {
	}

	protected void createEditPolicies() {
		createDefaultEditPolicies();
	}

	/** Keeps canonical edit policies from reacting to the request; nothing to do here. */
	protected java.util.Collection disableCanonicalFor(Request request) {
		return java.util.Collections.EMPTY_LIST;
	}

	/** @return the model children: the visible child views */
	protected java.util.List getModelChildren() {
		View view = getNotationView();
		return view == null ? java.util.Collections.EMPTY_LIST : view.getVisibleChildren();
	}

	/** @return the edges leaving the view whose other end is shown or not yet set */
	protected java.util.List getModelSourceConnections() {
		return getNotationView() == null ? java.util.Collections.EMPTY_LIST : visibleEdges(getNotationView().getSourceEdges(), true);
	}

	/** @return the edges ending at the view whose other end is shown or not yet set */
	protected java.util.List getModelTargetConnections() {
		return getNotationView() == null ? java.util.Collections.EMPTY_LIST : visibleEdges(getNotationView().getTargetEdges(), false);
	}

	private static java.util.List visibleEdges(java.util.List edges, boolean source) {
		java.util.List result = new java.util.ArrayList();
		for (Object e : edges) {
			View end = source ? ((org.eclipse.gmf.runtime.notation.Edge) e).getTarget() : ((org.eclipse.gmf.runtime.notation.Edge) e).getSource();
			if (((View) e).isVisible() && (end == null || end.isVisible())) {
				result.add(e);
			}
		}
		return result;
	}

	public org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint getDiagramPreferencesHint() {
		org.eclipse.gef.RootEditPart root = getRoot();
		return root instanceof DiagramRootEditPart ? ((DiagramRootEditPart) root).getPreferencesHint()
				: org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint.USE_DEFAULTS;
	}

	/** @return the layer of the given key of the viewer's root, as GEF finds it */
	public IFigure getLayer(Object layer) {
		return super.getLayer(layer);
	}
}
