package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.operations.IUndoableOperation;

/**
 * A device rename service that does nothing; subclasses override what their part needs.
 */
public class IPasDeviceRenameServiceAdapter implements IPasDeviceRenameService {

	public IUndoableOperation getRenameOperation(IPasProject pasProject, IPasDevice device, String newName,
			boolean isRename) {
		return null;
	}

	public void refreshGUI(IPasDevice device) {
	}
}
