package com.dravera.pas.hwconfig.diagram.internal.editor;

import java.util.Collections;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.model.Module;

/**
 * The hardware configuration editor: the diagram of a hardware device as its first page.
 */
public class HwconfigMultiPageEditor extends MultiPageEditorPart {

	public static final String ID = "com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID"; //$NON-NLS-1$

	private HwconfigDiagramEditor hardwareDeviceEditor;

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
	}

	public HwconfigDiagramEditor getHardwareDeviceEditor() {
		return hardwareDeviceEditor;
	}

	/**
	 * The undo context of the diagram's operations.
	 */
	public IUndoContext getUndoContext() {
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

	public void doSave(IProgressMonitor monitor) {
		hardwareDeviceEditor.doSave(monitor);
	}

	public void doSaveAs() {
	}

	public boolean isSaveAsAllowed() {
		return false;
	}
}
