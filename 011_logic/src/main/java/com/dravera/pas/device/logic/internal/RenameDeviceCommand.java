/*
 * GMF transactional command that renames a device on the shared workspace editing domain found in
 * the registry. The new name is copied into the device's display name and interface name, into
 * each resource's name, and into the ICM interfaces that contain the device and its resources.
 * Afterwards it saves the device's resource and, when one exists, that of the device's containing
 * ICM interface.
 */
package com.dravera.pas.device.logic.internal;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class RenameDeviceCommand extends AbstractTransactionalCommand {

	private Device _device;
	private final String deviceName;

	public RenameDeviceCommand(Device device, String deviceName) {
		super(TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(
				PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),
				"Rename Device", null);
		this._device=device;
		this.deviceName = deviceName;

	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		// The name is set first; later lines read it back through getName, so every propagated
		// field gets the same value.
		_device.setName(deviceName);
		_device.setDisplayName(this._device.getName());
		_device.setInterfaceName(_device.getName());
		if (_device.getContainingICMInterface() != null) {
			_device.getContainingICMInterface().setInterfaceName(_device.getName());
			_device.getContainingICMInterface().setDisplayName(_device.getName());
		}
		for (Resource resource : _device.getResources()) {
			// Every resource takes the device's name, so all resources of one device end up with
			// identical names.
			resource.setName(_device.getName());
			if (resource.getContainingICMInterface() != null) {
				resource.getContainingICMInterface().setInterfaceName(resource.getName());
				resource.getContainingICMInterface().setDisplayName(resource.getName());
			}
		}

		PlatformLogicPlugin.getProjectManager().saveResourceOf(_device);
		if (_device.getContainingICMInterface() != null) {
			PlatformLogicPlugin.getProjectManager().saveResourceOf(_device.getContainingICMInterface());
		}
		return CommandResult.newOKCommandResult();
	}

}
