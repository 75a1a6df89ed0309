// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.rulers.RulerComposite;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * An editor showing one notation diagram in a GEF viewer with a palette.
 */
public abstract class DiagramEditor extends GraphicalEditorWithFlyoutPalette {
	private RulerComposite rulerComposite;

	public DiagramEditor() {
		super();
	}

	private org.eclipse.gef.KeyHandler keyHandler;

	/** @return the editor's key handler (the keys bound to its actions), created on first use */
	protected org.eclipse.gef.KeyHandler getKeyHandler() {
		if (keyHandler == null) {
			keyHandler = new org.eclipse.gef.KeyHandler();
		}
		return keyHandler;
	}

	/** @return the viewer of the diagram */
	public IDiagramGraphicalViewer getDiagramGraphicalViewer() {
		return (IDiagramGraphicalViewer) getGraphicalViewer();
	}

	/** @return the edit part of the diagram, the contents of the viewer */
	public DiagramEditPart getDiagramEditPart() {
		EditPart contents = getGraphicalViewer() == null ? null : getGraphicalViewer().getContents();
		return contents instanceof DiagramEditPart ? (DiagramEditPart) contents : null;
	}

	/** @return the diagram shown */
	public Diagram getDiagram() {
		DiagramEditPart part = getDiagramEditPart();
		return part == null ? null : part.getDiagramView();
	}

	/** @return the editing domain of the diagram's model, or null before a diagram is shown */
	public TransactionalEditingDomain getEditingDomain() {
		Diagram diagram = getDiagram();
		return diagram == null ? null : TransactionUtil.getEditingDomain(diagram);
	}

	/** @return the edit domain, a DiagramEditDomain when the editor set one */
	public DiagramEditDomain getDiagramEditDomain() {
		return getEditDomain() instanceof DiagramEditDomain ? (DiagramEditDomain) getEditDomain() : null;
	}

	/** @return the undo context of the editor's operations: its command stack's */
	protected IUndoContext getUndoContext() {
		DiagramEditDomain domain = getDiagramEditDomain();
		return domain == null ? IOperationHistory.GLOBAL_UNDO_CONTEXT : domain.getDiagramCommandStack().getUndoContext();
	}

	/** @return whether an executed operation joins the editor's undo context: each does */
	protected boolean shouldAddUndoContext(IUndoableOperation operation) {
		return true;
	}

	/** The diagram viewer's root: a rendered diagram root edit part (as GMF's edit part service makes) with the editor's preferences hint; its context menu. */
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		DiagramRootEditPart root = new org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart();
		root.setPreferencesHint(getPreferencesHint());
		getGraphicalViewer().setRootEditPart(root);
		// the diagram's context menu, registered under GMF's id so the parts' popup contributions show in it
		org.eclipse.gef.ContextMenuProvider provider = new org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider(this, getDiagramGraphicalViewer());
		getDiagramGraphicalViewer().setContextMenu(provider);
		getSite().registerContextMenu("org.eclipse.gmf.runtime.diagram.ui.DiagramEditorContextMenu", provider, getDiagramGraphicalViewer()); //$NON-NLS-1$
	}

	/** @return the hint of the preference store the diagram's views take their defaults from */
	protected PreferencesHint getPreferencesHint() {
		return PreferencesHint.USE_DEFAULTS;
	}

	protected void initializeGraphicalViewer() {
		super.initializeGraphicalViewer();
		initializeGraphicalViewerContents();
	}

	/** Fills the viewer once it is configured; the editor sets the diagram as its contents. */
	protected void initializeGraphicalViewerContents() {
	}

	/** @return the palette filled into the given root */
	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
		return existingPaletteRoot;
	}

	/** @return the zoom manager of the viewer's root */
	protected ZoomManager getZoomManager() {
		return (ZoomManager) getGraphicalViewer().getProperty(ZoomManager.class.toString());
	}

	/** @return the control the palette sits beside: the ruler composite around the viewer, when the editor made one */
	protected org.eclipse.swt.widgets.Control getGraphicalControl() {
		return rulerComposite != null ? rulerComposite : super.getGraphicalControl();
	}

	protected RulerComposite getRulerComposite() {
		return rulerComposite;
	}

	protected void setRulerComposite(RulerComposite rulerComposite) {
		this.rulerComposite = rulerComposite;
	}

	/** Closes the editor, saving it first when asked. */
	public void close(final boolean save) {
		getSite().getPage().closeEditor(this, save);
	}
}
