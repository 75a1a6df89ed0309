package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 *This is to check whether the input Block is SafeEtherConn?s block or not.
 */
public class SafeEtherConnFillter extends AbstractFilter{

	@Override
	public boolean select(Object toTest) {
		// To get the unwrapped object
		Object object = unwrap(toTest);
		if(object != null && object instanceof AbstractBlock) {
			int blkType = ((AbstractBlock)object).getBlockType();
			// Only type 61 passes; a null or non-block selection yields false.
			if(blkType == 61) {
				return true;
			}
			return false;
		}
	return false;
	}
}
