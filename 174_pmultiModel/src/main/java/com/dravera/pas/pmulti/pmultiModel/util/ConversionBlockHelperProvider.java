package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * This class provides a specific {@link ConversionBlockHelper} for a given
 * {@link AbstractBlock}.
 *
 *
 */
public class ConversionBlockHelperProvider {

  public static ConversionBlockHelper getConversionBlockHelper(AbstractBlock block) {
    // Stays null for any block type other than the three handled below, so callers must check the
    // result before using it.
    ConversionBlockHelper helper = null;
    // TODO put blockType value into constants and create a constants file
    switch (block.getBlockType()) {
      case 32:
        helper = ConversionBlock_TO_Helper.getInstance();
        break;
      case 73:
        helper = ConversionBlock_TO_BCD_Helper.getInstance();
        break;
      case 74:
        helper = ConversionBlock_BCD_TO_Helper.getInstance();
        break;
      default:
        break;
    }
    return helper;
  }
}
