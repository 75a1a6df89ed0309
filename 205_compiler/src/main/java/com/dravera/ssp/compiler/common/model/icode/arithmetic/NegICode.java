/*
 * Models a negation instruction of the intermediate code. It carries no error model and does not
 * override the parameter methods, so it only sets its datatype and instruction kind, and the
 * visitor dispatches it to visitNegICode.
 */
package com.dravera.ssp.compiler.common.model.icode.arithmetic;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Negation ICode.
 * 
 */
public class NegICode extends AICodeWithDatatype {

    private static final long serialVersionUID = 7949935462545958721L;

    public NegICode() {
        this(TypeEnumeration.UNDEFINED);
    }

    public NegICode(final TypeEnumeration type) {
        super(type);

        icodeType = EICodeTypes.NEG;
    }

    @Override
    public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
        visitor.visitNegICode(this);
    }

}
