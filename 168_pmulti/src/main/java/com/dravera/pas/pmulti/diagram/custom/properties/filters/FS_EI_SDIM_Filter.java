package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * To check whether the input block is FS_EI_SDIM?s block or not.
 */
public class FS_EI_SDIM_Filter extends AbstractFilter {
  @Override
  public boolean select(Object toTest) {
    // To get the unwrapped object
    Object object = unwrap(toTest);
    // A null or non-block selection yields false; among blocks only type 78 is selected.
    if (object != null && object instanceof AbstractBlock) {
      int blkType = ((AbstractBlock) object).getBlockType();
      if (blkType == 78) {
        return true;
      }
      return false;
    }
    return false;
  }
}
