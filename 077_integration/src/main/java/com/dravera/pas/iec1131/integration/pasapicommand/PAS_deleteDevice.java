/*
 * Deletes the device named by the DeviceName parameter by running the platform's delete handler on
 * a selection that holds only that device. startCommand refuses unless DeleteMappings is true.
 * delete reports a missing device, or any handler result other than TRUE, as a failure. Any
 * exception raised on the way becomes a failure reply carrying the exception's message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This class will handle deletion of device by DeleteDevice command
 */
public class PAS_deleteDevice extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {

		return "pas.server.api.offline.deleteDevice";
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#initialise(java.util.Map, com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager)
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("Start PAS_deleteDevice :: startCommand () method."); 
		Map<String, Object> methodResult = new HashMap<String, Object>();
		try{

			String deviceName = (String) getParamData().get("DeviceName"); 
			// DeleteMappings is unboxed directly, so a missing value throws here and the catch
			// below turns it into a failure reply.
			boolean deleteMappings = (Boolean) getParamData().get("DeleteMappings");

			// When the flag is false the device is left in place; no path here deletes the device
			// while keeping its mappings.
			if (deleteMappings) {

				 methodResult = delete(deviceName);
			}else {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "The delete mappings is FALSE!");
			}
		}catch(Exception re){
			ExceptionLogger.logException(re);
			re.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", re.getMessage());
		}
		return methodResult;
	}

	/**
	 * Delete device based on device name
	 * @param deviceName device name
	 * @return Map result of the delete device
	 * @throws ExecutionException if any exception
	 */

	public Map<String, Object> delete(String deviceName) throws ExecutionException{
		Map<String, Object> result = new HashMap<String, Object>();

		Device device = DeviceServiceUtils.getDevice(deviceName);

		if(device == null){

			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", (deviceName + " could not be found."));
		}else{

				List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();
				((List) selectedNodes).add(device);
				PlatformDeleteHandler deleteDevice = new PlatformDeleteHandler();

				// The handler acts on a selection rather than an argument, so the device is
				// wrapped in a one-element StructuredSelection that is set before execute.
				StructuredSelection selection = new StructuredSelection(selectedNodes);
				deleteDevice.setSelection(selection);
				ExecutionEvent event = new ExecutionEvent();

				// the handler answers null when nothing was deleted
				if(Boolean.TRUE.equals(deleteDevice.execute(event))){

					result.put("MethodResult", Boolean.TRUE);
					result.put("MethodMessage", "");
				}else{

					// Anything but Boolean.TRUE from the handler, including null and FALSE, is
					// reported as a failure.
					result.put("MethodResult", Boolean.FALSE);
					result.put("MethodMessage", ("Unable to delete "+deviceName));
				}
		}

		return result;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
