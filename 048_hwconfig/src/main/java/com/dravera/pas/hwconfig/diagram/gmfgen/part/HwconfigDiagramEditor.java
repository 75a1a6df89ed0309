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
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.part.MultiEditorInput;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HwconfigEditPartFactory;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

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
	 * The resource of the hardware device shown (its .hwconfig_semantic).
	 */
	public Resource getResource() {
		Diagram diagram = getDiagram();
		return diagram == null || diagram.getElement() == null ? null : diagram.getElement().eResource();
	}

	public PaletteViewer getPaletteViewer() {
		return getEditDomain().getPaletteViewer();
	}

	/**
	 * The palette: the module products of the static hardware configuration, by drawer, and the
	 * favourites, filled into the root the diagram editor makes once it has its input.
	 */
	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
		PaletteRoot root = super.createPaletteRoot(existingPaletteRoot);
		new HwconfigPaletteProvider().contributeToPalette(this, null, root, new HashMap());
		return root;
	}

	/** The diagram of a notation file (or of the hardware configuration editor's input) comes from the plug-in's document provider. */
	protected IDocumentProvider getDocumentProvider(IEditorInput input) {
		if (input instanceof IFileEditorInput || input instanceof MultiEditorInput) {
			return HwconfigDiagramEditorPlugin.getInstance().getDocumentProvider();
		}
		return super.getDocumentProvider(input);
	}

	/** The diagram is shown in the hardware configuration's viewer. */
	protected void createGraphicalViewer(Composite parent) {
		GraphicalViewer viewer = new HwconfigGraphicalViewer();
		viewer.createControl(parent);
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
	}

	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		getDiagramGraphicalViewer().setEditPartFactory(new HwconfigEditPartFactory());
	}

	/**
	 * Saves the hardware configuration and its diagram through the document provider, after its
	 * modules' variables went to the interface model (as the SimuIO actions and the
	 * API's save do), so the file keeps their interfaces and a reopened project still maps them.
	 */
	public void doSave(IProgressMonitor monitor) {
		IEditorInput input = getEditorInput();
		try {
			HwconfigIMModelUtils.synchHardwareDeviceWithICM((HardwareDevice) getDiagram().getElement());
			getDocumentProvider().saveDocument(monitor, input, getDocumentProvider().getDocument(input), true);
			// the Project view shows the saved modules below the device
			DeviceUiUtils.refreshDeviceTree(PlatformLogicPlugin.getProjectManager().getPasProject(getDiagram().getElement()));
		} catch (CoreException e) {
			HwconfigDiagramEditorPlugin.getInstance().logError("Unable to save the hardware configuration", e); //$NON-NLS-1$
			if (monitor != null) {
				monitor.setCanceled(true);
			}
		}
	}

	public boolean isDirty() {
		return getEditorInput() != null && getDocumentProvider().canSaveDocument(getEditorInput());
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
