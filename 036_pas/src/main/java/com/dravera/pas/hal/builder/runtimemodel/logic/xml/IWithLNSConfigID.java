package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Defines methods for handling the entity id as a part of the lns configuration id.
 *
 */
public interface IWithLNSConfigID
{
	/**
	 * Includes the given entity id into the lns configuration id of this entity (element of calculation and / or store)
	 * @param entityId entity id of this entity
	 */
	default void includeInLNSConfigID(Long entityId)
	{
		// do nothing as default
	}
	
	/**
	 * Stores the lns configuration id for the given safety target (default: do nothing)
	 * @param safetyTargetID target id
	 * @param project project
	 */
	@SuppressWarnings("unused")
	default void storeLNSConfigID(String safetyTargetID, IPasProject project)
	{
		// do nothing as default
	}
}
