/*
 * Fills in the properties of an IO module that was just created through a CreateElementRequest.
 * The command runs inside the editing domain's transaction. It takes the new element from the
 * request and applies HwconfigSetModulePropertySwitch to it. It therefore has to execute after the
 * element has been created and stored in the request.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.helper.HwconfigSetModulePropertySwitch;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

public class InitIOModulePropertiesCommand extends AbstractTransactionalCommand {

	private final CreateElementRequest request;
	
	public InitIOModulePropertiesCommand(TransactionalEditingDomain editingDomain, String label, List affectedFiles, CreateElementRequest request) {
		super(editingDomain, label, affectedFiles);
		this.request = request;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Need to call the switch of the IOModule to set all the properties
		IOModule ioModule = (IOModule) request.getNewElement();
		HwconfigSetModulePropertySwitch setModuleSwitch = new HwconfigSetModulePropertySwitch(ioModule);
		setModuleSwitch.doSwitch(ioModule);
		// Success is reported whenever the switch returns; a failure surfaces only as an exception
		// thrown from the switch.
		return CommandResult.newOKCommandResult();
	}

}
