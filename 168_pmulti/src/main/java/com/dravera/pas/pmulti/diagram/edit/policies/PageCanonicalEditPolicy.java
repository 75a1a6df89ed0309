package com.dravera.pas.pmulti.diagram.edit.policies;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramUpdater;
import com.dravera.pas.pmulti.diagram.part.PmultiVisualIDRegistry;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.Page;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Keeps the container views of a page (input, function block and output containers) in step with
 * the page's containers, and the page's edges with its connections: an edge from the view of a
 * connection's output interface to the view of its input interface, once both are shown.
 *
 * @generated
 */
public class PageCanonicalEditPolicy extends CanonicalEditPolicy {

	/**
	 * @generated
	 */
	Set myFeaturesToSynchronize;

	/**
	 * @generated
	 */
	protected List getSemanticChildrenList() {
		View viewObject = (View) getHost().getModel();
		return PmultiDiagramUpdater.getPage_79SemanticChildren(viewObject);
	}

	/**
	 * @generated
	 */
	protected boolean isOrphaned(Collection semanticChildren, final View view) {
		int visualID = PmultiVisualIDRegistry.getVisualID(view);
		switch (visualID) {
		case 1001:
		case 1002:
		case 1003:
			if (!semanticChildren.contains(view.getElement())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @generated
	 */
	protected String getDefaultFactoryHint() {
		return null;
	}

	/**
	 * @generated
	 */
	protected Set getFeaturesToSynchronize() {
		if (myFeaturesToSynchronize == null) {
			myFeaturesToSynchronize = new HashSet();
			myFeaturesToSynchronize.add(PmultiPackage.eINSTANCE.getPage_InputContainers());
			myFeaturesToSynchronize.add(PmultiPackage.eINSTANCE.getPage_FunctionBlockContainers());
			myFeaturesToSynchronize.add(PmultiPackage.eINSTANCE.getPage_OutputContainers());
			myFeaturesToSynchronize.add(PmultiPackage.eINSTANCE.getPage_Connections());
		}
		return myFeaturesToSynchronize;
	}

	/**
	 * Refreshes the container views, then the edges.
	 */
	protected void refreshSemantic() {
		super.refreshSemantic();
		refreshConnections();
	}

	/**
	 * Deletes the edges of connections no longer in the page and makes the missing ones, in a
	 * write transaction of the diagram's editing domain.
	 */
	private void refreshConnections() {
		final Diagram diagram = (Diagram) getHost().getModel();
		final Page page = (Page) diagram.getElement();
		final List<Edge> orphaned = new ArrayList<Edge>();
		final Map<Connection, View[]> missing = new LinkedHashMap<Connection, View[]>();
		Set<EObject> shown = new HashSet<EObject>();
		for (Object edge : diagram.getEdges()) {
			if (page == null || !page.getConnections().contains(((Edge) edge).getElement())) {
				orphaned.add((Edge) edge);
			} else {
				shown.add(((Edge) edge).getElement());
			}
		}
		if (page != null) {
			Map<EObject, View> views = new HashMap<EObject, View>();
			for (TreeIterator<EObject> it = diagram.eAllContents(); it.hasNext();) {
				EObject next = it.next();
				if (next instanceof Node && ((Node) next).getElement() instanceof BlockInterface) {
					views.put(((Node) next).getElement(), (View) next);
				}
			}
			for (Connection connection : page.getConnections()) {
				View source = views.get(connection.getOutputInterface());
				View target = views.get(connection.getInputInterface());
				if (!shown.contains(connection) && source != null && target != null) {
					missing.put(connection, new View[] { source, target });
				}
			}
		}
		if (orphaned.isEmpty() && missing.isEmpty()) {
			return;
		}
		try {
			new AbstractEMFOperation(TransactionUtil.getEditingDomain(diagram), "Synchronize connections") { //$NON-NLS-1$
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
					for (Edge edge : orphaned) {
						edge.setSource(null);
						edge.setTarget(null);
						EcoreUtil.remove(edge);
					}
					for (final Map.Entry<Connection, View[]> entry : missing.entrySet()) {
						Edge edge = ViewService.getInstance().createEdge(new EObjectAdapter(entry.getKey()) {
							public Object getAdapter(Class adapter) {
								return adapter == IElementType.class ? PmultiElementTypes.Connection_3001 : super.getAdapter(adapter);
							}
						}, diagram, null, -1, true, ((IGraphicalEditPart) getHost()).getDiagramPreferencesHint());
						if (edge != null) {
							edge.setSource(entry.getValue()[0]);
							edge.setTarget(entry.getValue()[1]);
						}
					}
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}
}
