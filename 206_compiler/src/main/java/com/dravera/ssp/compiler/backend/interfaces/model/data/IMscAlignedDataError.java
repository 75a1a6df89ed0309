package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.util.List;

/**
 * The errors that prevented aligning the instance data templates.
 */
public interface IMscAlignedDataError extends IMscAlignedDataResult {

	public List<Exception> getErrors();
}
