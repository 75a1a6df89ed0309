package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.constants.EChannelIDs;

import java.io.Serializable;

/**
 * Interface of the MSC instance table.
 * 
 */
public interface IMscInstanceTable extends IMscInstanceTableResult, Serializable {

	/**
	 * Get the flat instance table.
	 * 
	 * @return The flat instance table.
	 */
	public abstract IFlatInstanceTable getInstanceTable();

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
	 *            The new channel ID.
	 */
	public abstract void setChannelID(EChannelIDs channelAonly);

	/**
	 * The instance table's share of the name service configuration id; null when the backend
	 * gives none.
	 */
	public default Long getPartialLnsConfigCRC() {
		return null;
	}
}
