package com.dravera.pas.hal.activator;

import com.dravera.pas.platform.core.utils.UserModeUtil;

import org.eclipse.core.runtime.Plugin;

/**
 * The activator of the analyser plug-in. It also answers how the program was started, which some
 * semantic checks depend on.
 */
public class Activator extends Plugin {

	/**
	 * Returns whether the "eclipse.commands" system property contains
	 * the option -step1 (case-insensitive).
	 */
	public static boolean isStep1() {
		if (System.getProperty("eclipse.commands") != null && 
				System.getProperty("eclipse.commands").toUpperCase().indexOf(
						"-step1".toUpperCase()) != -1) {
			return true;
		}
		return false;
	}

	/**
	 * A CS build is one made in CS user mode (the -csmode option or the csmode preference, see
	 * UserModeUtil).
	 */
	public static boolean isCSBuild() {
		return UserModeUtil.isCSUserMode();
	}
}
