package com.dravera.pas.iec1131.logic.protection;

import java.util.List;

/**
 * Rules contributed through an extension point. A single false result from any contributor vetoes
 * the protection.
 */
public interface IExternalProtectionRules {

	/**
	 * 
	 * @param depNames		the dependent names of the POUs
	 * @return 				true if the rules validate sucessfuly or false if they don't
	 * 
	 */
	boolean canPerformProtection(List<String> depNames);
}
