package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.io.Serializable;

/**
 * Result of aligning the data of one POU: the data itself or the error that prevented it.
 */
public interface IMscPouDataResult extends Serializable {

	public abstract String getPouName();
}
