/*
 * Carries a project, a location key and a device name to each provider for a single-device lookup.
 * The getters expose these inputs through ILocationDeviceOperation, and execute passes them to the
 * provider's device-name overload of getLocationInformation. LocationService then keeps the answer
 * only if it is the sole non-null one.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.ILocationDeviceOperation;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetLocationInformationDeviceOperation implements IOperation, ILocationDeviceOperation {

	private String _deviceName;
	private Project _project;
	private ILocationInformation.LocationKey _key;

	public GetLocationInformationDeviceOperation(Project project, ILocationInformation.LocationKey key, String deviceName) {
		_deviceName = deviceName;
		_project = project;
		_key = key;
	}

	@Override
	public String getDeviceName() {
		return _deviceName;
	}

	@Override
	public Project getProjectContext() {
		return _project;
	}

	@Override
	public ILocationInformation.LocationKey getKey() {
		return _key;
	}

	@Override
	public Object execute(IProvider provider) {
		// A provider that is not an ILocationInformation makes this cast throw ClassCastException.
		return ((ILocationInformation) provider).getLocationInformation(getProjectContext(), getKey(), getDeviceName());
	}

}
