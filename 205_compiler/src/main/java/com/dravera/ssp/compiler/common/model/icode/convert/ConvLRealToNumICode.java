/*
 * An intermediate-code node tagged LREAL_TO_NUM that carries a target datatype and an error model.
 * The model is built once in the constructor and is exposed through getErrorSystemFunction. It
 * pairs the system function X_RPL_SYSTEMFUNCTIONS_U32ERROR with the code
 * CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE and the reaction STOP.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

public class ConvLRealToNumICode extends AICodeWithDatatype implements IErrorSystemFunctionProvider {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = 3139406947555009752L;
    
    /**
     * This reference is final, but the model it points to can still be changed through its
     * setters.
     */
    private final IErrorSystemFunctionModel errorSystemFunction;

    public ConvLRealToNumICode() {
        // Delegates with UNDEFINED, so both constructors set the tag and build the error model the
        // same way.
        this(TypeEnumeration.UNDEFINED);
    }
    
    public ConvLRealToNumICode(TypeEnumeration datatype) {
        super(datatype);
        this.icodeType = EICodeTypes.LREAL_TO_NUM;
        // getCodePoint() is read here, at construction, so the model starts with whatever code
        // point the base constructor left.
        this.errorSystemFunction =
                        new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE, EErrorReaction.STOP, this.getCodePoint());
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        iMCodeVisitor.visitConvLRealToNumICode (this);
    }

    @Override
    public IErrorSystemFunctionModel getErrorSystemFunction() {
        // Returns the same model instance on every call, so changes made through it change this
        // node's error handling.
        return this.errorSystemFunction;
    }
}
