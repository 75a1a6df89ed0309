package com.dravera.ssp.compiler.backend.model.instanceTable;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableError;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of an instance table step that failed: the errors it reported.
 */
public class MscInstanceTableError extends BackendError implements IMscInstanceTableError {

	private static final long serialVersionUID = 1L;

	public MscInstanceTableError(List<? extends Exception> errors) {
		super(new ArrayList<Exception>(errors));
	}
}
