package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.gmf.runtime.common.core.command.IdentityCommand;

/**
 * A device rename service whose operations change nothing; subclasses override what their part needs.
 */
public class IPasDeviceRenameServiceAdapter implements IPasDeviceRenameService {

	public IUndoableOperation getRenameOperation(IPasProject pasProject, IPasDevice device, String newName,
			boolean isRename) {
		// the rename command adds every contributed operation: one that changes nothing
		return IdentityCommand.INSTANCE;
	}

	public void refreshGUI(IPasDevice device) {
	}
}
