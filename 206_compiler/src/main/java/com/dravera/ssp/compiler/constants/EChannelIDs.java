package com.dravera.ssp.compiler.constants;

/**
 * The two channels of the controller; each compiles its code with its own tool chain.
 */
public enum EChannelIDs
{
	CHANNEL_A(1),
	CHANNEL_B(2);

	/**
	 * The channel id written as chid into the controller documents; 0 is no channel.
	 */
	private final long channelNumber;

	EChannelIDs(long channelNumber)
	{
		this.channelNumber = channelNumber;
	}

	public long getChannelNumber()
	{
		return channelNumber;
	}
}
