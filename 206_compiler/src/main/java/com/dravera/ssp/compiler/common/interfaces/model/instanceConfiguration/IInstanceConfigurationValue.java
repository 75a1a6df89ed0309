package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

import java.io.Serializable;

/**
 * A value the instance configuration sets in one instance: the path of the instance and the
 * local name of the variable in it.
 */
public interface IInstanceConfigurationValue extends Serializable {

	public abstract String getInstancePath();

	public abstract String getLocalName();
}
