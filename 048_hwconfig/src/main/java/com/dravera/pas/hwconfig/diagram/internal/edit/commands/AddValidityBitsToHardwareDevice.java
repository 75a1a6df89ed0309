package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.helper.HwconfigValidBitModuleSwitch;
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
 * After an IO module is created, gives its inputs their validity bits (the module's valid bit switch,
 * as 053's HwconfigModelLogicUtils.createValidBits does for a module added through the API) and puts
 * them (the extensions of its inputs' status and PII variables, cyclical and acyclical) into the
 * hardware device's validity bits; the counterpart of {@link RemoveValidityBitsFromHardwareDevice}.
 * Bits the device already holds are not added again.
 */
public class AddValidityBitsToHardwareDevice extends AbstractTransactionalCommand {

	private final CreateElementRequest _request;

	public AddValidityBitsToHardwareDevice(final TransactionalEditingDomain editingDomain, String label,
			List affectedFiles, CreateElementRequest request) {
		super(editingDomain, label, affectedFiles);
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
		new HwconfigValidBitModuleSwitch(ioModule).doSwitch(ioModule);
		BasicEList<HwconfigIMVariableExtension> validBits = new BasicEList<HwconfigIMVariableExtension>();
		for (Input input : ioModule.getInputs()) {
			HwconfigIMModelUtils.populateValidBitsFrom(validBits, HwconfigIMModelUtils.getStatus_Cyclical(input));
			HwconfigIMModelUtils.populateValidBitsFrom(validBits, HwconfigIMModelUtils.getPII_Cyclical(input));
			for (Structure structure : input.getStructures()) {
				if (structure.getProcessImageAcyclical() != null) {
					HwconfigIMModelUtils.populateValidBitsFrom(validBits, structure.getProcessImageAcyclical().getStatus());
					HwconfigIMModelUtils.populateValidBitsFrom(validBits, structure.getProcessImageAcyclical().getPii());
				}
			}
		}
		validBits.removeAll(hardwareDevice.getValidityBits());
		hardwareDevice.getValidityBits().addAll(validBits);
		return CommandResult.newOKCommandResult();
	}
}
