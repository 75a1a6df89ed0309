/*
 * Stateless icode whose only data is the CONV_U_32_TO_64 icode type; when visited it calls
 * visitConvU32To64ICode, so all handling of this conversion lives in the visitor, chosen by this
 * concrete class.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class ConvU32To64ICode extends AICode {

    private static final long serialVersionUID = 8294581143630321897L;
    
    public ConvU32To64ICode() {
        icodeType = EICodeTypes.CONV_U_32_TO_64;
    }
    
    @Override
    public void acceptMCodeVisitor(final IMCodeVisitor visitor)
            throws InternalCompilerBackendException {
        visitor.visitConvU32To64ICode(this);
    }

}
