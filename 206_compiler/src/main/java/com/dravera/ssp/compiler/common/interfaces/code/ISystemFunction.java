package com.dravera.ssp.compiler.common.interfaces.code;

import com.dravera.ssp.compiler.constants.ESystemFunctionList;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.io.Serializable;
import java.util.List;

/**
 * The interface of one system function.
 * 
 */
public interface ISystemFunction extends Serializable {

	/**
	 * Get the name.
	 * 
	 * @return The name.
	 */
	public abstract String getName();

	/**
	 * Get the system function list.
	 * 
	 * @return The system function list.
	 */
	public abstract ESystemFunctionList getSystemFunctionList();

	/**
	 * Get the signature.
	 * 
	 * @return The signature.
	 */
	public abstract List<ETypeData> getSignature();

}
