package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: PushIndexICode
 * </p>
 * <p>
 * Description: pushes one of the index registers onto the stack
 * </p>
 * 
 *
 */
public class PushIndexICode extends AICode {

    private static final long serialVersionUID = 1051991758328785018L;

    /**
     * constructor
     */
    public PushIndexICode() {
        // Only the tag is set, and no datatype or register choice is stored here.
        icodeType = EICodeTypes.PUSH_INDEX;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        // This must call the matching visit method, or the visitor handles it as another
        // instruction.
        mCodeVisitor.visitPushIndexICode(this);
    }
}
