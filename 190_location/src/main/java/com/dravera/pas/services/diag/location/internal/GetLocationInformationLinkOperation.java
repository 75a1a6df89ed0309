/*
 * Carries a project, a location key and a link to the location service's providers. Providers
 * claim it by the link, which they read through getLink, and execute asks the chosen provider, as
 * an ILocationInformation, for the location of that link under the key and project.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.IGetLocationInformationLinkOperation;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetLocationInformationLinkOperation implements IOperation, IGetLocationInformationLinkOperation {

	private Link _link;
	private Project _project;
	private ILocationInformation.LocationKey _key;

	public GetLocationInformationLinkOperation(Project project, ILocationInformation.LocationKey key, Link link) {
		_link = link;
		_project = project;
		_key = key;
	}

	@Override
	public Link getLink() {
		return _link;
	}

	@Override
	public Project getProjectContext() {
		return _project;
	}

	@Override
	public Object execute(IProvider provider) {
		// A provider that is not an ILocationInformation ends this call with a ClassCastException.
		return ((ILocationInformation) provider).getLocationInformation(getProjectContext(), _key, getLink());
	}

}
