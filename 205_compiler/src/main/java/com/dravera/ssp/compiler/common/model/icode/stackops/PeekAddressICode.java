package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: PeekAddressICode
 * </p>
 * <p>
 * Description: reads the address from the top of the stack and puts it into the
 * address register
 * </p>
 * 
 *
 */
public class PeekAddressICode extends AICode {

    private static final long serialVersionUID = -4652943818745897204L;

    /**
     * constructor
     */
    public PeekAddressICode() {
        // No datatype is kept, so the address peek carries only its type tag.
        icodeType = EICodeTypes.PEEK_ADDRESS;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        // This must call the matching visit method, or the visitor handles it as another
        // instruction.
        mCodeVisitor.visitPeekAddressICode(this);
    }
}
