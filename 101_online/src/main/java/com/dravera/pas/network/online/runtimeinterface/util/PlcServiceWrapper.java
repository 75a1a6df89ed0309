/*
 * Starts or stops a PLC application on a device through one PlcService held by a lazily created
 * singleton. The mode decides which gateway application id SSPIDutil resolves from the project and
 * device names: ST takes the St gateway id and FS the Fs gateway id, and the resolved id is passed
 * to the service.
 */
package com.dravera.pas.network.online.runtimeinterface.util;

import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

public class PlcServiceWrapper {

	/**
	 * Mode values accepted by startDevice and stopDevice.
	 */
	public static final int ST = 1;
	public static final int FS = 2;

	private PlcService _plcService = new PlcService();

	private static PlcServiceWrapper _instance;

	private PlcServiceWrapper() {
		//Private constructor, supposed to BLOCK instantiation if not in this class
	}

	public static PlcServiceWrapper instance() {
		if (_instance == null) {
			_instance = new PlcServiceWrapper();
		}
		return _instance;
	}

	/**
	 * Returns the state reported by PlcService.start; a mode other than ST or FS starts nothing
	 * and returns null.
	 */
	public PlcService.State startDevice(String projectName, String deviceName, int mode) {

		PlcService.State returnState = null;
		switch (mode) {

		case ST:
			String stGateway = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(projectName, deviceName);
			returnState = _plcService.start(stGateway);
			break;
		case FS:
			String fsGateway = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(projectName, deviceName);
			returnState = _plcService.start(fsGateway);
			break;
		}
		return returnState;

	}

	/**
	 * Returns the state reported by PlcService.stop; a mode other than ST or FS stops nothing and
	 * returns null.
	 */
	public PlcService.State stopDevice(String projectName, String deviceName, int mode) {

		PlcService.State returnState = null;
		switch (mode) {

		case ST:
			String stGateway = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(projectName, deviceName);
			returnState = _plcService.stop(stGateway);
			break;
		case FS:
			String fsGateway = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(projectName, deviceName);
			returnState = _plcService.stop(fsGateway);
			break;
		}
		return returnState;

	}

}
