package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import java.util.List;

/**
 * The errors that prevented generating the instance table.
 */
public interface IMscInstanceTableError extends IMscInstanceTableResult {

	public List<Exception> getErrors();
}
