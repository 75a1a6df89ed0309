package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationError;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a local name service configuration step that failed: the errors it reported.
 */
public class MscLnsConfigurationError extends BackendError implements IMscLnsConfigurationError {

	private static final long serialVersionUID = 1L;

	public MscLnsConfigurationError(List<? extends Exception> errors) {
		super(new ArrayList<Exception>(errors));
	}
}
