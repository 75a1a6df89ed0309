/*
 * An intermediate-code node tagged CONV_TO_REAL with a datatype and an error model that reports
 * FLOATING_POINT_INVALID_VALUE with the reaction STOP. addParameters writes the model's reaction
 * and system function as named string parameters. setParameter reads them back by those names and
 * also applies "codePoint". The names and enum constant names must match between the two methods.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.util.List;

public class ConvToRealICode extends AICodeWithDatatype implements IErrorSystemFunctionProvider {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = -2903611920464101929L;

    /**
     * The reference is final, but setParameter changes the model's fields in place.
     */
    private final IErrorSystemFunctionModel errorSystemFunction;

    public ConvToRealICode() {
        // Delegates with UNDEFINED, so both constructors build the same error model.
        this(TypeEnumeration.UNDEFINED);
    }

    public ConvToRealICode(TypeEnumeration datatype) {
        super(datatype);
        this.icodeType = EICodeTypes.CONV_TO_REAL;
        // Uses FLOATING_POINT_INVALID_VALUE, not the out-of-range code that the Real and LReal to
        // Num nodes use.
        this.errorSystemFunction = new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE, EErrorReaction.STOP, this.getCodePoint());
    }

    @Override
    public void addParameters (final List<IILParameter> parameters) {
        // Base parameters are added first, then the two extra entries at indexes 2 and 3.
        super.addParameters (parameters);
        // Stores the enum constant's name, for example "STOP", which setParameter turns back into
        // STOP with EErrorReaction.valueOf.
        parameters.add (new Parameter (this.errorSystemFunction.getErrorReaction().name(), String.class.getName(), 2, "errorReaction"));
        parameters.add (new Parameter (this.errorSystemFunction.getErrorSystemFunction().name(), String.class.getName(), 3, "errorSystemfunction"));
    }

    @Override
    public void setParameter (final IILParameter parameter) {
        // The base class handles the parameter first; the checks below only copy the matching
        // values into the error model.
        super.setParameter (parameter);
        if (parameter.get_name().equals ("errorReaction")) {
            // valueOf throws IllegalArgumentException when the string is not an EErrorReaction
            // constant name.
            this.errorSystemFunction.setErrorReaction (EErrorReaction.valueOf (parameter.get_value()));
        } else if (parameter.get_name().equals ("errorSystemfunction")) {
            // The name must exactly match an ESystemFunctionList constant, such as the one written
            // by addParameters.
            this.errorSystemFunction.setErrorSystemFunction (ESystemFunctionList.valueOf (parameter.get_value()));
        } else if (parameter.get_name().equals ("codePoint")) {
            // Long.parseLong throws NumberFormatException on text that is not a whole number.
            this.errorSystemFunction.setCodePoint (Long.parseLong (parameter.get_value()));
        }
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        iMCodeVisitor.visitConvToRealICode (this);
    }

    @Override
    public IErrorSystemFunctionModel getErrorSystemFunction() {
        // Returns the live model and not a copy, so values set by setParameter show up here.
        return this.errorSystemFunction;
    }

}
