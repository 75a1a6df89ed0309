package com.dravera.pas.pmulti.logic.instancetree;

import java.util.List;

/**
 * Text forms of instance paths of multi blocks.
 */
public final class InstancePathUtils {

	private InstancePathUtils() {
	}

	/**
	 * The names of an instance path joined with dots, e.g. [Main, Conveyor, Start] gives
	 * "Main.Conveyor.Start"; null or empty gives "".
	 */
	public static String concatStringList(List<String> instancePath) {
		if (instancePath == null) {
			return ""; //$NON-NLS-1$
		}
		return String.join(".", instancePath); //$NON-NLS-1$
	}
}
