package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.util.List;

/**
 * The error that prevented aligning the data of one POU.
 */
public interface IMscPouDataErrorResult extends IMscPouDataResult {

	public abstract List<Exception> getErrors();
}
