/*
 * Tells default responsibility, priority and scope texts apart by prefix: a string is default when
 * it starts with RESP_TXT, PRIO_TXT or SCOP_TXT. Null is never default, so every notDefault method
 * returns true for null.
 */
package com.dravera.pas.diag.ui.aspect.util;

public class DiagStringSupport {


	public static final String RESPONSIBILITY_PREFIX = "RESP_TXT";

	public static final String PRIORITY_PREFIX = "PRIO_TXT";

	public static final String SCOPE_PREFIX = "SCOP_TXT";

	public static final String RESPONSIBILITY_ID_PREFIX = "RESP";

	public static final String PRIORITY_ID_PREFIX = "PRIO";

	public static final String SCOPE_ID_PREFIX = "SCOP";

	/**
	 * Example: "RESP_TXT_1" is a default responsibility but "RESP_1" is not, since the check uses
	 * the _TXT prefix.
	 */
	private static boolean startsWith(String toTest, String prefix) {
		if (toTest != null && toTest.startsWith(prefix)) {
			return true;
		}
		return false;
	}

	public static boolean isDefaultResponsibility(String toTest) {
		return startsWith(toTest, RESPONSIBILITY_PREFIX);
	}

	public static boolean isDefaultPriority(String toTest) {
		return startsWith(toTest, PRIORITY_PREFIX);
	}

	public static boolean isDefaultScope(String toTest) {
		return startsWith(toTest, SCOPE_PREFIX);
	}

	public static boolean notDefaultResponsibility(String toTest) {
		return !isDefaultResponsibility(toTest);
	}

	public static boolean notDefaultPriority(String toTest) {
		return !isDefaultPriority(toTest);
	}

	public static boolean notDefaultScope(String toTest) {
		return !isDefaultScope(toTest);
	}
}
