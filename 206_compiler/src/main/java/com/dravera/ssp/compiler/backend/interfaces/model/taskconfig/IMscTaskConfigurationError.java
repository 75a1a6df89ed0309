package com.dravera.ssp.compiler.backend.interfaces.model.taskconfig;

import java.util.List;

/**
 * The errors that prevented generating the task configuration.
 */
public interface IMscTaskConfigurationError extends IMscTaskConfigurationResult {

	public List<Exception> getErrors();
}
