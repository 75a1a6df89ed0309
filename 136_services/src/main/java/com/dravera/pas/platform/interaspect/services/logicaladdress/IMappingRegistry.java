package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

/**
 * The mapping registry a build hands to its providers (BuildContext.getMappingRegistry): the
 * mappings and agree mappings between links, and the links resolved to interfaces during the
 * build.
 */
public interface IMappingRegistry {

	/**
	 * @return the links mapped to the given link
	 */
	Collection<Link> getConnectedLinks(Link link);

	/**
	 * @return the links joined to the given link by agree mappings
	 */
	Collection<Link> getConnectedAgreeLinks(Link link);

	/**
	 * @return the runtime link mapped to the given link, or null
	 */
	Link getRuntimeLink(Link link);

	/**
	 * @return the interface the link resolved to during the build, or null
	 */
	IMInterface getResolvedLink(Link link);

	/**
	 * Forgets the interface resolved for the link, so the next look-up resolves it again.
	 */
	void removeResolvedLink(Link link);
}
