/*
 * Eagerly created singleton that joins input and output types with the _TO_BCD_ infix and checks
 * the result against the literals of BlockConstants.Conversion_TO_BCD; the private constructor
 * keeps the one instance.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class Conversion_TO_BDC_Info extends ConversionBlockBaseInfo {
	
	private static final String FUNCTION_SUBSTRING = "_TO_BCD_";
	
	private static Conversion_TO_BDC_Info INSTANCE = new Conversion_TO_BDC_Info();
	private Conversion_TO_BDC_Info() {}
	
	public static Conversion_TO_BDC_Info getInstance() {
		return INSTANCE;
	}

	@Override
	protected String getFunctionSubstring() {
		return FUNCTION_SUBSTRING;
	}

	@Override
	protected boolean isValidName(String name) {
	
		boolean valid = false;
		// Returns true at the first exact, case-sensitive literal match, and false after every
		// constant has been checked.
		for ( com.dravera.pas.pmulti.pmultiModel.util.BlockConstants.Conversion_TO_BCD function:com.dravera.pas.pmulti.pmultiModel.util.BlockConstants.Conversion_TO_BCD.values()) {
			if(function.getLiteral().equals(name))
			{
				valid = true;
				break;
			}
		}
		return valid;
	}

}
