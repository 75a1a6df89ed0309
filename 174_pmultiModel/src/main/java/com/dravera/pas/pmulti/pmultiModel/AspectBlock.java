package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * <p>
 * Models IEC1131 blocks, these can be either FunctionBlock or
 * Functions. Function types are specified using {@link #getPOU()}.
 * </p>
 * 
 */
public interface AspectBlock extends AbstractBlock {

	/** The aspect block type (the POU) this aspect block executes. */
	AspectBlockType getAbType();

	void setAbType(AspectBlockType value);
    /**
     * Declared separately from FunctionBlock.hasErrors, because AspectBlock does not extend
     * FunctionBlock. Callers need this interface to ask for errors.
     */
    public boolean hasErrors();

    /*
     * (non-Javadoc)
     * @see
     * com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isDiagnosticAssociated()
     */
    @Override
    public boolean isDiagnosticAssociated();

    /**
     * Use to return the reference to the POU on which this function or function block is based
     * 
     * @return
     */
    public POU getPOU();

    /**
     * Use to obtain a link to the POU for <em>this</em> instance
     * 
     * @return Link
     */
    public Link getPouLink();

} // AspectBlock
