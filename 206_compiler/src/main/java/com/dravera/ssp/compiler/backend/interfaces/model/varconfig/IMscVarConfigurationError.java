package com.dravera.ssp.compiler.backend.interfaces.model.varconfig;

import java.util.List;

/**
 * The errors that prevented generating the variable configuration.
 */
public interface IMscVarConfigurationError extends IMscVarConfigurationResult {

	public List<Exception> getErrors();
}
