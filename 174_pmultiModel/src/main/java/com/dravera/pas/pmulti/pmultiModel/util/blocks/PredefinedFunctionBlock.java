package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.emf.common.util.EMap;

/**
 * PredefinedFunctionBlock class
 *
 */
public class PredefinedFunctionBlock extends BlockInfo {

  /** The key of the parameter containing the type */
  private String _typeKey;
  
  /**
   * pTypeKey names the parameter whose value getFunctionType returns, so instances differ only by
   * this key.
   */
  public PredefinedFunctionBlock(String pTypeKey) {
    _typeKey = pTypeKey;
  }


  @Override
  public void populateValidParamKeys() {
    // This method does not do anything

  }
  
  /**
   * Returns the function type from the parameter map
   */
  @Override
  public String getFunctionType(AbstractBlock block) {
    EMap<String, String> params = block.getParameters();
    // Returns null when the block has no parameter under _typeKey.
    return params.get(_typeKey);
  }

}
