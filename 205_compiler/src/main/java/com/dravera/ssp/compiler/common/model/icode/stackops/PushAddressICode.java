/*
 * Intermediate-code instruction for pushing the address register onto the stack; it has no data
 * type or operands, only its instruction tag, and acceptMCodeVisitor dispatches it to the
 * visitor's visitPushAddressICode.
 */
package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: PushAddressICode
 * </p>
 * <p>
 * Description: pushes the address register onto the stack
 * </p>
 * 
 *
 */
public class PushAddressICode extends AICode {

    private static final long serialVersionUID = -6332547248632567948L;

    /**
     * constructor
     */
    public PushAddressICode() {
        icodeType = EICodeTypes.PUSH_ADDRESS;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor)
            throws InternalCompilerBackendException {
        // Any InternalCompilerBackendException thrown by the visitor propagates unchanged to the
        // caller.
        mCodeVisitor.visitPushAddressICode(this);
    }
}
