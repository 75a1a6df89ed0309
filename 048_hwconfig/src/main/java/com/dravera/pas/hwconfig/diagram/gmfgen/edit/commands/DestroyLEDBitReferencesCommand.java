/*
 * Command run when a module is deleted. It removes the module's extension interfaces from the
 * owning hardware device's LED bit list, so the device no longer refers to them. The constructor
 * captures the module and its device, and doExecuteWithResult does the removal. When the destroyed
 * element is not a Module, both fields stay null, so execution removes nothing but still reports
 * success.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.edit.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.EditElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class DestroyLEDBitReferencesCommand extends
		EditElementCommand {

	private Module _moduleToDestroy;
	private HardwareDevice _hardwareDevice;

	public DestroyLEDBitReferencesCommand(DestroyElementRequest request) {
		super(request.getLabel(), request
				.getContainer(), request);
		if (HwconfigPackage.eINSTANCE.getModule().isInstance(request.getElementToDestroy())){
			_moduleToDestroy = (Module) request.getElementToDestroy();
			_hardwareDevice = HwconfigModelUtils.getHardwareDevice(_moduleToDestroy);
		}
	}
	
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		
		if (_moduleToDestroy!=null && _hardwareDevice!=null){
			List<IMInterface> interfaces = HwconfigIMModelUtils.getAllIMInterfacesFrom(_moduleToDestroy);
			List<IMInterface> ledBits = HwconfigIMModelUtils.getAllExtensionIMInterfacesFrom(interfaces );
			// An interface that is not among the LED bits leaves the list unchanged, because
			// List.remove(Object) then just returns false.
			for (IMInterface ledBit : ledBits) {
				_hardwareDevice.getLedBits().remove(ledBit);
			}
		}
		
		// The OK result carries the module, which is null when the destroyed element was not a
		// Module.
		return CommandResult.newOKCommandResult(_moduleToDestroy);
	}

	

}
