/*
 * Multi-page editor for a hardware device. createPages adds the diagram editor as the first page,
 * then one page per fsConfigEditors extension, but only when the diagram's element is a
 * HardwareDevice. Extension editors whose element name matches the input, output or equipment-id
 * constant are kept in fields for the getters and for dispose. The diagram accessors delegate to
 * the diagram page and return null until createPages has run. Saving delegates to the diagram
 * page, and save-as is not offered.
 */
package com.dravera.pas.hwconfig.diagram.internal.editor;

import java.util.Collections;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;

import com.dravera.pas.hwconfig.diagram.editor.IFSEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.diagram.internal.IHwconfigDiagramConstants;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;

/**
 * The hardware configuration editor: the diagram of a hardware device as its first page, then the
 * pages the fsConfigEditors extension point contributes (fault-safe inputs, outputs, equipment ids).
 */
public class HwconfigMultiPageEditor extends MultiPageEditorPart {

	/**
	 * Editor id string.
	 */
	public static final String ID = "com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID"; //$NON-NLS-1$

	/**
	 * Diagram page, set in createPages before any other page is added.
	 */
	private HwconfigDiagramEditor hardwareDeviceEditor;

	/**
	 * Set only when an extension element has the input-editor name. If several do, the last one
	 * wins. Null otherwise.
	 */
	private IFSEditor fsInputsEditor;

	private IFSEditor fsOutputsEditor;

	private IFSEditor equipIdEditor;

	/**
	 * If the diagram page fails to open, the error is logged and the part name is still set. The
	 * extension pages are then added only if getDiagram still yields a HardwareDevice.
	 */
	protected void createPages() {
		hardwareDeviceEditor = new HwconfigDiagramEditor();
		hardwareDeviceEditor.setParentPart(this);
		try {
			int index = addPage(hardwareDeviceEditor, getEditorInput());
			setPageText(index, getEditorInput().getName());
		} catch (PartInitException e) {
			HwconfigDiagramEditorPlugin.getInstance().logError("Unable to open the hardware configuration diagram", e); //$NON-NLS-1$
		}
		setPartName(getEditorInput().getName());
		Diagram diagram = getDiagram();
		if (diagram != null && diagram.getElement() instanceof HardwareDevice) {
			createFSEditorPages((HardwareDevice) diagram.getElement());
		}
	}

	/**
	 * Adds a page for each editor of the fsConfigEditors extension point.
	 */
	private void createFSEditorPages(HardwareDevice hardwareDevice) {
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(IHwconfigDiagramConstants.FS_CONFIG_EDITORS_EXT_POINT_ID)) {
			try {
				// Instantiates the class named by the extension's class attribute. A CoreException
				// from this call skips the element before any composite is made.
				IFSEditor fsEditor = (IFSEditor) element
						.createExecutableExtension(IHwconfigDiagramConstants.COMMON_EXT_POINT_ID_ATTRIBUTE_CLASS);
				// Each extension page is a composite with a FillLayout, so the editor's content
				// fills the page. The editor is initialised on it before the page is added.
				Composite page = new Composite(getContainer(), SWT.NONE);
				page.setLayout(new FillLayout());
				fsEditor.init(page, hardwareDevice, this);
				int index = addPage(page);
				if (IHwconfigDiagramConstants.FS_CONFIG_INPUT_EDITOR_EXT_POINT_ELEMENT_ID.equals(element.getName())) {
					fsInputsEditor = fsEditor;
				} else if (IHwconfigDiagramConstants.FS_CONFIG_OUTPUT_EDITOR_EXT_POINT_ELEMENT_ID.equals(element.getName())) {
					fsOutputsEditor = fsEditor;
				} else if (IHwconfigDiagramConstants.FS_CONFIG_EQUIP_ID_EDITOR_EXT_POINT_ELEMENT_ID.equals(element.getName())) {
					equipIdEditor = fsEditor;
				}
				// Uses the element's "name" attribute as the tab label, falling back to the
				// element name.
				setPageText(index, element.getAttribute("name") != null ? element.getAttribute("name") : element.getName()); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (CoreException e) {
				HwconfigDiagramEditorPlugin.getInstance().logError("Unable to create the page " + element.getName(), e); //$NON-NLS-1$
			}
		}
	}

	public IFSEditor getFSInputsEditor() {
		return fsInputsEditor;
	}

	public IFSEditor getFSOutputsEditor() {
		return fsOutputsEditor;
	}

	public IFSEditor getEquipIDEditor() {
		return equipIdEditor;
	}

	@Override
	public void dispose() {
		// Disposes only the three editors held in fields, skipping nulls, before the part itself
		// is disposed.
		for (IFSEditor fsEditor : new IFSEditor[] { fsInputsEditor, fsOutputsEditor, equipIdEditor }) {
			if (fsEditor != null) {
				fsEditor.dispose();
			}
		}
		super.dispose();
	}

	public HwconfigDiagramEditor getHardwareDeviceEditor() {
		return hardwareDeviceEditor;
	}

	/**
	 * The undo context of the diagram's operations.
	 */
	public IUndoContext getUndoContext() {
		// Null before createPages, like the two accessors below.
		return hardwareDeviceEditor == null ? null : hardwareDeviceEditor.getUndoContext();
	}

	public Diagram getDiagram() {
		return hardwareDeviceEditor == null ? null : hardwareDeviceEditor.getDiagram();
	}

	public DiagramEditPart getDiagramEditPart() {
		return hardwareDeviceEditor == null ? null : hardwareDeviceEditor.getDiagramEditPart();
	}

	/**
	 * Whether the diagram page is the page shown.
	 */
	public boolean isActiveEditorGMFEditor() {
		// True only when the active page is the diagram editor instance itself.
		return hardwareDeviceEditor != null && getActiveEditor() == hardwareDeviceEditor;
	}

	/**
	 * Whether this editor shows its diagram, from which the selected hardware device is read.
	 */
	public boolean hasFocus() {
		return isActiveEditorGMFEditor();
	}

	/**
	 * Shows the diagram page and selects MODULE in it.
	 */
	public void selectModule(Module module) {
		if (hardwareDeviceEditor == null) {
			return;
		}
		setActiveEditor(hardwareDeviceEditor);
		EditPart editPart = HwconfigDiagramEditorUtil.findAssociatedEditPart(getDiagramEditPart(), module);
		if (editPart != null) {
			HwconfigDiagramEditorUtil.selectElementsInDiagram(hardwareDeviceEditor, Collections.singletonList(editPart));
		}
	}

	/**
	 * Delegates to the diagram page only, so createPages must have run first.
	 */
	public void doSave(IProgressMonitor monitor) {
		hardwareDeviceEditor.doSave(monitor);
	}

	public void doSaveAs() {
	}

	/**
	 * Save-as is refused, matching the empty doSaveAs.
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}
}
