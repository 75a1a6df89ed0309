/*
 * Holds the four values of an error system function call as plain mutable fields. Either
 * constructor fills them, and the setters can overwrite any of them later. No value is checked, so
 * null enums are stored as given.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

import com.dravera.ssp.compiler.constants.ESystemFunctionList;

/**
 * The data of one call of the runtime's error system function.
 */
public class ErrorSystemFunctionModel implements IErrorSystemFunctionModel {

	/**
	 * Kept fixed because the interface extends Serializable; changing it makes models serialized
	 * earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private ESystemFunctionList errorSystemFunction;

	private ESystemErrorCodeList errorCode;

	private EErrorReaction errorReaction;

	/**
	 * Stored as a long, so values beyond the int range fit.
	 */
	private long codePoint;

	/**
	 * A call of the u32 error function with the STOP reaction, the one every caller passes.
	 */
	public ErrorSystemFunctionModel(ESystemErrorCodeList errorCode) {
		// The code point starts at 0 here, so a caller that knows where the error is reported sets
		// it afterwards through setCodePoint.
		this(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR, errorCode, EErrorReaction.STOP, 0);
	}

	public ErrorSystemFunctionModel(ESystemFunctionList errorSystemFunction, ESystemErrorCodeList errorCode,
			EErrorReaction errorReaction, long codePoint) {
		this.errorSystemFunction = errorSystemFunction;
		this.errorCode = errorCode;
		this.errorReaction = errorReaction;
		this.codePoint = codePoint;
	}

	@Override
	public ESystemFunctionList getErrorSystemFunction() {
		return errorSystemFunction;
	}

	@Override
	public void setErrorSystemFunction(ESystemFunctionList errorSystemFunction) {
		this.errorSystemFunction = errorSystemFunction;
	}

	@Override
	public ESystemErrorCodeList getErrorCode() {
		return errorCode;
	}

	@Override
	public void setErrorCode(ESystemErrorCodeList errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public EErrorReaction getErrorReaction() {
		return errorReaction;
	}

	@Override
	public void setErrorReaction(EErrorReaction errorReaction) {
		this.errorReaction = errorReaction;
	}

	@Override
	public long getCodePoint() {
		return codePoint;
	}

	@Override
	public void setCodePoint(long codePoint) {
		this.codePoint = codePoint;
	}
}
