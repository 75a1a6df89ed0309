/*
 * Plain holder that pairs a POU instance name with its SSP ID; both values stay null until their
 * setters run.
 */
package com.dravera.ssp.compiler.common.model.runtimeConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IPouInstanceName;

public class PouInstanceName implements IPouInstanceName {
	private static final long serialVersionUID = 8804137364094403826L;
	private String name;
	private String sspId;
			
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSspId() {
		return sspId;
	}
	public void setSspId(String sspId) {
		this.sspId = sspId;
	}

}
