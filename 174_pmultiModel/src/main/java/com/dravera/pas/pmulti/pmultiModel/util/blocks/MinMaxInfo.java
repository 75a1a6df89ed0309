/*
 * Describes a function block whose name comes from the block's own parameters. One shared instance
 * is created on the first getInstance call and reused after that.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * MinMaxInfo class
 *
 */
public class MinMaxInfo extends BlockInfo {
    private static MinMaxInfo INSTANCE = null;

  public static MinMaxInfo getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new MinMaxInfo();
    }
    return INSTANCE;
  }

  
    public void populateValidParamKeys() {
        
    }

    public String getFunctionName(AbstractBlock block){
        // The result is whatever the parameter map holds under MAX_MIN_FUNCTION, so the name can
        // differ from block to block.
        String functionName = block.getParameters().get("MAX_MIN_FUNCTION");
        return functionName;
    }
    
    @Override
    public boolean isFunction() {
        return true;
    }

}
