package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.Serializable;

/**
 * A call of the runtime's error system function: which function is called, the error code it
 * reports, the reaction it asks for and the code point the error is reported at.
 */
public interface IErrorSystemFunctionModel extends Serializable {

	ESystemFunctionList getErrorSystemFunction();

	void setErrorSystemFunction(ESystemFunctionList errorSystemFunction);

	ESystemErrorCodeList getErrorCode();

	void setErrorCode(ESystemErrorCodeList errorCode);

	EErrorReaction getErrorReaction();

	void setErrorReaction(EErrorReaction errorReaction);

	long getCodePoint();

	void setCodePoint(long codePoint);
}
