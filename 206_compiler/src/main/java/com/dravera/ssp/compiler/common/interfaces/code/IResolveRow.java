package com.dravera.ssp.compiler.common.interfaces.code;

import java.io.Serializable;

/**
 * The resolve row interface of binary code generation.
 * 
 */
public interface IResolveRow extends Serializable {

	/**
	 * Get the function ID.
	 * 
	 * @return The function ID.
	 */
	public abstract String getFunctionId();

	/**
	 * Set the function ID.
	 * 
	 * @param functionId
	 *            The function ID.
	 */
	public abstract void setFunctionId(String functionId);

	/**
	 * Get the offset location of this resolve row.
	 * 
	 * @return The offset location of this resolve row.
	 */
	public abstract long getOffset();

	/**
	 * Set the offset location of this resolve row.
	 * 
	 * @param offset
	 *            The new offset location of this resolve row.
	 */
	public abstract void setOffset(long offset);

	/**
	 * Get the addendum.
	 * 
	 * @return The addendum.
	 */
	public abstract long getAddendum();

	/**
	 * Set the addendum.
	 * 
	 * @param addendum
	 *            The new addendum.
	 */
	public abstract void setAddendum(long addendum);

	/**
	 * Get the algorithm type.
	 * 
	 * @return The algorithm type.
	 */
	public abstract int getAlgorithm();

	/**
	 * Set the algorithm type.
	 * 
	 * @param algorithm
	 *            The new algorithm type.
	 */
	public abstract void setAlgorithm(int algorithm);

}
