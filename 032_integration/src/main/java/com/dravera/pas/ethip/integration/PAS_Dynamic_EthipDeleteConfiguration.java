/*
 * Deletes the ethip configuration of a named device through the platform's delete handler. It does
 * its own device lookup in the active project and refuses to delete while the device still reports
 * EtherNet/IP support for its order number and release cycle. deleteConfig wraps the configuration
 * in a selection, runs the handler and, on a true result, saves the whole project. Every outcome
 * of the delete comes back as a map with MethodResult and MethodMessage keys; the early rejections
 * use createNegativeResult instead.
 */
package com.dravera.pas.ethip.integration;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;

/**
*
* This class provides the PAS API Command to delete an Ethip configuration 
*
* 
*/


public class PAS_Dynamic_EthipDeleteConfiguration extends BasePASAPICommand{
	@Override
	public String getCommandNamespace() {
		// Namespace under which the API server routes calls to this command.
		return "pas.server.api.offline.dynamic.ethip.delete.configuration";
	}

	@Override
	public Map<String, Object> startCommand() {

		// find the device :
		String deviceName = (String) getParamData().get("DeviceName");
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		ISSPDevice device = EthipModelUtils.getDeviceByName(pasProject, deviceName);
		if (device == null) {
			// Example: device "D1" missing from project "P" gives "Could not find Device 'D1' in
			// the Project 'P'. ".
			return createNegativeResult(String.format("Could not find Device '%s' in the Project '%s'. ", deviceName, pasProject.getName()));
		}
		// check if this device supports ethip
		boolean isSupported = EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber());
		// This check is the reverse of the base class check: only a device without EtherNet/IP
		// support may lose its configuration.
		if (isSupported) {
			return createNegativeResult(String.format("Device '%s' supports Ethip for this ordernumber '%s' and this release cycle '%s', cannot delete!", device.getName(), device.getOrderNo(), device.getReleaseCycleNumber()));
		}
		
		// Get Ethip node
		EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(device);

		// Start logging comes after the early checks, so rejected calls leave no start or end
		// entry.
		Activator.getLogger().debug( "Start " + this.getClass().getName() + " :: startCommand() method.");
		
		Map<String, Object> result = new HashMap<String, Object>();
		
		//delete Ethip configuration
		result = deleteConfig(ethipConfig);
		
		Activator.getLogger().debug( "End " + this.getClass().getName() + " :: startCommand () method.");
		
		// The result comes from deleteConfig, so its keys are MethodResult and MethodMessage.
		return result;
	}

	/**
	 * 
	 * This method deletes an Ethip Configuration
	 * 
	 * @param ethipConfig the configuration to delete
	 * @return the method result and message
	 */
	private Map<String, Object> deleteConfig(EthipConfiguration ethipConfig)
	{
		//create a list with to delete elements
		List<PBaseObject> configList = new ArrayList<PBaseObject>();
		// A one-element list, so the handler sees only this configuration as selected.
		configList.add(ethipConfig);
		
		//create a deletehandler 
		PlatformDeleteHandler delete = new PlatformDeleteHandler();
		// The handler works on this selection, so it must be set before execute is called.
		delete.setSelection(new StructuredSelection(configList));

		Map<String, Object> result = new HashMap<String, Object>();

		//execute the deletehandler
		Object value;
		try {
			// The event carries no data; what gets deleted comes only from the selection set
			// above.
			value = delete.execute(new ExecutionEvent());
			// Only a non-null Boolean true counts as success; null or false goes to the failure
			// branch.
			if(value!= null && ((Boolean)value).booleanValue() == true) {
				IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
				// Saves everything through the project manager instead of calling saveResourceOf
				// on the removed configuration.
				pManager.save();

				result.put("MethodResult", Boolean.TRUE);
				// On success the message is the empty string, not null.
				result.put("MethodMessage", "");
				
				Activator.getLogger().debug(  "PAS_Dynamic_EthipDeleteConfiguration::startCommand() - Ethip config deleted successfully.");
			} else {
				String message="Ethip configuration deletion failed.";

				result.put("MethodResult", Boolean.FALSE); 
				// The message is fixed and gives no reason from the handler.
				result.put("MethodMessage", message);
				
				Activator.getLogger().debug("PAS_Dynamic_EthipDeleteConfiguration::startCommand() - " + message);
			}
		} catch (ExecutionException e) {
			// The exception is logged and turned into a false result instead of being thrown to
			// the API caller.
			ExceptionLogger.logException(e);

			String message="An error has occured while executing deleteoperation.";

			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", message);

			Activator.getLogger().debug("PAS_Dynamic_EthipDeleteConfiguration::startCommand() - " +  message);
		} 
		// Every branch fills both keys, so callers can read MethodResult and MethodMessage without
		// a null check.
		return result;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Inspection is not supported for this command.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Stopping is not supported; the delete runs to completion inside startCommand.
		return null;
	}

}
