/*
 * Removes from a hardware device every extension IM interface found among one IO module's IM
 * interfaces. HwconfigIMModelUtils gathers the module's interfaces and filters out the extensions,
 * and each extension is then removed from the device's validity bits. Unlike
 * RemoveValidityBitsFromHardwareDevice, this command does not check which variables an extension
 * extends from.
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

public class RemoveValidityBitsFromModule extends AbstractTransactionalCommand {
	
	/** hardware device property */
	private HardwareDevice _hardwareDevice;
	
	/** iomodule property */
	private IOModule _ioModule;
	
	public RemoveValidityBitsFromModule(final TransactionalEditingDomain editingDomain, String label,
			List affectedFiles, IOModule iomodule, HardwareDevice hardwareDevice) {
		super(editingDomain, label, affectedFiles);
		this._hardwareDevice = hardwareDevice;
		this._ioModule = iomodule;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		// Get all internal imInterfaces from the module
		List<IMInterface> internalIMInterfacesFrom= HwconfigIMModelUtils.getAllIMInterfacesFrom(_ioModule);
		
		// Filter the extension IMInterfaces
		List<IMInterface> listImInterfacesForDeletion = HwconfigIMModelUtils.getAllExtensionIMInterfacesFrom(internalIMInterfacesFrom);
		
		// Remove every extension contained in listImInterfacesForDeletion
		for (IMInterface iterator : listImInterfacesForDeletion) {
			// Removing an interface the device does not hold leaves the list as it is, so the
			// order of the filtered list does not change the outcome.
			_hardwareDevice.getValidityBits().remove(iterator);
		}
		
		return CommandResult.newOKCommandResult();
	}

}
