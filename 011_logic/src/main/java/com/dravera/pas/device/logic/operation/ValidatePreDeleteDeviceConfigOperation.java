/*
 * GMF service operation that, when executed on a provider, asks it to validate deleting the device
 * configuration referenced by the parent side given at construction.
 */
package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class ValidatePreDeleteDeviceConfigOperation extends AbstractDeviceConfigOperation {

	public ValidatePreDeleteDeviceConfigOperation(IPasProject pasProject, ParentSideOfReference subject) {
		super(pasProject, subject);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.IOperation#execute(org.eclipse.gmf.runtime.common.core.service.IProvider)
	 */
	public Object execute(IProvider provider) {
		// The cast is unchecked, so a provider that is not an IDeviceConfigProvider raises
		// ClassCastException.
		return ((IDeviceConfigProvider)provider).validatePrePasDeviceDelete(getParentSide());
	}
}
