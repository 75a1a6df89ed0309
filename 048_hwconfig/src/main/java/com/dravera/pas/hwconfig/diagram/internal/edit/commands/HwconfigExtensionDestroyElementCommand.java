/*
 * Destroys a base extension module, then lets the model logic update the container it sat in and
 * the container of its linked remote extension module. The link is read in the constructor, before
 * destruction, and kept in extensionModule so it is still at hand after super.doExecuteWithResult
 * has run.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.logic.util.HwconfigModelLogicUtils;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * <p>
 * Destroys a base extension module and afterwards updates its container and the container
 * of the linked remote extension module.
 * </p>
 * 
 */
public class HwconfigExtensionDestroyElementCommand extends DestroyElementCommand {

	/**
	 * Remote module linked to the XB module being destroyed, captured at construction.
	 */
	RemoteExtensionModule extensionModule;
	
	public HwconfigExtensionDestroyElementCommand(DestroyElementRequest destroyRequest) {
	    super(destroyRequest);
	    // The element to destroy must be a BaseExtensionModule, or this cast throws
	    // ClassCastException.
	    BaseExtensionModule baseExtensionModule = (BaseExtensionModule) getElementToDestroy();
	    this.extensionModule = baseExtensionModule.getLink();
	}

	@Override
	protected CommandResult doExecuteWithResult( final IProgressMonitor monitor,
			final IAdaptable info) throws ExecutionException {
		// Destruction runs first; its own result is discarded and this method returns OK.
		super.doExecuteWithResult(monitor, info);
		// The element to edit is cast to ModuleContainer as the container that held the destroyed
		// module.
		ModuleContainer moduleContainerBase = (ModuleContainer) getElementToEdit();
		ModuleContainer moduleContainerRemote = HwconfigModelUtils.getModuleContainer( this.extensionModule);
		// Called only after destruction, with the base container first and the remote container
		// second.
		HwconfigModelLogicUtils.getInstance().afterRemovalOfXB( moduleContainerBase, moduleContainerRemote);
		return CommandResult.newOKCommandResult();
	}

}
