package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Brings a part up to date after something was renamed: an object of a project, or a project.
 */
public interface IPostRenameValidation {

	/**
	 * Called after the object was renamed.
	 */
	public void validatePostRename(PBaseObject objectRenamed);

	/**
	 * Called after the project was renamed from its old name and id.
	 */
	public void validatePostProjectRename(IPasProject pasProject, String oldName, String oldID);
}
