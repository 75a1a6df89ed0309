/*
 * Block info that getBlockInfo creates anew for each aspect block; it reports the block's own name
 * as the function type.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class AspectBlockInfo extends BlockInfo {

	public void populateValidParamKeys(){

	}

	@Override
	public String getFunctionType(AbstractBlock block) {
		return super.getFunctionName(block);
	}

}
