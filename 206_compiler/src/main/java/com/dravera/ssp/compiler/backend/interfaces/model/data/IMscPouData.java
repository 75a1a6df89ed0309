package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.constants.EChannelIDs;

/**
 * The resulting MSC POU data of any fbd POU.
 * 
 */
public interface IMscPouData extends IMscPouDataResult {

	/**
	 * Get the data access ID.
	 * 
	 * @return The data access ID.
	 */
	public abstract String getDataAccessID();

	/**
	 * Get the POU data.
	 * 
	 * @return The POU data.
	 */
	public abstract String getPouData();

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
	public abstract void setChannelID(EChannelIDs channelAonly);

	/**
	 * Get the descriptor data list.
	 * 
	 * @return The descriptor data list.
	 */
	public abstract IBackendDescriptorDataList getDescriptorDataList();

	/**
	 * The POU type name of the POU's name service lookup; null when the backend gives none.
	 */
	public default String getLnsTypeName() {
		return null;
	}

	/**
	 * The name service nodes of the POU's data; null when the backend gives none.
	 */
	public default java.util.Collection<IPouLnsNode> getLnsNodeList() {
		return null;
	}

	/**
	 * The POU data's share of the name service configuration id; null when the backend gives none.
	 */
	public default Long getPartialLnsConfigCRC() {
		return null;
	}
}
