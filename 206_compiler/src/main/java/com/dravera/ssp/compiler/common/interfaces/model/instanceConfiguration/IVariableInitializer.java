package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

/**
 * A single variable initializer element of the instance configuration table.
 * 
 */
public interface IVariableInitializer extends IInstanceConfigurationValue {

	/**
	 * Get the initializer.
	 * 
	 * @return The initializer.
	 */
	public abstract IInitializer getInitializer();

}
