/*
 * Models an addition instruction of the intermediate code whose datatype picks the runtime error
 * code it reports. The constructor builds the error model once. addParameters writes the model's
 * reaction and system function as enum names after the base entries, and setParameter reads
 * entries of the same names back into that model.
 */
package com.dravera.ssp.compiler.common.model.icode.arithmetic;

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

/**
 * Add ICode.
 */
public class AddICode extends AICodeWithDatatype implements IErrorSystemFunctionProvider {

    private static final long serialVersionUID = 4717052094030063567L;

    /**
     * Final reference to a mutable model: setParameter changes it in place, and
     * getErrorSystemFunction returns this same object.
     */
    private final IErrorSystemFunctionModel errorSystemFunctionModel;

    public AddICode(final TypeEnumeration type) {
        super(type);
        icodeType = EICodeTypes.ADD;

        // Only REAL and LREAL select the floating-point overflow code; every other type takes the
        // else branch, including UNDEFINED from the no-argument constructor. getCodePoint is read
        // once, here, at construction.
        if (type == TypeEnumeration.REAL || type == TypeEnumeration.LREAL) {
            errorSystemFunctionModel = new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
                    ESystemErrorCodeList.FLOATING_POINT_OVERFLOW, EErrorReaction.STOP, getCodePoint());
        } else {
            errorSystemFunctionModel = new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
                    ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE, EErrorReaction.STOP, getCodePoint());
        }
    }

    public AddICode() {
        this(TypeEnumeration.UNDEFINED);
    }

    @Override
    public IErrorSystemFunctionModel getErrorSystemFunction() {
        return errorSystemFunctionModel;
    }

    @Override
    public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
        visitor.visitAddICode(this);
    }
    
    @Override
	public void addParameters(List<IILParameter> parameters) {

		super.addParameters(parameters);
		
		Parameter parameter;

		// Stored as the enum constant's name so that setParameter can restore it with valueOf; the
		// entry name string must match the one tested there.
		parameter = new Parameter(errorSystemFunctionModel.getErrorReaction().name(), String.class.getName(), 2L, "errorReaction");
		parameters.add(parameter);

		parameter = new Parameter(errorSystemFunctionModel.getErrorSystemFunction().name(), String.class.getName(), 3L, "errorSystemfunction");
		parameters.add(parameter);

	}

	@Override
	public void setParameter(IILParameter parameter) {
		
		super.setParameter(parameter);

		// Names are compared exactly, case included. An unknown enum name makes valueOf throw
		// IllegalArgumentException. Names other than these three change nothing here after the
		// base call.
		if (parameter.get_name().equals("errorReaction")) {
			errorSystemFunctionModel.setErrorReaction(EErrorReaction.valueOf(parameter.get_value()));
		} else if (parameter.get_name().equals("errorSystemfunction")) {
			errorSystemFunctionModel.setErrorSystemFunction(ESystemFunctionList.valueOf(parameter.get_value()));
		} else if (parameter.get_name().equals("codePoint")) {
			// addParameters in this class does not write codePoint, yet an entry with that name
			// still updates the error model's code point; a non-numeric value makes parseLong
			// throw NumberFormatException.
			errorSystemFunctionModel.setCodePoint(Long.parseLong(parameter.get_value()));
		}
		
	}
}
