/*
 * Holds no state and forwards each ILocationInformation call unchanged to the single
 * LocationService instance, returning its result as is, null included. Because every wrapper talks
 * to the same instance, all wrappers share one set of configured providers. Its public no-argument
 * constructor lets the service be obtained as a plain object rather than through getInstance.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Map;

public class LocationServiceWrapper implements ILocationInformation {

	/**
	 * Creating a wrapper sets up no providers; LocationService is loaded and configured on the
	 * first forwarded call, when getInstance is first reached.
	 */
	public LocationServiceWrapper() {
		super();
	}

	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project, PilzDevice device) {
		return LocationService.getInstance().getAllLocationInformation(project, device);
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, IMVariable variable) {
		return LocationService.getInstance().getLocationInformation(project, key, variable);
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, String deviceName) {
		return LocationService.getInstance().getLocationInformation(project, key, deviceName);
	}

	@Override
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project, PilzDevice device) {
		return LocationService.getInstance().getAllCodeMappings(project, device);
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, Link target) {
		return LocationService.getInstance().getLocationInformation(project, key, target);
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, String target) {
		// Goes through the device-name shortcut in LocationService, so the target is looked up as
		// a HARDWARE device name.
		return LocationService.getInstance().getLocationInformation(project, target);
	}

	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project) {
		return LocationService.getInstance().getAllLocationInformation(project);
	}

	@Override
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project) {
		return LocationService.getInstance().getAllCodeMappings(project);
	}

}
