/*
 * Refreshes the title tooltips of open IEC 1131 editors after a device changes. It walks the
 * editors of the active page, skips ones not yet restored, and resets the tooltip on each part
 * that adapts to an A1131TextEditor.
 */
package com.dravera.pas.iec1131.gui.validation;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class PAS1131DeviceRenameHelper extends IPasDeviceRenameServiceAdapter {

	/**
	 * Refresh the tooltip of opened IEC1131 editors
	 */
	public void refreshGUI(IPasDevice iPasDevice) {
		IEditorReference[] editorsReferences= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		for(IEditorReference editorReference : editorsReferences){
			IEditorPart editorPart = editorReference.getEditor(false);
			// Editors that were not restored yet have no part
			if(editorPart==null)
				continue;
			// Asks the part for an adapter keyed by this helper's class; parts that return null
			// are skipped.
			A1131TextEditor editor = (A1131TextEditor) (Object) editorPart.getAdapter(getClass());
			if(editor!=null)
				editor.resetTitleToolTip();
		}
	}

}
