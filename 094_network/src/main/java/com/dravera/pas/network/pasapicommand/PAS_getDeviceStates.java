package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * This class extends the AbstractDeviceCommand which actually presents the basic
 * data required to make a command. It reads a led state of a device by calling
 * the LedStatesManager method with the requested state name.
 * 
 * Parameters (may not be all): (StateToGet (string) , DeviceName (string))
 * Return values: (DeviceDetails (string) , MethodResult, MethodMessage (string))
 */
public class PAS_getDeviceStates extends AbstractDeviceCommand {

	/**
	 * This method is implemented to return the namespace of the command.
	 * 
	 * @return String to be added
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.getDeviceState";
	}

	/**
	 * This method is implemented to provide a null return value.
	 * 
	 * @return Map
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * This method is implemented to act on the data that was passed as the method
	 * parameters and returns the result set.
	 * 
	 * @return Map that holds the requested device state
	 */
	@Override
	public Map<String, Object> startCommand() {
		String m_strDeviceKey = null;
		Method getState;

		Activator.getLogger().debug("Start PAS_getDeviceStates :: startCommand () method.");
		/*
		 * Return parameter
		 */
		Map<String, Object> auiMethodResult = new HashMap<String, Object>();
		Object oTemp;
		/*
		 * Attempt to access the parameter data and if it exists get the string value
		 */
		String strStateToGet = (String) getParamData().get("StateToGet");
		String strDeviceName = (String) getParamData().get("DeviceName");

		try {

			// the requested state is the name of a LedStatesManager method taking the device name
			Class[] param = new Class[1];
			param[0] = String.class;
			getState = (LedStatesManager.class.getMethod(strStateToGet, param));
			oTemp = getState.invoke(LedStatesManager.instance(), strDeviceName);
			if (oTemp instanceof String) {
				m_strDeviceKey = (String) getState.invoke(LedStatesManager.instance(), strDeviceName);
			} else if (oTemp == null) {
				m_strDeviceKey = new String("-1");
			} else {
				Integer oResult = new Integer(oTemp.toString());
				m_strDeviceKey = oResult.toString();
			}
			auiMethodResult.put("MethodResult", true);
			auiMethodResult.put("MethodMessage", "Get device state " + strStateToGet + " succeeded ");
			// Get data
			auiMethodResult.put("DeviceDetails", m_strDeviceKey);
		} catch (NoSuchMethodException notFound) {
			ExceptionLogger.logException(notFound);
			Activator.getLogger().debug(notFound.getMessage());
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Failed to get State " + strStateToGet + "see api document for valid states");
			auiMethodResult.put("DeviceDetails", "-1");
		} catch (Exception E) {
			ExceptionLogger.logException(E);
			Activator.getLogger().debug(E.getMessage());
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Failed to retrieve led State");
			auiMethodResult.put("DeviceDetails", "-1");
		}

		Activator.getLogger().debug("End PAS_getDeviceStates :: startCommand () method.");
		return auiMethodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
