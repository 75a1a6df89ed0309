package com.dravera.pas.device.plc.interfaces;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.PLCResult;
import com.dravera.pas.platform.online.logic.PlcService;

import java.util.List;

/**
 * A PLC function (start, stop) executed on the tasks of the given devices.
 */
public interface IPlcFunction {

	/**
	 * Execute the function on the given devices.
	 */
	PlcService.State execute(List<Device> destinationDevices);

	/**
	 * The result of the function per device task.
	 */
	List<PLCResult> getPlcResults();

	/**
	 * The name of the called function.
	 */
	String getFunctionCall();
}
