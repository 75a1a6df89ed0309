// Stand-in for org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Asks whether to save all dirty editors.
 */
public class SaveAllDirtyEditorsDialog extends MessageDialog {

	public SaveAllDirtyEditorsDialog(Shell parentShell) {
		super(parentShell, "Save All Modified Resources", null, "Some modified resources must be saved first. Save all?",
				QUESTION, new String[] { "OK", "Cancel" }, 0);
	}

	/** @return the dirty editors of all windows */
	public static IEditorPart[] getDirtyEditors() {
		List<IEditorPart> result = new ArrayList<IEditorPart>();
		if (PlatformUI.isWorkbenchRunning()) {
			for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
				for (IWorkbenchPage page : window.getPages()) {
					for (IEditorReference ref : page.getEditorReferences()) {
						IEditorPart editor = ref.getEditor(false);
						if (editor != null && editor.isDirty()) {
							result.add(editor);
						}
					}
				}
			}
		}
		return result.toArray(new IEditorPart[result.size()]);
	}
}
