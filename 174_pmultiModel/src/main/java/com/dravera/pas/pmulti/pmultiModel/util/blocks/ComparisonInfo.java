/*
 * Describes comparison blocks as logical functions whose function name is read from the block's
 * COMPARISON_OPERATOR parameter, while the type keeps the base name-parameter lookup; one lazily
 * created instance is shared.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class ComparisonInfo extends BlockInfo {
	
	private static ComparisonInfo INSTANCE = null;
	
	
	public boolean isLogical() {
		return true;
	}
	
	
	
	public static ComparisonInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ComparisonInfo();
		}
		return INSTANCE;
	}
	
	@Override
	public void populateValidParamKeys() {
		
	}


	
	@Override
	public String getFunctionName(AbstractBlock block) {
		String functionName = block.getParameters().get("COMPARISON_OPERATOR" );
		return functionName;
	}
	
	@Override
	public boolean isFunction() {
		return true;
	}


}
