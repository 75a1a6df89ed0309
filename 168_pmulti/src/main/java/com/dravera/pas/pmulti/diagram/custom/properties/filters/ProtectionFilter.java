package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;

/**
 * Verifies whether the property section required for the current selected model element.
 *
 */
public class ProtectionFilter extends AbstractFilter {

  @Override
  public boolean select(final Object toTest) {

    // instanceof is false for null, so an empty selection yields false.
    Object obj = unwrap(toTest);
    // Protection data applies to component block types, pages and compound blocks only.
    if (obj instanceof ComponentBlockType || obj instanceof Page || obj instanceof CompoundBlock) {
      return true;
    }
    return false;
  }

}
