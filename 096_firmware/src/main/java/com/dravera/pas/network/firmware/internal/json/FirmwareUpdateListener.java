/*
 * Handles the response to a firmware-update request: it turns the status field into SUCCESS or
 * FAILURE on the shared JSONResult and counts down the latch that FirmwareUpdateCall.run waits on.
 */
package com.dravera.pas.network.firmware.internal.json;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class FirmwareUpdateListener  implements IListener{	
	private JSONResult _result;
	private CountDownLatch _latch;
	public FirmwareUpdateListener(JSONResult result, CountDownLatch latch) {
		_result = result;
		_latch = latch;
	}

	/**
	 * Synchronized so messages are handled one at a time.
	 */
	@Override
	public synchronized void receive(IMessage message) {
		switch (message.getID()) {
		case FirmwareUpdateMessages.EVENT_UPDATE_FIRMWARE_RESPONSE:			
			try {
				JSONObject jobj = new JSONObject(message.getContents());
				String respDestination = jobj.getString(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_RESP_DESTINATION);
				Activator.getDefault().getLogger().debug("Firmware response Destination : " + respDestination);
				String respStatus = jobj.getString(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_RESP_STATUS);
				Activator.getDefault().getLogger().debug("Firmware response status : " + respStatus);
				// 0 = success
				int result = Integer.parseInt(respStatus);
				// Example: status "0" gives SUCCESS, while "2" logs error code 2 and gives
				// FAILURE.
				if(result == 0) {					
					_result.setState(JSONResult.State.SUCCESS);
				} else {
					Activator.getDefault().getLogger().error("Failed to update firmware error code - " + result);
					_result.setState(JSONResult.State.FAILURE);
				}
			} catch (JSONException jsonEx) {
				// A malformed response leaves the state unchanged but still ends the wait below,
				// so a fresh JSONResult reads FAILURE.
				ExceptionLogger.logException(jsonEx);
				Activator.getDefault().getLogger().error(jsonEx.getMessage(), jsonEx);
			}
			_latch.countDown();
			break;
		// Any other message ID is taken as failure and also ends the wait.
		default:
			_result.setState(JSONResult.State.FAILURE);
			_latch.countDown();
			break;
		}
	}
}
