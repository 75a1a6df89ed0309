/*
 * An intermediate-code node tagged CONV_TO_LREAL that carries a datatype in its base class. Unlike
 * the conversion to Real, it builds no error model. The constructor sets the tag, and
 * acceptMCodeVisitor dispatches to the visitor.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

public class ConvToLRealICode extends AICodeWithDatatype {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = -3423317463591473821L;

    public ConvToLRealICode() {
        // The no-argument form uses UNDEFINED, so the tag is still set when no datatype is known
        // yet.
        this(TypeEnumeration.UNDEFINED);
    }

    public ConvToLRealICode(TypeEnumeration datatype) {
        super(datatype);
        this.icodeType = EICodeTypes.CONV_TO_LREAL;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // Double dispatch to the visitor overload for this exact class.
        iMCodeVisitor.visitConvToLRealICode (this);
    }
}
