package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.jface.viewers.IFilter;

/**
 * To check whether the input block is IODataTypeMerger?s block or not.
 */
public class IODataTypeMergerFilter extends AbstractFilter implements IFilter{

  @Override
  public boolean select(Object object) {
    // get the source object
    Object element = unwrap(object);
    // Selects only type 59, which FsStFilter excludes. A null or non-block selection yields false.
    if (element != null && element instanceof AbstractBlock) {
      if (((AbstractBlock) element).getBlockType() == 59) {
        return true;
      }
    }
    return false;
  }

}
