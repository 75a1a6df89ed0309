package com.dravera.ssp.compiler.backend.errors;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the backend's error results: the exceptions that stopped a generator.
 */
public class BackendError implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Exception> errors;

	public BackendError(final List<Exception> errors) {
		this.errors = errors;
	}

	public List<Exception> getErrors() {
		return errors;
	}
}
