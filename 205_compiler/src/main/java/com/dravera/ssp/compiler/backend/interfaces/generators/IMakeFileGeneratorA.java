package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;

/**
 * Collects instance headers and ICR code files and compiles them in a single run. Adding a file
 * can fail with BackendControllerException. execute() reports success as a boolean.
 */
public interface IMakeFileGeneratorA {

	void setWorkingDirectory(String absoluteWorkingDirectory);
	
	void addHeader(IInstanceHeaderFile instanceHeaderTemplate) throws BackendControllerException;
	void addIcrCode(IIcrCodeFile iciRCoDeFile) throws BackendControllerException;
	
	/**
	 * executes a compiler process to compile everything together and stores the compiled c code.
	 */
	boolean execute() throws BackendControllerException;
}
