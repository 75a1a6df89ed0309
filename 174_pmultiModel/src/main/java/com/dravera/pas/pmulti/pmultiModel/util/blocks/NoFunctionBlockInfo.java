package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * NoFunctionBlockInfo class
 *
 */
public class NoFunctionBlockInfo extends BlockInfo {
    private static NoFunctionBlockInfo INSTANCE = null;

    /**
     * Lazily creates the shared instance on first call; later calls return that same object.
     */
    public static NoFunctionBlockInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NoFunctionBlockInfo();
        }
        return INSTANCE;
    }

    
      /**
       * Counts as logical while isFunction reports false.
       */
      public boolean isLogical() {
        return true;
      }

    public void populateValidParamKeys() {

    }

    /**
     * Returns the function type of the block as determined by the base class
     */
    public String getFunctionName(AbstractBlock block){
        // The call goes through super, so it reaches the BlockInfo version even if a subclass
        // overrides getFunctionType.
        return super.getFunctionType(block);
    }

	@Override
	public boolean isFunction() {
		return false;
	}
}
