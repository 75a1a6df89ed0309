package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * This class will be used to check whether a particular connection is valid or not.
 */
public class ConnectionValidation {
	
	/**
	 * Always returns false, and neither argument is inspected.
	 */
	public static boolean containsLoop(AbstractBlock start, AbstractBlock current)
	{
		return false;
	}
}
