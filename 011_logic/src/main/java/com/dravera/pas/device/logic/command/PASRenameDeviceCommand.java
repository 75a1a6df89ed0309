package com.dravera.pas.device.logic.command;

import com.dravera.pas.device.logic.internal.RenameDeviceCommand;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;

/**
 * Creates a compound command out of all commands to perform on a device rename
 * operation. The RenameDeviceCommand together with all Commands registered by
 * external components by implementing
 * com.dravera.pas.platform.gui.deviceRenameService extension point
 * 
 * 
 */
@SuppressWarnings("restriction")
public class PASRenameDeviceCommand extends CompositeTransactionalCommand {

    /**
     * Constructor
     * 
     * @param device
     *            the device to be renamed
     * @param newName
     *            the new deviceName
     * @param isRename
     *            passed on to each registered rename service
     */
    @SuppressWarnings("deprecation")
    public PASRenameDeviceCommand(Device device, String newName,
            boolean isRename) {
        // The composite runs in the workspace editing domain, so the rename and all contributed
        // operations execute and undo as one unit.
        super(PlatformLogicPlugin.getProjectManager()
                .getWorkspaceEditingDomain(), "compound command.");
        // Added first, so the device is renamed before any contributed operation runs.
        add(new RenameDeviceCommand(device, newName));
        // gather extended command
        ExtensionHelper<IPasDeviceRenameService> extensionHelper = new ExtensionHelper<IPasDeviceRenameService>(
                "com.dravera.pas.platform.gui.deviceRenameService");
        // Handlers are queried while the command is built, when the device still has its old name.
        // With no contributions the composite holds only the rename.
        List<IPasDeviceRenameService> renameHandlers = extensionHelper.getList();
        for (IPasDeviceRenameService handler : renameHandlers) {
            // get command
            IUndoableOperation operation = handler.getRenameOperation(
                    PlatformLogicPlugin.getProjectManager().getPasProject(
                            device), device, newName, isRename);
            add(operation);
        }
    }

}
