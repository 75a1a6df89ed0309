/*
 * Icode with no operands of its own that marks a U16-to-32 conversion only through its icode type;
 * visiting it calls the visitor method written for this class, so the visitor chooses the handling
 * by concrete class.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class ConvU16To32ICode extends AICode {
    private static final long serialVersionUID = -86582138709364908L;

    public ConvU16To32ICode() {
        icodeType = EICodeTypes.CONV_U_16_TO_32;
    }

    @Override
    public void acceptMCodeVisitor(final IMCodeVisitor visitor)
            throws InternalCompilerBackendException {
        visitor.visitConvU16To32ICode(this);
    }
}
