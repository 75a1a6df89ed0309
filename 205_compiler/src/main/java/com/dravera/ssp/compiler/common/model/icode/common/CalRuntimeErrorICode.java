/*
 * Models the instruction that reports a runtime error raised by a call. It owns one error
 * system-function model, built with the U32ERROR system function, the UNDEFINED_ERROR code, the
 * STOP reaction and the code point read at construction. The backend visitor takes over through
 * acceptMCodeVisitor. The error reaction and error code are written out as enum names by
 * addParameters and read back by setParameter, which also accepts a codePoint entry.
 */
package com.dravera.ssp.compiler.common.model.icode.common;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.List;

/**
 * Intermediate code instruction in case of a runtime error because of a call.
 * @see com.dravera.ssp.compiler.common.model.icode.IICode,
 * @see com.dravera.ssp.compiler.common.model.icode.AICode,
 * @see com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider,
 */
public class CalRuntimeErrorICode extends AICode implements IErrorSystemFunctionProvider {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = -5417381328115691564L;

    /**
     * Error system function model.
     */
	private final IErrorSystemFunctionModel errorSystemFunctionModel;

    /**
     * Creates a new {@link CalRuntimeErrorICode}.
     */
	public CalRuntimeErrorICode() {
      	 this.icodeType = EICodeTypes.CAL_RUNTIME_ERROR;
    	// The model gets the code point value that getCodePoint returns at this moment; a later
    	// codePoint parameter reaches the model only through setParameter below.
    	this.errorSystemFunctionModel = new ErrorSystemFunctionModel(  ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
    																		ESystemErrorCodeList.UNDEFINED_ERROR,
    																		EErrorReaction.STOP,
    																		this.getCodePoint());
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.IICode#acceptMCodeVisitor(com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor)
     */
	@Override
	public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
		// Double dispatch: the visitor picks its handling for this instruction type, and any
		// InternalCompilerBackendException it throws passes through unchanged.
		visitor.visitCalRuntimeErrorICode(this);
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider#getErrorSystemFunction()
     */
	@Override
	public IErrorSystemFunctionModel getErrorSystemFunction() {
		return this.errorSystemFunctionModel;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.common.model.icode.AICode#addParameters(java.util.List)
	 */
	@Override
	protected void addParameters(List<IILParameter> parameters) {
		super.addParameters(parameters);

		// Numbering continues after the superclass entries; for example, if the superclass added
		// two, errorReaction gets index 2 and errorCode gets index 3.
		int index = parameters.size();
		// Stored by enum constant name, so renaming an EErrorReaction constant breaks reading back
		// saved parameters.
		parameters.add(new Parameter(this.errorSystemFunctionModel.getErrorReaction().name(),String.class.getName(),index++,"errorReaction"));
		parameters.add(new Parameter(this.errorSystemFunctionModel.getErrorCode().name(),String.class.getName(),index++,"errorCode"));
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.common.model.icode.AICode#setParameter(com.dravera.ssp.compiler.common.interfaces.IILParameter)
	 */
	@Override
	protected void setParameter(IILParameter parameter)
	{
		// Every parameter is first offered to the superclass, so shared fields are restored before
		// the names handled here are checked.
		super.setParameter(parameter);
		if (parameter.get_name().equals("errorReaction")){
			// valueOf throws IllegalArgumentException when the stored name matches no constant.
			this.errorSystemFunctionModel.setErrorReaction(EErrorReaction.valueOf(parameter.get_value()));
		}
		else if (parameter.get_name().equals("errorCode")){
			this.errorSystemFunctionModel.setErrorCode(ESystemErrorCodeList.valueOf(parameter.get_value()));
		}
		else if (parameter.get_name().equals("codePoint")){
			// Long.parseLong throws NumberFormatException when the value is not a decimal long.
			this.errorSystemFunctionModel.setCodePoint(Long.parseLong(parameter.get_value()));
		}
	}
}
