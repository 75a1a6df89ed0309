/*
 * Passes block lookups to the single shared BlockInfoService, which merges the lists returned by
 * its configured providers.
 */
package com.dravera.pas.services.core.blockInfo.internal.blockInfo;

import com.dravera.pas.services.core.logic.beans.info.BlockInfo;
import com.dravera.pas.services.core.logic.interfaces.IBlockInfo;

import java.util.List;

/**
 * BlockInfoServiceWrapper
 *
 */
public class BlockInfoServiceWrapper
	implements IBlockInfo
	{

	
	/**
	 * Each call reuses the one static service instance.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<BlockInfo> getBlocksUsed() {
		// begin-user-code
		return BlockInfoService.instance().getBlocksUsed();
		// end-user-code
	}

	
	}
