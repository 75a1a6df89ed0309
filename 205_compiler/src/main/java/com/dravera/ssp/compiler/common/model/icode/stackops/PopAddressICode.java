package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: PopAddressICode
 * </p>
 * <p>
 * Description: pops the top of the stack into the address register
 * </p>
 * 
 *
 */
public class PopAddressICode extends AICode {

    private static final long serialVersionUID = -8837066555634475225L;

    /**
     * constructor
     */
    public PopAddressICode() {
        // No datatype is kept, so the address pop carries only its type tag.
        icodeType = EICodeTypes.POP_ADDRESS;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        // This must call the matching visit method, or the visitor handles it as another
        // instruction.
        mCodeVisitor.visitPopAddressICode(this);
    }
}
