/*
 * Accepts only model blocks of block type 42 after unwrapping the selection. Null, non-block
 * elements and every other type fall through to false.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 *{@code ResetBlockFilter} for Reset block dialog.
 */
public class ResetBlockFilter extends AbstractFilter {

  @Override
  public boolean select(Object object) {
    Object element = unwrap(object);
    if (element != null && element instanceof AbstractBlock) {
      if (((AbstractBlock) element).getBlockType() == 42) {
        return true;
      }
    }
    return false;
  }
}
