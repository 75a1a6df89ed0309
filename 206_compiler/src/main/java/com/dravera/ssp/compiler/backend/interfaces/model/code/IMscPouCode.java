package com.dravera.ssp.compiler.backend.interfaces.model.code;

import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.constants.EChannelIDs;

/**
 * The generated MSC code of any fbd POU.
 * 
 */
public interface IMscPouCode extends IMscPouCodeResult {

	/**
	 * Get the system function list.
	 * 
	 * @return The system function list.
	 */
	public abstract ISystemFunctionList getSystemFunctionList();

	/**
	 * Get the binary code.
	 * 
	 * @return The binary code.
	 */
	public abstract String getBinaryCode();

	/**
	 * Get the code access ID.
	 * 
	 * @return The code access ID.
	 */
	public abstract String getCodeAccessID();

	/**
	 * Get the channel ID.
	 * 
	 * @return The channel ID.
	 */
	public abstract EChannelIDs getChannelID();

	/**
	 * Set the channel ID.
	 * 
	 * @param channelAonly
	 *            The channel ID.
	 */
	public abstract void setChanneldID(EChannelIDs channelAonly);

	/**
	 * The stack the POU's code uses (bytes); 0 when the code generator gives no figure.
	 */
	public abstract long getStackUsage();
}
