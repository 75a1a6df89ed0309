package com.dravera.pas.platform.gui.util;

import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IPageLayout;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

import com.dravera.pas.platform.model.PBaseObject;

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

	/**
	 * @return the tabbed page the Properties view of the active page shows, or null
	 */
	public static TabbedPropertySheetPage getActivePropertySheet() {
		IWorkbenchPage page = getActivePage();
		if (page == null) {
			return null;
		}
		IViewPart view = page.findView(IPageLayout.ID_PROP_SHEET);
		if (view instanceof PropertySheet && ((PropertySheet) view).getCurrentPage() instanceof TabbedPropertySheetPage) {
			return (TabbedPropertySheetPage) ((PropertySheet) view).getCurrentPage();
		}
		return null;
	}

	/**
	 * Applies a value still being edited in the Properties view to the project: the view loses the
	 * focus to the active editor, which makes its field apply the value.
	 */
	public static void handlePendingPropertySheetChange() {
		IWorkbenchPage page = getActivePage();
		if (page != null && page.getActivePart() instanceof PropertySheet && page.getActiveEditor() != null) {
			page.activate(page.getActiveEditor());
		}
	}

	/**
	 * Closes, without saving, every editor of the workbench windows whose input stands for the object
	 * (its input adapts to PBaseObject as that object).
	 */
	public static void closeEditor(PBaseObject object) {
		if (object == null || !PlatformUI.isWorkbenchRunning()) {
			return;
		}
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				for (IEditorReference ref : page.getEditorReferences()) {
					IEditorPart editor = ref.getEditor(false);
					if (editor != null && editor.getEditorInput() != null
							&& editor.getEditorInput().getAdapter(PBaseObject.class) == object) {
						page.closeEditor(editor, false);
					}
				}
			}
		}
	}

	private static IWorkbenchPage getActivePage() {
		if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null) {
			return null;
		}
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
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
