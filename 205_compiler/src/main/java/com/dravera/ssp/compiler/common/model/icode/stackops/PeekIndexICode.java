package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: PeekIndexICode
 * </p>
 * <p>
 * Description: reads the top of the stack into one of the index registers
 * </p>
 * 
 *
 */
public class PeekIndexICode extends AICode {

    private static final long serialVersionUID = -1898826259766660296L;

    /**
     * constructor
     */
    public PeekIndexICode() {
        // Only the tag is set, and no datatype or register choice is stored here.
        icodeType = EICodeTypes.PEEK_INDEX;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        // This must call the matching visit method, or the visitor handles it as another
        // instruction.
        mCodeVisitor.visitPeekIndexICode(this);
    }
}
