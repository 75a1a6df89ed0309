package com.dravera.ssp.compiler.backend.model.taskconfig;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationError;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a task configuration step that failed: the errors it reported.
 */
public class MscTaskConfigurationError extends BackendError implements IMscTaskConfigurationError {

	private static final long serialVersionUID = 1L;

	public MscTaskConfigurationError(List<? extends Exception> errors) {
		super(new ArrayList<Exception>(errors));
	}
}
