package com.dravera.ssp.compiler.backend.interfaces.model.code;

import java.util.List;

/**
 * The error that prevented generating the code of one POU.
 */
public interface IMscPouCodeError extends IMscPouCodeResult {

	public abstract List<Exception> getErrors();
}
