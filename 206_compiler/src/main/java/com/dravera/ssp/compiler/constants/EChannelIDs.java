package com.dravera.ssp.compiler.constants;

/**
 * The two channels of the controller; each compiles its code with its own tool chain.
 */
public enum EChannelIDs
{
	CHANNEL_A,
	CHANNEL_B
}
