package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 *This is to check whether the input block is SOSM_SSMO?s block or not.
 */
public class SOSM_SSMO_Filter extends AbstractFilter {	
	@Override
	public boolean select(Object toTest) {
		// To get the unwrapped object
		Object object = unwrap(toTest);
		if (object != null && object instanceof AbstractBlock){
			int blkType = ((AbstractBlock) object).getBlockType();
			// Types 75 and 79 both pass. A null or non-block selection yields false.
			if (blkType == 75||
					blkType == 79) {
				return true;
			}
			return false;
		}
		return false;
	}
}
