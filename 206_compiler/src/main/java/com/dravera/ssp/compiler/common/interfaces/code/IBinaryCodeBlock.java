package com.dravera.ssp.compiler.common.interfaces.code;

import java.io.Serializable;
import java.util.List;

/**
 * Interface of a binary code block.
 * 
 */
public interface IBinaryCodeBlock extends Serializable {

	/**
	 * Get the target device.
	 * 
	 * @return The target device.
	 */
	public String getTarget();

	/**
	 * Set the target device.
	 * 
	 * @param target
	 *            The target device.
	 */
	public void setTarget(String target);

	/**
	 * Get the binary code.
	 * 
	 * @return The binary code.
	 */
	public String getCode();

	/**
	 * Set the binary code.
	 * 
	 * @param code
	 *            The binary code.
	 */
	public void setCode(String code);

	/**
	 * Get the resolve rows of this binary code block.
	 * 
	 * @return The resolve rows of this binary code block.
	 */
	public List<IResolveRow> getResolveRows();

}
