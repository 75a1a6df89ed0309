package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: PeekComplexTypeICode
 * </p>
 * <p>
 * Description: Reads the value of a complex type from the top of the stack
 * </p>
 * 
 *
 */
public class PeekComplexTypeICode extends AICode {

    private static final long serialVersionUID = 7371725030085524548L;

    /**
     * constructor
     */
    public PeekComplexTypeICode() {
        // Unlike PushComplexTypeICode, this holds no template name or size; only the tag is set.
        this.icodeType = EICodeTypes.PEEK_COMPLEX_TYPE;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        // This dispatches to this class's own visit method.
        mCodeVisitor.visitPeekComplexTypeICode(this);
    }
}
