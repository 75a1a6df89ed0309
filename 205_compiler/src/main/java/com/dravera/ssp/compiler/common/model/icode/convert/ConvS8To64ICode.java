/*
 * An intermediate-code node tagged CONV_S_8_TO_64 that holds no fields of its own. The constructor
 * fixes the tag, and acceptMCodeVisitor routes the node to the visitor.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class ConvS8To64ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = -438731522659823302L;

    public ConvS8To64ICode() {
        super();
        this.icodeType = EICodeTypes.CONV_S_8_TO_64;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // Double dispatch picks the visitor's handling by this concrete class.
        iMCodeVisitor.visitConvS8To64ICode (this);
    }
}
