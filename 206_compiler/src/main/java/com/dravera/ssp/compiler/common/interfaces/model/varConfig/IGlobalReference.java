package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import java.io.Serializable;

/**
 * A pointer in an instance that must be set to a variable of the global instance: where it lies
 * in the local instance and where its target lies in the global instance.
 */
public interface IGlobalReference extends Serializable {

	public long getOffsetInGlobalInstance();

	public long getOffsetInLocalInstance();
}
