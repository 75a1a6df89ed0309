package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * A ladder style block with a single interface object.
 * </p>
 * 
 */
public interface AbstractLadderBlock extends AbstractBlock {
    /**
     * <p>
     * Returns a reference to this block's interface object
     * </p>
     * 
     * @return <code>BlockInterface</code>
     */
    public BlockInterface getInterface();
} // AbstractLadderBlock
