package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Interface of the instance configuration list.
 * 
 */
public interface IInstanceConfigurationList extends Serializable {

	/**
	 * Get the function reference list.
	 * 
	 * @return The function reference list.
	 */
	public abstract ArrayList<IFunctionReference> getFunctionReference();

	/**
	 * Get the pointer offset list.
	 * 
	 * @return The pointer offset list.
	 */
	public abstract ArrayList<IExternalReference> getPointerOffsets();

	/**
	 * Get the variable initializer list.
	 * 
	 * @return The variable initializer list.
	 */
	public abstract ArrayList<IVariableInitializer> getVariableInitializers();

}
