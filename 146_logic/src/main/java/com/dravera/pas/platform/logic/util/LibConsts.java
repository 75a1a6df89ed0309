package com.dravera.pas.platform.logic.util;

/**
 * Constants needed for libraries
 *
 */
public interface LibConsts {

	/**
	 * Interface fields are implicitly public static final constants.
	 */
	String LIB_NAME = "PasLibrary";

	String LIB_PROJECT_NAME = "com-pilz-pas-platform-library";

}
