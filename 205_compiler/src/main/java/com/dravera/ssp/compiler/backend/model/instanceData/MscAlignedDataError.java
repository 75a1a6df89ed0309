package com.dravera.ssp.compiler.backend.model.instanceData;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataError;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a data alignment that failed: the errors it reported.
 */
public class MscAlignedDataError extends BackendError implements IMscAlignedDataError {

	private static final long serialVersionUID = 1L;

	public MscAlignedDataError(List<? extends Exception> errors) {
		super(new ArrayList<Exception>(errors));
	}
}
