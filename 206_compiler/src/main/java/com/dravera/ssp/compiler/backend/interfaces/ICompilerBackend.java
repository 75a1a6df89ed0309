package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.common.errors.CompilerException;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.util.Collection;

/**
 * The main interface of the backend to start the code generators.
 * 
 */
public interface ICompilerBackend {

	/**
	 * Compile the given frontend outputs.
	 * 
	 * @param target
	 *            The target controller.
	 * @param backendName
	 *            The name of the backend
	 * @param frontendOutputs
	 *            The frontend outputs to compile.
	 * @return The backend results.
	 * @throws CompilerException
	 *             An exception is thrown if the backend results could not be
	 *             provided.
	 */
	public abstract IBackendOutput compile(EBackendTypes target, String backendName,
	                                       final Collection<IFrontendOutput> frontendOutputs)
	                                                                                   throws CompilerException;

	/**
	 * Compile the given frontend outputs.
	 * 
	 * @param target
	 *            The target controller.
	 * @param backendName
	 *            The name of the backend
	 * @param backendInput
	 *            The frontend result to compile.
	 * @return The backend results.
	 * @throws CompilerException
	 *             An exception is thrown if the backend results could not be
	 *             provided.
	 */
	public abstract IBackendOutput compile(EBackendTypes target, String backendName,
	                                       IBackendInput backendInput) throws CompilerException;

}
