/*
 * Describes bit-shift blocks as functions whose name and type both come from the block's
 * BIT_SHIFT_OPERATOR parameter, with N as the only valid parameter key.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class BitShiftInfo extends BlockInfo {
	
	private static BitShiftInfo INSTANCE = null;
	
	public static BitShiftInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new BitShiftInfo();
			// Keys are added here, only when the shared instance is first created, because the
			// class has no constructor that fills them.
			INSTANCE.populateValidParamKeys();
		}
		return INSTANCE;
	}

	@Override
	public void populateValidParamKeys() {
		_validParamKeys.add("N");
		
	}

	
	@Override
	public String getFunctionName(AbstractBlock block) {
		String functionName = block.getParameters().get("BIT_SHIFT_OPERATOR");
		return functionName;
	}

	@Override
	public String getFunctionType(AbstractBlock block) {
		return getFunctionName(block);
	}

	@Override
	public boolean isFunction() {
		return true;
	}

}
