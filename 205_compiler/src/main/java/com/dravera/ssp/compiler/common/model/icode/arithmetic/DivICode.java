/*
 * Models a division instruction of the intermediate code; every datatype gets the same
 * division-by-zero error code in its error model. The constructor builds that model, and
 * addParameters appends its reaction and system function as enum names after the base entries.
 * setParameter writes matching entries back into the model, so both methods depend on the same
 * entry names.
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

public class DivICode extends AICodeWithDatatype implements IErrorSystemFunctionProvider {

	private static final long serialVersionUID = -7180828237691724911L;

	/**
	 * Public per-instance constants naming the two error codes tied to division. The error model
	 * built in the constructor starts with divisionByZeroCode's value, not outOfRangeCode's.
	 */
	public final ESystemErrorCodeList divisionByZeroCode = ESystemErrorCodeList.DIVISION_THROUGH_ZERO;
	public final ESystemErrorCodeList outOfRangeCode = ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE;

	private final IErrorSystemFunctionModel errorSystemFunctionModel;

	/**
	 * initializes a new instance of {@link DivICode}.
	 */
	public DivICode() {
		// UNDEFINED here has no effect on the error code, since the constructor below does not
		// branch on the type.
		this(TypeEnumeration.UNDEFINED);
	}

	/**
	 * initializes a new instance of {@link DivICode}.
	 * 
	 * @param type
	 *            REAL, DINT,INT,...
	 */
	public DivICode(final TypeEnumeration type) {
		super(type);

		icodeType = EICodeTypes.DIV;

		// The code point is taken from getCodePoint at this moment; a later codePoint entry given
		// to setParameter is what updates it.
		errorSystemFunctionModel = new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
				ESystemErrorCodeList.DIVISION_THROUGH_ZERO, EErrorReaction.STOP, getCodePoint());

	}

	@Override
	public IErrorSystemFunctionModel getErrorSystemFunction() {
		return errorSystemFunctionModel;
	}

	@Override
	public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitDivICode(this);
	}
	
	@Override
	public void addParameters(List<IILParameter> parameters) {

		super.addParameters(parameters);
		
		Parameter parameter;

		// The entry names here must match those tested in setParameter, because the enum name()
		// value written here is what valueOf reads back there.
		parameter = new Parameter(errorSystemFunctionModel.getErrorReaction().name(), String.class.getName(), 2L, "errorReaction");
		parameters.add(parameter);

		parameter = new Parameter(errorSystemFunctionModel.getErrorSystemFunction().name(), String.class.getName(), 3L, "errorSystemfunction");
		parameters.add(parameter);

	}

	@Override
	public void setParameter(IILParameter parameter) {
		
		super.setParameter(parameter);

		// Exact, case-sensitive comparison. An unknown enum name throws IllegalArgumentException
		// from valueOf, and a non-numeric codePoint makes parseLong throw NumberFormatException.
		if (parameter.get_name().equals("errorReaction")) {
			errorSystemFunctionModel.setErrorReaction(EErrorReaction.valueOf(parameter.get_value()));
		} else if (parameter.get_name().equals("errorSystemfunction")) {
			errorSystemFunctionModel.setErrorSystemFunction(ESystemFunctionList.valueOf(parameter.get_value()));
		} else if (parameter.get_name().equals("codePoint")) {
			errorSystemFunctionModel.setCodePoint(Long.parseLong(parameter.get_value()));
		}
		
	}

}
