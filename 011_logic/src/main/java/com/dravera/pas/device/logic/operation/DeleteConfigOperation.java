package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Asks the provider of one configuration (the child side) to delete it permanently.
 */
public class DeleteConfigOperation extends AbstractDeviceConfigOperation {

	private final ChildSideOfReference _childSide;

	public DeleteConfigOperation(IPasProject pasProject, ChildSideOfReference childSide) {
		super(pasProject, childSide.getParentLink());
		_childSide = childSide;
	}

	/**
	 * @return the configuration to delete
	 */
	public ChildSideOfReference getChildSide() {
		return _childSide;
	}

	@Override
	public Object execute(IProvider provider) {
		return ((IDeviceConfigProvider) provider).deleteAndRemovePermanently(getPasProject(), getChildSide());
	}
}
