package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.helper.HwconfigLEDModuleSwitch;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * After an IO module is created, gives its outputs their LED bits (the module's LED switch, as 053's
 * HwconfigModelLogicUtils.createLEDBitss does for a module added through the API) and puts them (the
 * extensions of its outputs' cyclic variables) into the hardware device's LED bits; the counterpart
 * of {@link RemoveLedBitsFromHardwareDevice}. Bits the device already holds are not added again.
 */
public class AddLedBitsToHardwareDevice extends AbstractTransactionalCommand {

	private final CreateElementRequest _request;

	public AddLedBitsToHardwareDevice(TransactionalEditingDomain domain, String label, List affectedFiles,
			CreateElementRequest request) {
		super(domain, label, affectedFiles);
		_request = request;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		EObject newElement = _request.getNewElement();
		if (!HwconfigPackage.eINSTANCE.getIOModule().isInstance(newElement)) {
			return CommandResult.newOKCommandResult();
		}
		IOModule ioModule = (IOModule) newElement;
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(ioModule);
		if (hardwareDevice == null) {
			return CommandResult.newOKCommandResult();
		}
		new HwconfigLEDModuleSwitch(ioModule).doSwitch(ioModule);
		BasicEList<HwconfigIMVariableExtension> ledBits = new BasicEList<HwconfigIMVariableExtension>();
		for (Output output : ioModule.getOutputs()) {
			for (HwconfigIMVariable variable : HwconfigIMModelUtils.getPIO_Cyclical(output)) {
				for (Object extension : variable.getExtensions()) {
					if (!ledBits.contains(extension) && !hardwareDevice.getLedBits().contains(extension)) {
						ledBits.add((HwconfigIMVariableExtension) extension);
					}
				}
			}
		}
		hardwareDevice.getLedBits().addAll(ledBits);
		return CommandResult.newOKCommandResult();
	}
}
