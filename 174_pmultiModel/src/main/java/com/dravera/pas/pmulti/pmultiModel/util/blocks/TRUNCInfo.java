/*
 * Describes TRUNC blocks as non-logical functions whose name is always TRUNC, ignoring the block
 * passed in. No parameter keys are registered, and getInstance creates one shared instance on
 * first call.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * TRUNCInfo class
 *
 */
public class TRUNCInfo extends BlockInfo {

	private static TRUNCInfo INSTANCE = null;

	public static TRUNCInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TRUNCInfo();
		}
		return INSTANCE;
	}

  public void populateValidParamKeys() {
	
    }
  
    public boolean isLogical() {
      return false;
    }

    public String getFunctionName(AbstractBlock block) {
      return "TRUNC";
    }

	@Override
	public boolean isFunction() {
		return true;
	}

}
