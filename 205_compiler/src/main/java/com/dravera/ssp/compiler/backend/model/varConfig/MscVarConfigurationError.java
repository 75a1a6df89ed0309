package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationError;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a variable configuration step that failed: the errors it reported.
 */
public class MscVarConfigurationError extends BackendError implements IMscVarConfigurationError {

	private static final long serialVersionUID = 1L;

	public MscVarConfigurationError(List<? extends Exception> errors) {
		super(new ArrayList<Exception>(errors));
	}
}
