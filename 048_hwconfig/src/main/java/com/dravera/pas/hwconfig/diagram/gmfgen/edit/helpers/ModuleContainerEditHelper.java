/*
 * Overrides the base helper so that create and destroy requests on a module container get no
 * command from this helper.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 *  Implementation of the edit helper for the Module Container.
 */
public class ModuleContainerEditHelper extends HwconfigBaseEditHelper
{
	@Override
	protected ICommand getCreateCommand(CreateElementRequest req)
	{
		// A null result means this helper supplies no creation command.
		return null;
	}

	@Override
	protected ICommand getDestroyElementCommand(DestroyElementRequest req)
	{
		// Likewise, no destroy command comes from this helper.
		return null;
	}
}
