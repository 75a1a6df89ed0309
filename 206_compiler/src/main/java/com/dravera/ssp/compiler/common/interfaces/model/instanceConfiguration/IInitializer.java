package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

import java.io.Serializable;

/**
 * Initial value of a variable set by the instance configuration, as written in the source.
 */
public interface IInitializer extends Serializable {

	public abstract String getValue();
}
