/*
 * Pairs a channel ID with a backend type; the package-private constructor and fields limit
 * creation and changes to classes in this package.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.EChannelIDs;

public class ChannelBackendTypes {
	
	EChannelIDs chid;
	EBackendTypes backendType;
	
	
	ChannelBackendTypes(EChannelIDs chid,EBackendTypes backendType){
		this.chid = chid;
		this.backendType = backendType;
	}


	public EChannelIDs getChid() {
		return chid;
	}


	public EBackendTypes getBackendType() {
		return backendType;
	}

}
