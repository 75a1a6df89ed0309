/*
 * Names four kinds of location information; the enum is package-private.
 */
package com.dravera.pas.diag.ui.aspect.util;

enum LocationInformationType { 

	 Terminal, 
	 Sensor, 
	 POU,
	 User;
}
