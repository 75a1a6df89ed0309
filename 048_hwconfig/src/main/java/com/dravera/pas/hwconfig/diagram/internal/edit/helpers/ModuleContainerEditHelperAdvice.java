/*
 * Adds follow-up work to module deletion and creation in a module container. Each hook gathers
 * commands in a CompoundCommand, wraps GMF commands in ICommandProxy and returns them as one
 * CommandProxy, so the steps run in the order they were added. On deletion, an IO module's
 * validity and LED bits are removed from its hardware device, the device is refreshed, a
 * neighbouring module is selected and the deletion is logged. On creation, type-specific container
 * or bit commands are added and the device is refreshed.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.helpers;

import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.AddLedBitsToHardwareDevice;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.AddValidityBitsToHardwareDevice;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.CreateRemoteExtensionModuleContainer;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.CreateRemoteWirelessModuleContainer;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.CreateRouterLinkModuleContainer;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.RemoveLedBitsFromHardwareDevice;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.RemoveValidityBitsFromHardwareDevice;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.SelectEditPartCommand;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.commands.RefreshHardwareDeviceCommand;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class ModuleContainerEditHelperAdvice extends AbstractEditHelperAdvice implements IEditHelperAdvice {

	/**
	 * Logger that receives the user-action entries written by the deletion logging command.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModuleContainerEditHelperAdvice.class);
	}

	protected ICommand getAfterDestroyElementCommand(DestroyElementRequest request) {
		// All commands are collected and returned in a single command proxy

		CompoundCommand command = new CompoundCommand();
		SelectEditPartCommand selectEditPartCommand = null;

		// Destroying a head module adds no follow-up at all: no bit removal, no refresh, no
		// selection and no log entry.
		if (HwconfigPackage.eINSTANCE.getHeadModule().isInstance(request.getElementToDestroy())) {
			return null; // in this case no additional command
		} else if (HwconfigPackage.eINSTANCE.getRemoteExtensionModule().isInstance(request.getElementToDestroy())) {
			// calculate position of selected module
			RemoteExtensionModule destroyedExtensionModule = (RemoteExtensionModule) request.getElementToDestroy();
			// For a remote extension module, the selection is based on its root module's container
			// and position, one place before the root.
			BaseExtensionModule rootModule = destroyedExtensionModule.getRootModule();
			ModuleContainer moduleContainer = HwconfigModelUtils.getModuleContainer(rootModule);
			int index = moduleContainer.getModules().indexOf(rootModule);
			index--;
			selectEditPartCommand = new SelectEditPartCommand(moduleContainer, index);
		} else {
			ModuleContainer moduleContainer = (ModuleContainer) request.getContainer();
			// The index is taken from the list that still holds the module. Example: with modules
			// A, B, C and D, deleting D at index 3 gives index 2, so C is selected; deleting B at
			// index 1 keeps index 1, where C sits once B is gone.
			int index = moduleContainer.getModules().indexOf(request.getElementToDestroy());
			// if the current last element is deleted set the
			// selection to the real last element
			if (index > 0 && index == moduleContainer.getModules().size() -1) {
				index--;
			}
			selectEditPartCommand = new SelectEditPartCommand((ModuleContainer) request.getContainer(), index);
		}

		// This check is separate from the selection branches above, so every destroyed IO module
		// also has its validity and LED bits removed from its hardware device.
		if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(request.getElementToDestroy())) {
			HardwareDevice hardwareDevice = HwconfigModelUtils
					.getHardwareDevice((IOModule) request.getElementToDestroy());
			// Validity bits are removed before LED bits, and both removals run before the refresh,
			// so the refresh sees the device without this module's bits.
			command.add(new ICommandProxy(new RemoveValidityBitsFromHardwareDevice(request.getEditingDomain(), "", null,
					(IOModule) request.getElementToDestroy(), hardwareDevice)));
			command.add(new ICommandProxy(new RemoveLedBitsFromHardwareDevice(request.getEditingDomain(), "", null,
					(IOModule) request.getElementToDestroy(), hardwareDevice)));
		}

		// refresh hardware device after destroy
		if ((request.getContainer() != null)
				&& (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(request.getContainer()))) {
			ModuleContainer moduleContainer = (ModuleContainer) request.getContainer();
			command.add(new ICommandProxy(new RefreshHardwareDeviceCommand(HwconfigModelUtils
					.getHardwareDevice(moduleContainer))));
		}

		// selectEditPartCommand is set on every path that reaches this point, because only the
		// head-module branch leaves it null and that branch has already returned; the selection
		// runs after the refresh.
		command.add(new ICommandProxy(selectEditPartCommand));

		// just used for logging
		command.add(
			new ICommandProxy(
				new AbstractTransactionalCommand(request.getEditingDomain(), "Delete Logger", Collections.emptyList()) {

					@Override
					protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info)
							throws ExecutionException {

						// The module's string form is read when the command executes and logged as
						// a USER_ACTION entry; this command changes no model state.
						ModuleContainerEditHelperAdvice.getLogger().log(UserActions.USER_ACTION,
								"Deleting module " + request.getElementToDestroy());

						return CommandResult.newOKCommandResult();
					}
				}
			)
		);

		// CommandProxy wraps the compound so that GMF receives a single ICommand.
		return new CommandProxy(command);
	}

	protected ICommand getAfterCreateCommand(CreateElementRequest request) {
		// All commands are collected and returned in a single command proxy

		CompoundCommand command = new CompoundCommand();

		// The element type is compared against each type in turn and only the first match adds its
		// commands; a type that matches none adds only the refresh below.
		if (HwconfigElementTypes.BaseExtensionModule_2008.equals(request.getElementType())) {
			command.add(new ICommandProxy(new CreateRemoteExtensionModuleContainer(request.getEditingDomain(), "", null,
					request)));
		} else if (HwconfigElementTypes.BaseWirelessModule_2004.equals(request.getElementType())) {
			command.add(new ICommandProxy(new CreateRemoteWirelessModuleContainer(request.getEditingDomain(), "", null,
					request)));
		} else if (HwconfigElementTypes.RouterModule_2006.equals(request.getElementType())) {
			command.add(new ICommandProxy(new CreateRouterLinkModuleContainer(request.getEditingDomain(), "", null,
					request)));
		} else if (HwconfigElementTypes.IOModule_2003.equals(request.getElementType())) {
			// A new IO module gets its validity bits added before its LED bits, and both additions
			// run before the refresh.
			command.add(new ICommandProxy(new AddValidityBitsToHardwareDevice(request.getEditingDomain(), "", null,
					request)));
			command.add(new ICommandProxy(new AddLedBitsToHardwareDevice(request.getEditingDomain(), "", null,
					request)));
		}

		// refresh hardware device after create
		if ((request.getContainer() != null)
				&& (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(request.getContainer()))) {
			ModuleContainer moduleContainer = (ModuleContainer) request.getContainer();
			command.add(new ICommandProxy(new RefreshHardwareDeviceCommand(HwconfigModelUtils
					.getHardwareDevice(moduleContainer))));
		}

		// The proxy is returned even when no command was added, in which case it wraps an empty
		// compound.
		return new CommandProxy(command);
	}
}
