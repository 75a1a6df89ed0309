/*
 * Marks SQRT blocks as non-logical functions whose name is always the fixed string SQRT, whatever
 * the block's parameters hold. No parameter keys are registered, and getInstance creates one
 * shared instance on first call.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * SQRTInfo class
 *
 */
public class SQRTInfo extends BlockInfo {

	private static SQRTInfo INSTANCE = null;

	public static SQRTInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SQRTInfo();
		}
		return INSTANCE;
	}

  public void populateValidParamKeys() {
	
    }
  
    public boolean isLogical() {
      return false;
    }

    public String getFunctionName(AbstractBlock block) {
      return "SQRT";
    }

	@Override
	public boolean isFunction() {
		return true;
	}

}
