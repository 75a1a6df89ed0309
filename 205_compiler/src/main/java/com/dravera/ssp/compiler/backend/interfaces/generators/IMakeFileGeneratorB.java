package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;

/**
 * Like IMakeFileGeneratorA, but it takes only C code listings. Adding cannot throw; only execute()
 * can.
 */
public interface IMakeFileGeneratorB {

	void setWorkingDirectory(String absoluteWorkingDirectory);

	void add(ICCodeListing codeFile);

	/**
	 * executes a compiler process to compile the CCodeListing files and stores the compiled c code.
	 */
	boolean execute() throws BackendControllerException;
}
