package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 *
 * The IPotentialInstances interface provides access to the results of the {@link IPotentialInstancesProvider}.
 *
 */
public interface IPotentialInstances {

	/**
	 * Results are per link within the given project. hasPotentialInstances gives the yes/no answer
	 * for a variable link.
	 */
	public List<Link> getPotentialInstances(Link link, IPasProject project);
	
	public boolean hasPotentialInstances(Link variableLink, IPasProject project);
}
