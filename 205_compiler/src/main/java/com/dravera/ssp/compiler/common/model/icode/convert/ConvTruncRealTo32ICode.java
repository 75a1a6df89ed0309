/*
 * Icode node for a truncating real-to-32 conversion that, unlike a bare conversion tag, also
 * carries an error-reporting model. The constructor tags the node with CONV_TRUNC_REAL_TO_32 and
 * builds that model with CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE and STOP.
 * getErrorSystemFunction exposes the model through IErrorSystemFunctionProvider, and
 * acceptMCodeVisitor hands the node to the visitor method written for it.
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

public class ConvTruncRealTo32ICode extends AICodeWithDatatype implements IErrorSystemFunctionProvider {
    private static final long serialVersionUID = 7767258737594360760L;

    /**
     * Final, so each instance keeps the one model built in its constructor; callers reach it only
     * through getErrorSystemFunction.
     */
    private final IErrorSystemFunctionModel errorSystemFunction;

    public ConvTruncRealTo32ICode() {
        // Delegating keeps the error model built in one place, so even an untyped node gets one.
        this(TypeEnumeration.UNDEFINED);
    }

    public ConvTruncRealTo32ICode(final TypeEnumeration type) {
        super(type);
        icodeType = EICodeTypes.CONV_TRUNC_REAL_TO_32;
        errorSystemFunction = new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
                ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE, EErrorReaction.STOP, getCodePoint());
    }

    @Override
    public void acceptMCodeVisitor(final IMCodeVisitor visitor)
            throws InternalCompilerBackendException {
        visitor.visitConvTruncRealTo32ICode(this);
    }

    @Override
    public IErrorSystemFunctionModel getErrorSystemFunction() {
        return errorSystemFunction;
    }
}
