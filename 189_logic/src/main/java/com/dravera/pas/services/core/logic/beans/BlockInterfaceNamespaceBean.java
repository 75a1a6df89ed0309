/*
 * Namespace entry that also records a block interface type, which stays UNKNOWN until
 * setBlockInterfaceType is called.
 */
package com.dravera.pas.services.core.logic.beans;

public class BlockInterfaceNamespaceBean extends NamespaceBean
{
    private BlockInterfaceType blockInterfaceType = BlockInterfaceType.UNKNOWN;
    
    public BlockInterfaceType getBlockIterfaceType()
    {
        return blockInterfaceType;
    }
    
    public void setBlockInterfaceType(BlockInterfaceType type)
    {
        blockInterfaceType = type;
    }
}
