/*
 * An intermediate-code node tagged CONV_LREAL_TO_REAL that has no datatype field. Unlike the plain
 * width conversions, it owns an error model built in its constructor and returned by
 * getErrorSystemFunction. That model uses the code CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE
 * with the reaction STOP.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

public class ConvLRealToRealICode extends AICode implements IErrorSystemFunctionProvider {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = -6949293149739493727L;
    
    /**
     * The reference is fixed at construction, but the model's own fields stay mutable.
     */
    private final IErrorSystemFunctionModel errorSystemFunction;

    public ConvLRealToRealICode() {
        super();
        this.icodeType = EICodeTypes.CONV_LREAL_TO_REAL;
        // The code point is taken from this node when it is built, so the model reflects the value
        // the base constructor set.
        this.errorSystemFunction = new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE, EErrorReaction.STOP, this.getCodePoint());
    }
    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        iMCodeVisitor.visitConvLRealToRealICode (this);
    }

    @Override
    public IErrorSystemFunctionModel getErrorSystemFunction() {
        // Callers get the live model and not a copy.
        return this.errorSystemFunction;
    }

}
