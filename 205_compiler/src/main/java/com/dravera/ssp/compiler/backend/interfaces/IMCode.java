package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;

import java.io.Serializable;
import java.util.List;

/**
 * The machine code of one intermediate code instruction: its binary, where it lies in the POU's
 * code and the system functions it calls.
 */
public interface IMCode extends Serializable {

	/**
	 * Builds the machine code for the instruction.
	 */
	void generateCode(IIcode iCode) throws InternalCompilerBackendException;

	List<Integer> getBinaryCode();

	int getBinarySize();

	IMCodeLocation getLocation();

	/**
	 * The system function calls in the code, each with the offset of its address operand.
	 */
	ISystemFunctionList getSystemFunctionList();
}
