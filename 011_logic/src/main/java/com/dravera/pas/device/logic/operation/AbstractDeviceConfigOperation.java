package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * An operation of the {@link DeviceConfigService} on the configuration container (parent side)
 * of a device. Providers decide by its parent side whether they provide it.
 */
public abstract class AbstractDeviceConfigOperation implements IOperation {

	private final IPasProject _pasProject;
	private final ParentSideOfReference _parentSide;

	protected AbstractDeviceConfigOperation(IPasProject pasProject, ParentSideOfReference parentSide) {
		_pasProject = pasProject;
		_parentSide = parentSide;
	}

	/**
	 * @return the project of the device
	 */
	public IPasProject getPasProject() {
		return _pasProject;
	}

	/**
	 * @return the configuration container of the device
	 */
	public ParentSideOfReference getParentSide() {
		return _parentSide;
	}
}
