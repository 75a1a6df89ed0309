/*
 * An intermediate-code node tagged CONV_S_8_TO_16 that holds no fields of its own. The constructor
 * sets the tag, and acceptMCodeVisitor dispatches to the visitor.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class ConvS8To16ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = 1276141378627196451L;

    public ConvS8To16ICode() {
        super();
        this.icodeType = EICodeTypes.CONV_S_8_TO_16;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // Routes to the visitor overload written for this exact class.
        iMCodeVisitor.visitConvS8To16ICode (this);
    }

}
