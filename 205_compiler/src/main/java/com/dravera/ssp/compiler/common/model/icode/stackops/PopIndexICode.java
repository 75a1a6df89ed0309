package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: PopIndexICode
 * </p>
 * <p>
 * Description: pops the top of the stack into one of the index registers
 * </p>
 * 
 *
 */
public class PopIndexICode extends AICode {

    private static final long serialVersionUID = -1905133704019192599L;

    /**
     * constructor
     */
    public PopIndexICode() {
        // Only the tag is set, and no datatype or register choice is stored here.
        icodeType = EICodeTypes.POP_INDEX;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor)
            throws InternalCompilerBackendException {
        // This must call the matching visit method, or the visitor handles it as another
        // instruction.
        mCodeVisitor.visitPopIndexICode(this);
    }
}
