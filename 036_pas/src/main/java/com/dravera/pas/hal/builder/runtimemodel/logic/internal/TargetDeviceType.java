/*
 * Pairs a channel ID with the target device to compile for that channel. The online change backend
 * reads both values as it compiles each channel in turn, and only code in this package can create
 * instances.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;

public class TargetDeviceType {

	private EChannelIDs chid;
	private ETargetDevice targetDeviceType;
	
	TargetDeviceType(EChannelIDs aChid, ETargetDevice targetDevice ) {
		chid = aChid;
		targetDeviceType = targetDevice;
	}

	public EChannelIDs getChid() {
		return chid;
	}

	public ETargetDevice getTargetDeviceType() {
		return targetDeviceType;
	}
}
