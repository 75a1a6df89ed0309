package com.dravera.pas.motion.unitwizard.gui.utils;

import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.Unit;

/**
 * Helpers for the units of the wizard.
 */
public final class UnitUtil {

	private UnitUtil() {
	}

	/** @return a new unit shown and stored under the given name */
	public static Unit createUnit(String name) {
		Unit unit = ModelFactory.eINSTANCE.createUnit();
		unit.setExternal(name);
		unit.setInternal(name);
		return unit;
	}
}
