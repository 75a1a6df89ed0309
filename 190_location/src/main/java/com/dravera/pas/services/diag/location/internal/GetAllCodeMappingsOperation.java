/*
 * Carries a project and a device, possibly null, to each code-mapping provider. LocationService
 * hands it to the GMF service, which calls execute once for each provider that takes it and
 * gathers the returned maps.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.ICodeMappingLocationOperation;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetAllCodeMappingsOperation implements IOperation, ICodeMappingLocationOperation {

	private Project _project;
	private PilzDevice _device;
	public GetAllCodeMappingsOperation(Project project, PilzDevice device) {
		_project = project;
		_device = device;
	}

	@Override
	public Project getProjectContext() {
		return _project;
	}
	@Override
	public Object execute(IProvider provider) {
		// The provider must implement ILocationInformation; any other provider type makes this
		// cast throw ClassCastException.
		return ((ILocationInformation)provider).getAllCodeMappings(getProjectContext(), _device);
	}

}
