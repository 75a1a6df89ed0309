package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.jface.viewers.IFilter;

/**
 * To check whether the input block is IODataTypeSplitter?s block or not.
 */
public class IODataTypeSplitterFilter extends AbstractFilter implements IFilter{

  @Override
  public boolean select(Object object) {
    // get the source object
    Object element = unwrap(object);
    // Selects only type 60, which FsStFilter excludes. A null or non-block selection yields false.
    if (element != null && element instanceof AbstractBlock) {
      if (((AbstractBlock) element).getBlockType() == 60) {
        return true;
      }
    }
    return false;
  }

}
