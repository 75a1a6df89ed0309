package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;

/**
 * {@code FsStFilter} for function blocks other than the excluded block types and generic library blocks.
 */
public class FsStFilter extends AbstractFilter {
	@Override
	public boolean select(Object toTest) {
		// To get the unwrapped object
		Object object = unwrap(toTest);
		if(object != null && object instanceof FunctionBlock) {
			int blkType = ((AbstractBlock)object).getBlockType();
			// Types 52, 59, 60, 67, 68 and 84 are selected by PIDFilter, the IO data type filters,
			// LogTrigFilter and PITreaderAuthorisationFilter.
			if(blkType == 51 
					|| blkType == 52 
					|| blkType == 32 
					|| blkType == 59 
					|| blkType == 60 
					|| blkType == 33 
					|| blkType == 66 
					|| blkType == 65
					|| blkType == 67
					|| blkType == 68
					|| blkType == 84
					|| blkType == 85
					|| blkType == 74
					|| blkType == 73) {
				return false;
			} else if(blkType == 1000) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}
}
