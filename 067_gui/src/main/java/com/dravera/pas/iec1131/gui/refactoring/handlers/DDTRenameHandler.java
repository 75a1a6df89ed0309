package com.dravera.pas.iec1131.gui.refactoring.handlers;

import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformRenameHandler;
import com.dravera.pas.platform.gui.internal.dialogs.RenameDialog;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A handler that handle the rename action in the Project view for DDTs. The top
 * folder and sub-folder are renamed here.
 * 
 *
 */
public class DDTRenameHandler extends PlatformRenameHandler
{
	@Override
	protected RenameDialog createPObjectRenameDiaglog(PObject parentObject, PObject selectedPObject)
	{
		// Display.getCurrent() is null off the UI thread, so this must run on the UI thread.
		return new DDTFolderRenameDialog(Display.getCurrent().getActiveShell(), parentObject, selectedPObject,
				selectedPObject.getProject());
	}

	/**
	 * Pure validation class that validates the folder names for DDTs folders.
	 *
	 */
	private class DDTFolderRenameDialog extends RenameDialog
	{
		private final PObject parentObject;

		public DDTFolderRenameDialog(Shell parent, PObject parentObject, PObject selectedPObject, Project theProject)
		{
			super(parent, parentObject, selectedPObject, theProject);
			// Kept so the new folder name is checked against this parent, not the selected object.
			this.parentObject = parentObject;
		}

		@Override
		protected void verifyName(String data_name)
		{
			// The page starts incomplete, so only a name that passes validation re-enables
			// finishing.
			setPageComplete(false);
			A61131NameValidation validation = new A61131NameValidation();
			boolean isValid = validation.isFolderValid(data_name, parentObject);

			if (!isValid)
			{
				setErrorMessage(validation.getErrorText());
				return;
			}
			setErrorMessage(null);
			setPageComplete(true);
		}
	}
}
