/*
 * An intermediate-code node tagged CONV_S_16_TO_32 that holds no data of its own. The constructor
 * sets the tag, and acceptMCodeVisitor hands the node to the matching visitor method.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class ConvS16To32ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = 6750807547424434714L;

    public ConvS16To32ICode() {
        super();
        this.icodeType = EICodeTypes.CONV_S_16_TO_32;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // Double dispatch: the visitor decides the emitted code through its overload for this
        // class.
        iMCodeVisitor.visitConvS16To32ICode (this);
    }
    
}
