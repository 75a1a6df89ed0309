/*
 * Serializable contract for one intermediate-code instruction: its EICodeTypes kind, instruction
 * number, code point, and a parameter list that can be read and written back.
 */
package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

import java.io.Serializable;
import java.util.List;

public interface IIcode extends Serializable
{
	EICodeTypes getICodeType();
	long getInstructionNumber();
	void setInstructionNumber(int instructionNumber);
	long getCodePoint();
	void setCodePoint(int codePoint);
	List<IILParameter> getParameters();
	void setParameters(List<IILParameter> parameters);
}
