/*
 * Picks the shared helper instance for a conversion block by its block type code. Any other code
 * yields null, so callers must check the result.
 */
package com.dravera.pas.pmulti.logic.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class ConversionBlockHelperProvider {

	public static ConversionBlockHelper getConversionBlockHelper(AbstractBlock block) {

		ConversionBlockHelper helper = null;

		switch(block.getBlockType()) {
			case 73:	helper = ConversionBlock_TO_BCD_Helper.getInstance();	break;
			case 74:	helper = ConversionBlock_BCD_TO_Helper.getInstance();	break;
			case 32:	helper = ConversionBlock_TO_Helper.getInstance();		break;
		}

		return helper;
	}

}
