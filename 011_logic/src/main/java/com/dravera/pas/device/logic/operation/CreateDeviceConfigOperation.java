package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Asks a provider to create its configuration and add it to the device's configuration container.
 */
public class CreateDeviceConfigOperation extends AbstractDeviceConfigOperation {

	public CreateDeviceConfigOperation(IPasProject pasProject, ParentSideOfReference parentSide) {
		super(pasProject, parentSide);
	}

	@Override
	public Object execute(IProvider provider) {
		return ((IDeviceConfigProvider) provider).createAndAddChild(getPasProject(), getParentSide());
	}
}
