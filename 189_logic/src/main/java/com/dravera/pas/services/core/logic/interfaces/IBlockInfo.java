package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.logic.beans.info.BlockInfo;

import java.util.List;

/**
 * Blocks that implement the IBlockInfo interface must provide information about which blocks are used in their pou code.
 *
 */
public interface IBlockInfo {

    /**
     * Collects a list of BlockInfo Objects of all block that are used in this variable pouNode.
     * @return A list of all blocks that are used in the contained PouNode.
     */
    public List<BlockInfo> getBlocksUsed();
}
