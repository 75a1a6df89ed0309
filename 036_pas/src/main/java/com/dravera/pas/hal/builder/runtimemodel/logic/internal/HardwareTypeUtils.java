package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.CpcrUtils;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;

/**
 * Parses und evaluates the hardware types of a target system in string representation.
 */
public class HardwareTypeUtils {
	
	
	/**
	 * Creates the type mapping of the channel as TargetDeviceType
	 * 
	 * @param channelAType
	 *            description of the processor hardware type
	 * @param extInterface
	 *            used interface
	 * @return a list of mappings for both processor hardware types
	 */
	static TargetDeviceType[] getTargetDeviceTypes(String channelAType, int extInterface) {
		// Only the channel A type is resolved.
		ETargetDevice targetDeviceChannelA = CpcrUtils.getTargetDevice(channelAType, extInterface);

		// Both channels are on the same hardware platform (twin installation)
		TargetDeviceType[] targetDeviceTypes = new TargetDeviceType[] {
			new TargetDeviceType(EChannelIDs.CHANNEL_A, targetDeviceChannelA),
			new TargetDeviceType(EChannelIDs.CHANNEL_B, targetDeviceChannelA) };

		return targetDeviceTypes;
	}
}
