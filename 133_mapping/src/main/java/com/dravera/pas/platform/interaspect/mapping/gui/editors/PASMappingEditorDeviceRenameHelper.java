/*
 * Handles a device rename by resetting every open mapping multi-page editor in the active
 * workbench page.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class PASMappingEditorDeviceRenameHelper extends IPasDeviceRenameServiceAdapter {

	public PASMappingEditorDeviceRenameHelper() {
		super();
	}

	@Override
	public void refreshGUI(IPasDevice device) {
		// The device argument is not consulted; getEditor(false) returns null for editors that
		// have not been created yet, and those fail the instanceof check and are skipped.
		IEditorReference editorRefs[] = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			IEditorPart editorPart = editorRef.getEditor(false);
			if (editorPart instanceof MappingMultiPageEditor) {
				MappingMultiPageEditor mappingMultiPageEditor = (MappingMultiPageEditor)editorPart; 
				mappingMultiPageEditor.resetViewableStuff();
			}
		}
	}
	
}
