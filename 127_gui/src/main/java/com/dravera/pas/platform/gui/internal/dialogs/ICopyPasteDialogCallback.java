package com.dravera.pas.platform.gui.internal.dialogs;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.graphics.Image;

/**
 * What the copy-paste conflict dialog (PAS_CopyPasteResolveDialog) asks of the object being pasted
 * over an existing one of the same name, and how it hands back the user's choice.
 */
public interface ICopyPasteDialogCallback {

	/**
	 * The user's choice for a conflict. isAll() tells whether it applies to the remaining conflicts
	 * too; the dialog sets it with the choice.
	 */
	enum UserSelection {
		Copy_Replace, Dont_copy, Copy_Merge, Cancel;

		private boolean _all;

		public boolean isAll() {
			return _all;
		}

		public void setAll(boolean all) {
			_all = all;
		}
	}

	Image getSourceImage();

	Image getDestinationImage();

	/** @return an error status when the name can't be given to the pasted copy */
	IStatus validateNewName(String name);

	/** @return how many conflicts remain, this one included */
	int totalObjectsToBePasted();

	/** @return the name proposed for keeping both objects */
	String getDefaultName();

	/** Takes the user's choice and the name entered for the copy. */
	boolean userSelection(UserSelection userSelection, String newName);

	boolean isReplaceEnable();

	/** @return the lines describing the object in the clipboard */
	String getSrcAllDetails();

	/** @return the lines describing the existing object */
	String getDestAllDetails();
}
