package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

/**
 * Builds the ids under which a build provider places a parameter of a system entity: the entity's
 * logical id, the parameter's tag and its own id, joined by dots as the entity's channel ids are.
 */
public final class ParameterPlacementIDGenerator {

	private static final String SEPARATOR = "."; //$NON-NLS-1$

	private ParameterPlacementIDGenerator() {
	}

	public static String generateID(ISystemEntity systemEntity, String tag, String id) {
		return systemEntity.getLogicalId() + SEPARATOR + tag + SEPARATOR + id;
	}
}
