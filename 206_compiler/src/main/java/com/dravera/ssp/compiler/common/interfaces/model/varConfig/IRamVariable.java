package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import java.io.Serializable;

/**
 * A RAM variable of an instance that gets its initial data at start-up: offset in the instance,
 * size and the data as hex text.
 */
public interface IRamVariable extends Serializable {

	public long getOffsetInInstance();

	public long getSize();

	public String getData();
}
