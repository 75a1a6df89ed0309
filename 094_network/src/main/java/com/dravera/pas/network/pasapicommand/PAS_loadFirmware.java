package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.firmware.FirmwareManager;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.IFirmwareLoad;
import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * This class extends the BasePASAPICommand which actually presents the basic data required to make a command.
 * It loads a firmware file through the FirmwareManager.
 * 
 * Parameters (may not be all): 
 * (FirmwarePath (string)) 
 * Return values: (MethodResult, MethodMessage (string))
 */
public class PAS_loadFirmware extends BasePASAPICommand implements IFirmwareLoad
{
	private String _message;

	/**
	 * This method is implemented to return the namespace of the command.
	 * 
	 * @return String to be added
	 */
	@Override
	public String getCommandNamespace()
	{
		String temp = "pas.server.api.online.loadFirmware";
		return temp;
	}

	/**
	 * This method is implemented to provide a null return value.
	 * 
	 * @return Map
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		return null;
	}

	/**
	 * This method is implemented to act on the data that was passed as the method
	 * parameters and returns the result set.
	 * 
	 * @return Map that holds the result of the firmware load
	 */
	@Override
	public Map<String, Object> startCommand()
	{

		Activator.getLogger().debug("Start PAS_loadFirmware :: startCommand () method.");
		/*
		 * Return parameter
		 */
		Map<String, Object> auiMethodResult = new HashMap<String, Object>();
		String strFWPath;
		
		strFWPath = (String) getParamData().get("FirmwarePath");
		File file = new File(strFWPath);
		if(!file.exists()){
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "File dose not exist");
			return auiMethodResult;
		}
		
		boolean firmWareLoaded = FirmwareManager.getInstance().loadFirmware(this ,strFWPath);
		
		if(firmWareLoaded){
			auiMethodResult.put("MethodResult", true);
			auiMethodResult.put("MethodMessage", _message);
			setCommandExecuted(true);
		}
		else{
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", _message);
		}

		Activator.getLogger().debug("End PAS_loadFirmware :: startCommand () method.");
		return auiMethodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)
	{
		return null;
	}
	
	@Override
	public void displayMessage(FirmwareMessage firmwareMessage) {
		_message = firmwareMessage.getMessage();
	}

	@Override
	public boolean questionWarning(FirmwareMessage firmwareMessage) {
		return true;
	}

	@Override
	public boolean questionInformation(FirmwareMessage firmwareMessage) {
		return false;
	}
}
