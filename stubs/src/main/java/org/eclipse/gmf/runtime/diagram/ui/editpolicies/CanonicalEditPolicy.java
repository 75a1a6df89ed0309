// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Keeps the host's child views in step with its semantic children: on activation and when a
 * synchronised feature of the semantic host changes, it deletes the views of elements that are no
 * longer children (isOrphaned, shouldDeleteView) and makes views through the view service for the
 * children that have none. The views change in a write transaction of the diagram's editing domain;
 * a change of the semantic host refreshes after the events being handled, as GMF does after the
 * change's transaction.
 */
public abstract class CanonicalEditPolicy extends AbstractEditPolicy {
	private boolean enabled = true;
	private EObject listenedHost;

	private final Adapter semanticListener = new AdapterImpl() {
		public void notifyChanged(Notification notification) {
			if (!notification.isTouch() && isActive()) {
				Set features = getFeaturesToSynchronize();
				if (features == null || features.isEmpty() || features.contains(notification.getFeature())) {
					handleNotificationEvent(notification);
				}
			}
		}
	};

	private boolean active;

	protected IGraphicalEditPart host() {
		return (IGraphicalEditPart) getHost();
	}

	protected EObject getSemanticHost() {
		return host().resolveSemanticElement();
	}

	protected List getSemanticChildrenList() {
		return new ArrayList();
	}

	/** @return the features of the semantic host whose changes refresh the views; null or empty: every change */
	protected Set getFeaturesToSynchronize() {
		return null;
	}

	protected String getDefaultFactoryHint() {
		return null;
	}

	protected boolean shouldDeleteView(View view) {
		return true;
	}

	/** @return whether the view stands for an element that is no longer a semantic child */
	protected boolean isOrphaned(Collection semanticChildren, View view) {
		return view.isSetElement() && !semanticChildren.contains(view.getElement());
	}

	/** @return the descriptor of the view to make for the element */
	protected CreateViewRequest.ViewDescriptor getViewDescriptor(IAdaptable elementAdapter, Class viewKind, String hint,
			int index) {
		return new CreateViewRequest.ViewDescriptor(elementAdapter, viewKind, hint, index, true,
				host().getDiagramPreferencesHint());
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void enableRefresh(boolean enable) {
		this.enabled = enable;
	}

	protected boolean isActive() {
		return active;
	}

	public void activate() {
		super.activate();
		active = true;
		listenedHost = getSemanticHost();
		if (listenedHost != null) {
			listenedHost.eAdapters().add(semanticListener);
		}
		refreshOnActivate();
	}

	public void deactivate() {
		active = false;
		if (listenedHost != null) {
			listenedHost.eAdapters().remove(semanticListener);
			listenedHost = null;
		}
		super.deactivate();
	}

	protected void refreshOnActivate() {
		refresh();
	}

	public void refresh() {
		if (enabled && getHost().getModel() instanceof View) {
			refreshSemantic();
		}
	}

	/** Deletes the orphaned views and makes the missing ones, then calls postProcessRefreshSemantic. */
	protected void refreshSemantic() {
		final View hostView = (View) getHost().getModel();
		final List semanticChildren = new ArrayList(getSemanticChildrenList());
		final List<View> orphaned = new ArrayList<View>();
		final List<EObject> shown = new ArrayList<EObject>();
		for (Object child : hostView.getChildren()) {
			View view = (View) child;
			if (isOrphaned(semanticChildren, view)) {
				if (shouldDeleteView(view)) {
					orphaned.add(view);
				}
			} else if (view.getElement() != null) {
				shown.add(view.getElement());
			}
		}
		final List<CreateViewRequest.ViewDescriptor> descriptors = new ArrayList<CreateViewRequest.ViewDescriptor>();
		for (Object element : semanticChildren) {
			if (element instanceof EObject && !shown.contains(element)) {
				descriptors.add(getViewDescriptor(new EObjectAdapter((EObject) element), Node.class, getDefaultFactoryHint(), -1));
			}
		}
		if (orphaned.isEmpty() && descriptors.isEmpty()) {
			return;
		}
		Runnable change = new Runnable() {
			public void run() {
				for (View view : orphaned) {
					EcoreUtil.remove(view);
				}
				for (CreateViewRequest.ViewDescriptor d : descriptors) {
					View view = ViewService.getInstance().createNode(d.getElementAdapter(), hostView, d.getSemanticHint(),
							d.getIndex(), d.isPersisted(), d.getPreferencesHint());
					if (view != null) {
						d.setView(new EObjectAdapter(view));
					}
				}
			}
		};
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(hostView);
		if (domain instanceof InternalTransactionalEditingDomain) {
			Transaction active = ((InternalTransactionalEditingDomain) domain).getActiveTransaction();
			if (active != null && active.isReadOnly() && active.getOwner() == Thread.currentThread()) {
				// No write in a read-only transaction (a post-commit listener): refresh once it ends.
				Display display = Display.getCurrent();
				if (display != null) {
					display.asyncExec(new Runnable() {
						public void run() {
							if (isActive()) {
								refresh();
							}
						}
					});
				}
				return;
			}
		}
		if (domain == null) {
			change.run();
		} else {
			try {
				new AbstractEMFOperation(domain, "Synchronize views") {
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
						change.run();
						return Status.OK_STATUS;
					}
				}.execute(null, null);
			} catch (ExecutionException e) {
				throw new IllegalStateException(e);
			}
		}
		arrangeCreatedViews(descriptors);
		postProcessRefreshSemantic(descriptors);
	}

	/** Lays out the views made on a diagram, as GMF's deferred arrange of new views does. */
	private void arrangeCreatedViews(List<CreateViewRequest.ViewDescriptor> descriptors) {
		if (!(getHost().getModel() instanceof org.eclipse.gmf.runtime.notation.Diagram) || getHost().getViewer() == null) {
			return;
		}
		List<Object> parts = new ArrayList<Object>();
		for (CreateViewRequest.ViewDescriptor d : descriptors) {
			Object view = d.getCreatedView() == null ? null : d.getCreatedView().getAdapter(View.class);
			Object part = view == null ? null : getHost().getViewer().getEditPartRegistry().get(view);
			if (part != null) {
				parts.add(part);
			}
		}
		if (!parts.isEmpty()) {
			org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest arrange = new org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest(
					"arrangeDeferred");
			arrange.setPartsToArrange(parts);
			org.eclipse.gef.commands.Command command = getHost().getCommand(arrange);
			if (command != null && command.canExecute()) {
				command.execute();
			}
		}
	}

	protected void postProcessRefreshSemantic(List viewDescriptors) {
	}

	private boolean refreshPending;

	/**
	 * Refreshes once the change is over: with a display, after the events being handled (so the
	 * many changes of one command give one refresh after its transaction), else at once.
	 */
	protected void handleNotificationEvent(Notification event) {
		Display display = Display.getCurrent();
		if (display == null) {
			refresh();
			return;
		}
		if (!refreshPending) {
			refreshPending = true;
			display.asyncExec(new Runnable() {
				public void run() {
					refreshPending = false;
					if (isActive()) {
						refresh();
					}
				}
			});
		}
	}
}
