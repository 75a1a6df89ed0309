/*
 * Eagerly created singleton that builds conversion names with the _BCD_TO_ infix and accepts a
 * built name only if it equals the literal of some BlockConstants.Conversion_BCD_TO constant.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class Conversion_BCD_TO_Info extends  ConversionBlockBaseInfo {
	private static final String FUNCTION_SUBSTRING = "_BCD_TO_";
	private static Conversion_BCD_TO_Info INSTANCE = new Conversion_BCD_TO_Info();
	private Conversion_BCD_TO_Info() {}
	
	public static Conversion_BCD_TO_Info getInstance() {
		return INSTANCE;
	}

	@Override
	protected String getFunctionSubstring() {
		return FUNCTION_SUBSTRING;
	}

	@Override
	protected boolean isValidName(String name) {
	
		boolean valid = false;
		// Stops at the first constant whose literal matches exactly; the comparison is
		// case-sensitive, and no match leaves valid false.
		for ( com.dravera.pas.pmulti.pmultiModel.util.BlockConstants.Conversion_BCD_TO function:com.dravera.pas.pmulti.pmultiModel.util.BlockConstants.Conversion_BCD_TO.values()) {
			if(function.getLiteral().equals(name))
			{
				valid = true;
				break;
			}
		}
		return valid;
	}

	
}
