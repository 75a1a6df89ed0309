package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.operations.IUndoableOperation;

/**
 * Contributed through the extension point com.dravera.pas.platform.gui.deviceRenameService: the
 * work a part does when a device of a project is renamed.
 */
public interface IPasDeviceRenameService {

	/**
	 * @return the operation that renames the device in this part's models, run in the same
	 *         command as the rename itself
	 */
	public IUndoableOperation getRenameOperation(IPasProject pasProject, IPasDevice device, String newName,
			boolean isRename);

	/**
	 * Brings this part's editors and views up to date after the device was renamed.
	 */
	public void refreshGUI(IPasDevice device);
}
