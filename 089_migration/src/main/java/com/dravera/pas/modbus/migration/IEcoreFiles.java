/*
 * Pairs of ecore model paths, one table per release: for R1 the modbus model ecore is paired with
 * the archived R1 ecore, for R2 with itself.
 */
package com.dravera.pas.modbus.migration;

@SuppressWarnings("nls")
public class IEcoreFiles {
	private static final String MODBUS_ECORE_VC = "com.dravera.pas.modbus.model/model/modbus.ecore";
	private static final String MODBUS_ECORE_R1 = "com.dravera.pas.modbus.migration/archive/modbus-r1.ecore";

	public static final String[][] ECORES_R1 = new String[][] {
			{ MODBUS_ECORE_VC, MODBUS_ECORE_R1 } 
	};

	public static final String[][] ECORES_R2 = new String[][] {
			{ MODBUS_ECORE_VC, MODBUS_ECORE_VC } 
	};
	
}
