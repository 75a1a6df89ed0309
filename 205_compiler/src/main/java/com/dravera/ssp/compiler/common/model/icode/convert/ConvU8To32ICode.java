/*
 * Holds nothing but the CONV_U_8_TO_32 icode type; acceptMCodeVisitor passes the node to
 * visitConvU8To32ICode, so the handling is chosen by this concrete class rather than by any field
 * it stores.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class ConvU8To32ICode extends AICode {

    private static final long serialVersionUID = -5194849989567269149L;
   

    public ConvU8To32ICode() {
        icodeType = EICodeTypes.CONV_U_8_TO_32;
    }
    
    @Override
    public void acceptMCodeVisitor(final IMCodeVisitor visitor)
            throws InternalCompilerBackendException {
        visitor.visitConvU8To32ICode(this);
    }

}
