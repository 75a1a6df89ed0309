package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * PredefinedFunction class
 *
 */
public class PredefinedFunction extends BlockInfo {

  /**
   * The constructor is public, unlike in the singleton infos, so every caller gets its own
   * instance.
   */
  public PredefinedFunction() {
    populateValidParamKeys();
  }

  
  public boolean isFunction() {
	  return true;
  }
  @Override
  public void populateValidParamKeys() {
    // This method does not do anything.

  }
  
  /**
   * Returns the name from the parameter
   */
  @Override
  public String getFunctionName(AbstractBlock block) {
	// The name comes from the "name" parameter, or null when the block has none.
	return block.getParameters().get("name");
  }

}
