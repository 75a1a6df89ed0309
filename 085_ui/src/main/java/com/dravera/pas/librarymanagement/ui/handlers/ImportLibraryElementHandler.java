/*
 * Handles the command that imports library elements. execute first requires all dirty editors to
 * be saved, using a dialog that saves them on OK. It then lets ImportElementDialog load elements
 * from a file picker and fills an ImportLibraryElementsModel with them. Finally it opens the
 * import dialog with all entries preselected.
 */
package com.dravera.pas.librarymanagement.ui.handlers;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.ui.dialogs.ImportElementDialog;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.librarymanagement.ui.model.ImportLibraryElementsModel;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class ImportLibraryElementHandler extends AbstractHandler {

	private static Logger LOGGER = PlatformCorePlugin.getLogger(ImportLibraryElementHandler.class);

	public static Logger getLogger() {
		return LOGGER;
	}

	/**
	 * Asks to save dirty editors first, then lets the user pick library elements
	 * and import them.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		getLogger().log(UserActions.USER_ACTION, "Importing library element"); //$NON-NLS-1$
		IEditorPart[] editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getDirtyEditors();
		if (editorPart != null && editorPart.length > 0) {
			Display display = PlatformUI.getWorkbench().getDisplay();
			Shell shell = display.getActiveShell();
			EditorViewActivityMessageBox errorDialog = new EditorViewActivityMessageBox(shell,
					PluginTexts.ImportElement_ERROR_MSG_SaveEditors, PASMessages.EditorViewActivityMessageBox_Save);
			errorDialog.open();
			// Declining the save leaves every editor dirty and ends the command, which returns the
			// handler itself.
			if (errorDialog.getReturnCode() != Dialog.OK) {
				LOGGER.debug("Cannot import elements because editors are dirty in the workbench");
				return this;
			}
			// Editors are saved only after OK, and before the file picker opens.
			errorDialog.saveAllEditors();
		}
		List<LibraryElement> elementList = ImportElementDialog.loadLibraryElementsFromFilePicker();
		// A null list ends the command with 1 before any import dialog opens. The same value marks
		// a cancelled import dialog, while 0 marks a confirmed one.
		if (elementList == null) {
			return 1;
		}
		ImportLibraryElementsModel model = new ImportLibraryElementsModel();
		model.addElementsToImportList(elementList);
		ImportElementDialog dialog = new ImportElementDialog(Display.getCurrent().getActiveShell(), model);
		// create must run before selectAll because the dialog's widgets exist only after create;
		// open then blocks until the user closes the dialog.
		dialog.create();
		dialog.selectAll();
		dialog.open();
		if (dialog.getReturnCode() != Dialog.OK) {
			return 1;
		}
		// Cleanup runs only after a confirmed import; the cancel path returns without it.
		ImportElementDialog.cleanup();
		return 0;
	}
}
