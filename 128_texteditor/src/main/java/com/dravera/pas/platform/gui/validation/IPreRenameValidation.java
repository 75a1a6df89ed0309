package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * A check run before an object is renamed.
 */
public interface IPreRenameValidation {

	/**
	 * @param objectRenamed the object about to be renamed
	 * @return whether the rename may go on
	 */
	boolean validatePreRename(PBaseObject objectRenamed);
}
