package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: PopComplexTypeICode
 * </p>
 * <p>
 * Description: pops a complex type from the top of the stack
 * </p>
 * 
 *
 */
public class PopComplexTypeICode extends AICode {

    private static final long serialVersionUID = 1131392400456246987L;

    /**
     * constructor
     */
    public PopComplexTypeICode() {
        // Unlike PushComplexTypeICode, this holds no template name or size; only the tag is set.
        icodeType = EICodeTypes.POP_COMPLEX_TYPE;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        // This dispatches to this class's own visit method.
        mCodeVisitor.visitPopComplexTypeICode(this);
    }
}
