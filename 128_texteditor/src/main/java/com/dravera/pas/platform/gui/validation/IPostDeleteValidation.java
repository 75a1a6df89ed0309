package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * Brings a part up to date after an object of a project was deleted.
 */
public interface IPostDeleteValidation {

	/**
	 * Called after the object was deleted.
	 */
	public void validatePostDelete(PBaseObject objectDeleted);
}
