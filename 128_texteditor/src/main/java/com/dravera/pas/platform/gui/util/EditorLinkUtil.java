package com.dravera.pas.platform.gui.util;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The editors with unsaved changes: asking the user and saving them before a job that reads the
 * saved project (build, report, project sizes).
 */
public final class EditorLinkUtil {

	private EditorLinkUtil() {
	}

	/**
	 * Saves every editor with unsaved changes, without asking.
	 * 
	 * @return true when no editor is left with unsaved changes
	 */
	public static boolean saveAllDirtyEditors() {
		if (!hasDirtyEditors()) {
			return true;
		}
		PlatformUI.getWorkbench().saveAllEditors(false);
		return !hasDirtyEditors();
	}

	/**
	 * When editors hold unsaved changes, asks whether to save them and go on.
	 * 
	 * @return true to go on (nothing unsaved, or saved); false when the user declined or a save
	 *         failed
	 */
	public static boolean continueWithOptionToSaveChangesUsingICM(String title, String message) {
		if (!hasDirtyEditors()) {
			return true;
		}
		if (!MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), title, message)) {
			return false;
		}
		return saveAllDirtyEditors();
	}

	/**
	 * Warns that editors hold unsaved changes and offers to save them first.
	 * 
	 * @return true to go on (nothing unsaved, or saved); false when the user cancelled
	 */
	public static boolean forUnSavedChangesWarn(String title, String message) {
		if (!hasDirtyEditors()) {
			return true;
		}
		if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), title, message)) {
			return false;
		}
		return saveAllDirtyEditors();
	}

	private static boolean hasDirtyEditors() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return false;
		}
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				IEditorPart[] dirty = page.getDirtyEditors();
				if (dirty.length > 0) {
					return true;
				}
			}
		}
		return false;
	}
}
