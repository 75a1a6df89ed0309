/*
 * Models a subtraction instruction of the intermediate code whose datatype picks the runtime error
 * it reports. The constructor builds an error model with reaction STOP. addParameters appends that
 * model's reaction and system function as enum names after the base class's entries, and
 * setParameter reads entries of the same names back into the model. Passing those two entries from
 * addParameters to setParameter one by one restores the two settings.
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
 * Sub ICode.
 * 
 */
public class SubICode extends AICodeWithDatatype implements IErrorSystemFunctionProvider {

    private static final long serialVersionUID = 6182580899679624589L;

    /**
     * Held for the whole life of the node and changed in place by setParameter; callers of
     * getErrorSystemFunction see those changes.
     */
    private final IErrorSystemFunctionModel errorSystemFunctionModel;

    public SubICode() {
        // UNDEFINED fails the REAL/LREAL test, so this node reports the out-of-range code.
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * initializes a new instance of {@link SubICode}.
     * 
     * @param type
     *            REAL, INT, DINT
     */
    public SubICode(final TypeEnumeration type) {
        super(type);

        icodeType = EICodeTypes.SUB;

        // Only the two floating-point types select the overflow code; INT, DINT and every other
        // value take the else branch.
        if (type == TypeEnumeration.REAL || type == TypeEnumeration.LREAL) {

            errorSystemFunctionModel = new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
                    ESystemErrorCodeList.FLOATING_POINT_OVERFLOW, EErrorReaction.STOP, getCodePoint());

        } else {

            errorSystemFunctionModel = new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
                    ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE, EErrorReaction.STOP, getCodePoint());
        }

    }

    @Override
    public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
        visitor.visitSubICode(this);
    }

    @Override
    public IErrorSystemFunctionModel getErrorSystemFunction() {
        return errorSystemFunctionModel;
    }
    
    @Override
	public void addParameters(List<IILParameter> parameters) {

		super.addParameters(parameters);
		
		Parameter parameter;

		// The name() output here is what EErrorReaction.valueOf expects in setParameter, so the
		// two stay in step as long as the entry names match.
		parameter = new Parameter(errorSystemFunctionModel.getErrorReaction().name(), String.class.getName(), 2L, "errorReaction");
		parameters.add(parameter);

		parameter = new Parameter(errorSystemFunctionModel.getErrorSystemFunction().name(), String.class.getName(), 3L, "errorSystemfunction");
		parameters.add(parameter);

	}

	@Override
	public void setParameter(IILParameter parameter) {
		
		super.setParameter(parameter);

		// Names are compared case-sensitively. codePoint is not written by this class but still
		// updates the model, and a non-numeric value makes parseLong throw NumberFormatException.
		if (parameter.get_name().equals("errorReaction")) {
			errorSystemFunctionModel.setErrorReaction(EErrorReaction.valueOf(parameter.get_value()));
		} else if (parameter.get_name().equals("errorSystemfunction")) {
			errorSystemFunctionModel.setErrorSystemFunction(ESystemFunctionList.valueOf(parameter.get_value()));
		} else if (parameter.get_name().equals("codePoint")) {
			errorSystemFunctionModel.setCodePoint(Long.parseLong(parameter.get_value()));
		}
		
	}



}
