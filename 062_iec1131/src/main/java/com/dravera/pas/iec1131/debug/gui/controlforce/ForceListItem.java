/*
 * Holds one device's gateway id, device name and force jobs, as built by getForceItems.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;

import java.util.ArrayList;
import java.util.List;

public class ForceListItem {

	String _deviceName;
	String _gatewayEntityId;
	List<ForceJob> _jobs = new ArrayList<>();

	public ForceListItem(String gatewayEntityId, String deviceName, List<ForceJob> jobs) {
		_deviceName = deviceName;
		_gatewayEntityId = gatewayEntityId;
		_jobs = jobs;
	}

	/**
	 * Returns the job list given to the constructor, not a copy, so changes to it are visible to
	 * every holder.
	 */
	public List<ForceJob> getChildren() {
		return _jobs;
	}
	
	public String getGatewayId(){
		return _gatewayEntityId;
	}
	public String getDeviceName(){
		return _deviceName;
	}
}
