/*
 * Puts a newly created module of the named kind into a fixed position of a module container,
 * inside the container's transactional editing domain. The new module is first linked to the
 * hardware device that owns the container and then written over whatever module held that
 * position. Neither the module list nor any other module moves.
 */
package com.dravera.pas.hwconfig.logic.commands;

import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class ChangeModuleContainerSemanticallyCommand extends AbstractTransactionalCommand {

	private String			_moduleName;
	private ModuleContainer	_moduleContainer;
	private int				_positionInContainer;

	public ChangeModuleContainerSemanticallyCommand(String moduleName, ModuleContainer moduleContainer, int positionInContainer) {
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(moduleContainer),
				"ChangeModuleContainerSemanticallyCommand", Collections.EMPTY_LIST);
		// Only the container and the name are checked here. The position is not checked, so a bad
		// position fails only when the command runs and the list's set call throws.
		Assert.isNotNull(moduleContainer);
		Assert.isNotNull(moduleName);
		_moduleName = moduleName;
		_moduleContainer = moduleContainer;
		_positionInContainer = positionInContainer;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		Module module = ModuleSetupHelper.getInstance().createModule(_moduleName);
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(_moduleContainer);

		module.setHardwareDevice(hardwareDevice);
		// set replaces the entry in place: with modules A, B, C and position 1, the list becomes
		// A, new module, C.
		_moduleContainer.getModules().set(_positionInContainer, module);
		return CommandResult.newOKCommandResult();
	}

}
