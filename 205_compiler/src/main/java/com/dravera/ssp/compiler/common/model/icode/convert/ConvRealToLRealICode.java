/*
 * An intermediate-code node tagged CONV_REAL_TO_LREAL that holds no data of its own and, unlike
 * the opposite LReal-to-Real node, no error model. The constructor sets the tag, and
 * acceptMCodeVisitor dispatches to the visitor.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class ConvRealToLRealICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = 4382468098825047680L;

    public ConvRealToLRealICode() {
        super();
        this.icodeType = EICodeTypes.CONV_REAL_TO_LREAL;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // Routes to the visitor overload for this exact class.
        iMCodeVisitor.visitConvRealToLRealICode (this);
    }
}
