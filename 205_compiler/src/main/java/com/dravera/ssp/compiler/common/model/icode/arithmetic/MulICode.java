/*
 * Models a multiplication instruction of the intermediate code whose datatype decides which
 * runtime error code its error model carries. The constructor picks the code and builds the model
 * once. addParameters appends the model's reaction and system function as enum names after the
 * base entries, and setParameter reads entries of those names back into the same model.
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

public class MulICode extends AICodeWithDatatype implements IErrorSystemFunctionProvider {

	private static final long serialVersionUID = -6785336593775347088L;

	/**
	 * Mutable through setParameter despite the final reference; getErrorSystemFunction returns
	 * this object itself.
	 */
	private final IErrorSystemFunctionModel errorSystemFunctionModel;

	public MulICode() {
		// With UNDEFINED the type test below fails, so the error model gets the out-of-range code
		// rather than the floating-point one.
		this(TypeEnumeration.UNDEFINED);
	}

	/**
	 * initializes a new instance of {@link MulICode}.
	 * 
	 * @param type
	 *            REAL,DINT,INT
	 */
	public MulICode(final TypeEnumeration type) {
		super(type);

		icodeType = EICodeTypes.MUL;

		// Example: MulICode(TypeEnumeration.LREAL) records FLOATING_POINT_OVERFLOW, while
		// MulICode(TypeEnumeration.DINT) records
		// RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE; both start with reaction STOP.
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
		visitor.visitMulICode(this);
	}

	@Override
	public void addParameters(List<IILParameter> parameters) {

		super.addParameters(parameters);
		
		Parameter parameter;

		// The enum name is written as a String-typed entry so setParameter can rebuild the
		// constant with valueOf.
		parameter = new Parameter(errorSystemFunctionModel.getErrorReaction().name(), String.class.getName(), 2L, "errorReaction");
		parameters.add(parameter);

		parameter = new Parameter(errorSystemFunctionModel.getErrorSystemFunction().name(), String.class.getName(), 3L, "errorSystemfunction");
		parameters.add(parameter);

	}

	@Override
	public void setParameter(IILParameter parameter) {
		
		super.setParameter(parameter);

		// Unknown enum names throw IllegalArgumentException from valueOf. Names other than the
		// three tested here change nothing after the base call.
		if (parameter.get_name().equals("errorReaction")) {
			errorSystemFunctionModel.setErrorReaction(EErrorReaction.valueOf(parameter.get_value()));
		} else if (parameter.get_name().equals("errorSystemfunction")) {
			errorSystemFunctionModel.setErrorSystemFunction(ESystemFunctionList.valueOf(parameter.get_value()));
		} else if (parameter.get_name().equals("codePoint")) {
			errorSystemFunctionModel.setCodePoint(Long.parseLong(parameter.get_value()));
		}
		
	}

	@Override
	public IErrorSystemFunctionModel getErrorSystemFunction() {
		return errorSystemFunctionModel;
	}

}
