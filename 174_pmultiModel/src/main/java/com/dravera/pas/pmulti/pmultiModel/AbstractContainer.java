package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * <em>Abstract</em> base class for the container object that owns a block. The
 * specialised container classes are {@link LadderContainer} and {@link FunctionBlockContainer}
 * </p>
 * <p>
 * This class represents the positioning information for any block on any of our pages. The container holds a
 * {@link #getBlock() block}, the {@link #getPage() page} it belongs to and a {@link #getRow() row} value.
 * </p>
 * 
 */
public interface AbstractContainer extends EObject {
    /**
     * <p>
     * Answers the abstract block positioned by <em>this</em> container.
     * </p>
     * 
     * @return <code>AbstractBlock</code>
     */
    public AbstractBlock getBlock();

    /**
     * <p>
     * Sets the block positioned by <em>this</em> container.
     * </p>
     * 
     * @param newBlock
     */
    public void setBlock(AbstractBlock newBlock);

    /**
     * <p>
     * Answers the page that holds <em>this</em> container.
     * </p>
     * 
     * @return <code>Page</code>
     */
    public Page getPage();

    /**
     * <p>
     * Sets the page that holds <em>this</em> container.
     * </p>
     * 
     * @param newPage
     */
    public void setPage(Page newPage);

    /**
     * @return the row
     */
    public int getRow();
} // AbstractContainer
