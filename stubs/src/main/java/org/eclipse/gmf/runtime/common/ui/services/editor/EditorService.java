// Stand-in for org.eclipse.gmf.runtime.common.ui.services.editor.EditorService (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.editor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Finds the open editors of an editor id.
 */
public class EditorService {
	private static final EditorService instance = new EditorService();

	public static EditorService getInstance() {
		return instance;
	}

	/** @return the open editors with the id, in all windows */
	public List getRegisteredEditors(String editorId) {
		List<IEditorPart> result = new ArrayList<IEditorPart>();
		if (PlatformUI.isWorkbenchRunning()) {
			for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
				for (IWorkbenchPage page : window.getPages()) {
					for (IEditorReference ref : page.getEditorReferences()) {
						IEditorPart editor = ref.getEditor(false);
						if (editor != null && editorId.equals(ref.getId())) {
							result.add(editor);
						}
					}
				}
			}
		}
		return result;
	}
}
