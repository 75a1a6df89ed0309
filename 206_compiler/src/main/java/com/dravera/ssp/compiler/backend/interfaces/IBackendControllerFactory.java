package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.constants.CompilerID;

/**
 * Creates the backend controller for one compiler tool chain. The implementation is found by
 * name at run time (see FactoryGenerator).
 */
public interface IBackendControllerFactory {

	public abstract ICompilerBackend createBackendController(CompilerID compiler);
}
