package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.IProfileLinker;

/**
 * A block placed from a ComponentBlockType template, reached through getCbType.
 */
public interface CompoundBlock extends AbstractBlock, IProfileLinker {
    public ComponentBlockType getCbType();

    public void setCbType(ComponentBlockType value);

    /**
     * @return true if this compound block is empty
     */
    public boolean isEmpty();

} // CompoundBlock
