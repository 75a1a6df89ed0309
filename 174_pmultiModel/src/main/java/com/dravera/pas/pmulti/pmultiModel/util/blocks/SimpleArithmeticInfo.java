/*
 * Marks arithmetic blocks as logical functions whose name is read per block from the MATH_FUNCTION
 * parameter, so one shared instance can serve every such block. No parameter keys are registered.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * SimpleArithmeticInfo class
 *
 */
public class SimpleArithmeticInfo extends BlockInfo {

	private static SimpleArithmeticInfo INSTANCE = null;

	public static SimpleArithmeticInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SimpleArithmeticInfo();
		}
		return INSTANCE;
	}

    public void populateValidParamKeys() {
  
    }
  
    public boolean isLogical() {
      return true;
    }

    /**
     * The name varies with each block, unlike the fixed names reported by SQRTInfo and TRUNCInfo.
     */
    public String getFunctionName(AbstractBlock block) {
      String function = block.getParameters().get("MATH_FUNCTION");
      return function;
    }

	@Override
	public boolean isFunction() {
		return true;
	}

}
