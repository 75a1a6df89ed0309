package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 *This is to check whether the input block is FS_SSM1_SSRM?s block or not.
 */
public class FS_SSM1_SSRM_Filter extends AbstractFilter {
  @Override
  public boolean select(Object toTest) {
    // To get the unwrapped object
    Object object = unwrap(toTest);
    // A null or non-block selection yields false; among blocks only type 76 is selected.
    if (object != null && object instanceof AbstractBlock) {
      int blkType = ((AbstractBlock) object).getBlockType();
      if (blkType == 76) {
        return true;
      }
      return false;
    }
    return false;
  }
}
