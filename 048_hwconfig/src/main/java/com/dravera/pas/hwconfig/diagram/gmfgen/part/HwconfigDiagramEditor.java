package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;

import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigPaletteProvider;

import java.util.HashMap;

/**
 * The diagram page of the hardware configuration editor.
 */
public class HwconfigDiagramEditor extends DiagramDocumentEditor {

	public static final String ID = "com.dravera.pas.hwconfig.diagram.HwconfigDiagramEditorID"; //$NON-NLS-1$

	public static final String CONTEXT_ID = "com.dravera.pas.hwconfig.diagram.ui.diagramContext"; //$NON-NLS-1$

	private final IUndoContext undoContext = new ObjectUndoContext(this);

	private IEditorPart parentPart;

	public HwconfigDiagramEditor() {
		super(true);
	}

	/**
	 * The hardware configuration editor this diagram is a page of.
	 */
	public IEditorPart getParentPart() {
		return parentPart;
	}

	public void setParentPart(IEditorPart parentPart) {
		this.parentPart = parentPart;
	}

	/**
	 * The undo context of the operations done in this diagram.
	 */
	public IUndoContext getUndoContext() {
		return undoContext;
	}

	/**
	 * The notation resource shown.
	 */
	public Resource getResource() {
		Diagram diagram = getDiagram();
		return diagram == null ? null : diagram.eResource();
	}

	public PaletteViewer getPaletteViewer() {
		return getEditDomain().getPaletteViewer();
	}

	/**
	 * The palette: the module products of the static hardware configuration, by drawer, and the
	 * favourites.
	 */
	protected PaletteRoot getPaletteRoot() {
		PaletteRoot root = super.getPaletteRoot();
		new HwconfigPaletteProvider().contributeToPalette(this, null, root, new HashMap());
		return root;
	}

	protected String getContextID() {
		return CONTEXT_ID;
	}

	protected PreferencesHint getPreferencesHint() {
		return HwconfigDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT;
	}

	public String getContributorId() {
		return HwconfigDiagramEditorPlugin.ID;
	}
}
