package com.dravera.pas.services.core.blockInfo.internal.blockInfo;

import com.dravera.pas.services.core.logic.beans.info.BlockInfo;
import com.dravera.pas.services.core.logic.interfaces.IBlockInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * BlockInfoService
 *
 */
public class BlockInfoService 
	extends Service
	implements IBlockInfo
	{

	// Private Data Members
	// ********************
    private static final BlockInfoService instance = new BlockInfoService();
    
    /**
	 * Default Constructor
	 */
	public BlockInfoService() {
		// begin-user-code
		super(true,false);
		// Providers are read only from the blockInfoProvider extension point in this namespace, so
		// a provider registered under another id is never asked for blocks.
		configureProviders("com.dravera.pas.services.core.blockInfo", "blockInfoProvider");
		// end-user-code
	}

    
	// Accessor 
	// ********
    public static BlockInfoService instance(){
        return instance;
    }

	
	/**
	 * Joins the block lists of all providers in forward priority order. With no providers the
	 * result is an empty list, not null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<BlockInfo> getBlocksUsed() {
		// begin-user-code
			List<BlockInfo>blockListing = new ArrayList<BlockInfo>();

		    // find all the domains that offer this service
		    List<Object> resultsFromDomains = execute(ExecutionStrategy.FORWARD, new GetBlocksUsed());

		    // For each domain...
		    for( int index = 0; index < resultsFromDomains.size(); index++ )
		    {
		        // Get the list of blocks for this domain
		        List<BlockInfo> blockList = (List<BlockInfo>)resultsFromDomains.get(index);

		        // For each block in this domain's list
		        for (BlockInfo blocks:blockList)
				{
					// Blocks are not checked for duplicates, so a block reported by two providers
					// appears twice.
					blockListing.add(blocks);
				}
		    }

		    // Return our list of blocks
		    return blockListing;
		// end-user-code
	}

	
	}
