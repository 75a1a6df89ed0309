/*
 * Detaches a module's extension interfaces from a hardware device's LED bits. It gathers the I/O
 * module's interface model interfaces, derives their extension interfaces, and removes each one
 * from the device's list.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class RemoveLedBitsFromModule extends AbstractTransactionalCommand {
	private HardwareDevice _hardwareDevice = null;
	private IOModule _ioModule = null;

	public RemoveLedBitsFromModule(TransactionalEditingDomain domain,
			String label, List affectedFiles, IOModule module, HardwareDevice hardwareDevice) {
		super(domain, label, affectedFiles);

		_hardwareDevice = hardwareDevice;
		_ioModule = module;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		List<IMInterface> imInterfaces = HwconfigIMModelUtils.getAllIMInterfacesFrom(_ioModule);
		List<IMInterface> ledBits = HwconfigIMModelUtils.getAllExtensionIMInterfacesFrom(imInterfaces);
		// Each extension is removed whether or not other modules also use it, unlike the ownership
		// check in the output-based removal; an interface not in the list leaves the list
		// unchanged.
		for(IMInterface imInterface : ledBits){
			_hardwareDevice.getLedBits().remove(imInterface);
		}

		return CommandResult.newOKCommandResult();
	}
}
