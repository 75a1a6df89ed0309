/*
 * Models a modulo instruction of the intermediate code, with an error model fixed to the
 * modulo-by-zero code for every datatype. The constructor builds that model, and addParameters
 * appends its reaction and system function after the base entries. setParameter restores entries
 * of the same names into the model.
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
 * Modulo ICode.
 */
public class ModICode extends AICodeWithDatatype implements IErrorSystemFunctionProvider {

    private static final long serialVersionUID = -4738205768795904337L;

    /**
     * Final reference to a mutable model: setParameter changes it in place, and
     * getErrorSystemFunction returns this same object.
     */
    private final IErrorSystemFunctionModel errorSystemFunctionModel;

    public ModICode() {
        this(TypeEnumeration.UNDEFINED);
    }

    public ModICode(final TypeEnumeration type) {
        // The base constructor runs first, so getCodePoint below reads the value as it stands
        // right after it.
        super(type);

        icodeType = EICodeTypes.MOD;

        errorSystemFunctionModel = new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
                ESystemErrorCodeList.MODULO_THROUGH_ZERO, EErrorReaction.STOP, getCodePoint());

    }

    @Override
    public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
        visitor.visitModICode(this);
    }

    @Override
    public IErrorSystemFunctionModel getErrorSystemFunction() {
        return errorSystemFunctionModel;
    }
    
    @Override
	public void addParameters(List<IILParameter> parameters) {

		// Calling super first keeps the base entries ahead of the two appended here.
		super.addParameters(parameters);
		
		Parameter parameter;

		parameter = new Parameter(errorSystemFunctionModel.getErrorReaction().name(), String.class.getName(), 2L, "errorReaction");
		parameters.add(parameter);

		// Written with name() so that ESystemFunctionList.valueOf in setParameter can turn it back
		// into the same constant.
		parameter = new Parameter(errorSystemFunctionModel.getErrorSystemFunction().name(), String.class.getName(), 3L, "errorSystemfunction");
		parameters.add(parameter);

	}

	@Override
	public void setParameter(IILParameter parameter) {
		
		super.setParameter(parameter);

		// Each name is tested after the base call has seen the parameter; names other than these
		// three change nothing more here. A malformed codePoint value makes Long.parseLong throw
		// NumberFormatException.
		if (parameter.get_name().equals("errorReaction")) {
			errorSystemFunctionModel.setErrorReaction(EErrorReaction.valueOf(parameter.get_value()));
		} else if (parameter.get_name().equals("errorSystemfunction")) {
			errorSystemFunctionModel.setErrorSystemFunction(ESystemFunctionList.valueOf(parameter.get_value()));
		} else if (parameter.get_name().equals("codePoint")) {
			errorSystemFunctionModel.setCodePoint(Long.parseLong(parameter.get_value()));
		}
		
	}


}
