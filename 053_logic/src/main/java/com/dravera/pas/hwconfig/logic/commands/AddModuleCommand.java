/*
 * Inserts a module into a module container and then prepares it for that container, all as one
 * transactional command in the container's editing domain. After the list change, the module is
 * set up for its new parent, and extension modules also get their extra structure created. Any
 * exception is logged twice, once through the platform's exception logger and once through the
 * plugin logger, and comes back as an error result instead of being thrown.
 */
package com.dravera.pas.hwconfig.logic.commands;

import com.dravera.pas.hwconfig.logic.Activator;
import com.dravera.pas.hwconfig.logic.util.HwconfigModelLogicUtils;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class AddModuleCommand extends AbstractTransactionalCommand {

	private final ModuleContainer	moduleContainer;
	private Module					module;
	private final int				index;

	public AddModuleCommand(ModuleContainer moduleContainer, Module module, int index) {
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(moduleContainer), "", null);
		this.moduleContainer = moduleContainer;
		this.module = module;
		this.index = index;
	}

	/**
	 * On success, the inserted module is returned as the result value, so callers can read it from
	 * the command result.
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		try {
			// An index of -1 appends the module. Any other value inserts at that position, so an
			// index beyond the list size throws and ends up as an error result.
			if (index == -1) {
				this.moduleContainer.getModules().add(module);
			} else {
				this.moduleContainer.getModules().add(index, module);
			}
			// Setup runs only after insertion, so the module already sits in its container when it
			// is configured.
			HwconfigModelLogicUtils.getInstance().setupModule(module, moduleContainer);

			if (module instanceof BaseExtensionModule) {
				HwconfigModelLogicUtils.getInstance().createXR((BaseExtensionModule) module);
			}

			return CommandResult.newOKCommandResult(module);

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			Activator.getDefault().getLogger().error(e.getMessage(), e);
			return CommandResult.newErrorCommandResult(e);
		}
	}
}
