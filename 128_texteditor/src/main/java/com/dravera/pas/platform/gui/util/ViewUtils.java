package com.dravera.pas.platform.gui.util;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

/**
 * Finds the open editors of the workbench.
 */
public final class ViewUtils {

	private ViewUtils() {
	}

	/**
	 * @return the first open editor of the class (or a subclass), or null when none is open
	 */
	public static IEditorPart getEditorByInstanceOf(Class<?> editorClass) {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				for (IEditorReference reference : page.getEditorReferences()) {
					IEditorPart editor = reference.getEditor(false);
					if (editorClass.isInstance(editor)) {
						return editor;
					}
				}
			}
		}
		return null;
	}

	/**
	 * @return the tree node a tree view shows (the input of the viewer it selects through), or null
	 */
	public static PlatformInstanceTreeNode getTreeNode(IViewPart viewPart) {
		ISelectionProvider provider = viewPart == null ? null : viewPart.getSite().getSelectionProvider();
		Object input = provider instanceof Viewer ? ((Viewer) provider).getInput() : null;
		return input instanceof PlatformInstanceTreeNode ? (PlatformInstanceTreeNode) input : null;
	}
}
