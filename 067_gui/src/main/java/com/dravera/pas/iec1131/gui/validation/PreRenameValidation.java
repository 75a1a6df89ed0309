/*
 * Lets every rename proceed: validatePreRename ignores the renamed object and always returns true.
 */
package com.dravera.pas.iec1131.gui.validation;

import com.dravera.pas.platform.gui.validation.IPreRenameValidation;
import com.dravera.pas.platform.model.PBaseObject;

public class PreRenameValidation implements IPreRenameValidation {

	public boolean validatePreRename(PBaseObject objectRenamed) {
		boolean isContinueRenaming = true;		
		return isContinueRenaming;
	}
}
