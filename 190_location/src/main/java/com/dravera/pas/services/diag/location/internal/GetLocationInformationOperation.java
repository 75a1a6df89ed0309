/*
 * Carries a project, a location key and an IMVariable to each provider for a single-variable
 * lookup. Its getters expose the inputs through ILocationOperation, and execute calls the
 * provider's variable overload of getLocationInformation with them. LocationService accepts the
 * result only when exactly one provider answers non-null.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.ILocationOperation;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetLocationInformationOperation implements IOperation, ILocationOperation {

	private IMVariable _imvar;
	private Project _project;
	private ILocationInformation.LocationKey _key;

	public GetLocationInformationOperation(Project project, ILocationInformation.LocationKey key, IMVariable variable) {
		_imvar = variable;
		_project = project;
		_key = key;
	}

	@Override
	public IMVariable getIMVariable() {
		return _imvar;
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
		// The IMVariable argument type selects this overload rather than the device-name one; a
		// provider that is not an ILocationInformation fails the cast.
		return ((ILocationInformation) provider).getLocationInformation(getProjectContext(), getKey(), getIMVariable());
	}

}
