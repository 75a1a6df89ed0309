/*
 * Maps a variable name to a device application id by walking from the variable to the resource it
 * belongs to, then to that resource's devices. The id is built from the active project's name and
 * the first device's name. A lazily created single instance serves the lookup and holds no other
 * state.
 */
package com.dravera.pas.platform.global.name.service;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.List;

public class GlobalNameService {

	private static GlobalNameService	_instance	= null;

	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static GlobalNameService getInstance() {
		if (_instance == null) {
			_instance = new GlobalNameService();
		}
		return _instance;
	}

	/**
	 * Resolves the device application id of the first device that runs the
	 * resource the given variable belongs to, or null if none is found.
	 */
	public String resolveLocalNameService(String varName) {
		IMAbstractVariable varInterface = RuntimeUtils.getVariable(varName);
		if (varInterface == null) {
			return null;
		}
		IMExecution resource = RuntimeUtils.getResource(varInterface);
		if (resource == null) {
			return null;
		}
		List<IMAbstractExecution> devices = RuntimeUtils.getDevice(resource);
		// An empty device list yields null. When several devices exist, only the first one is
		// used.
		if (devices.size() == 0) {
			return null;
		}
		String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		String deviceName = devices.get(0).getInterfaceName();
		String deviceApplicationId = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(projectName, deviceName);
		return deviceApplicationId;
	}
}
