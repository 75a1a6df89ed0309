package com.dravera.pas.network.firmware.internal.json;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the put-document response (ID 5) and sets the shared result. Any other ID is treated as
 * failure and ends the wait.
 */
public class PutDocumentListener implements IListener {

	private CountDownLatch _latch;
	private JSONResult _result;

	public PutDocumentListener(CountDownLatch latch, JSONResult result) {
		_latch = latch;
		_result = result;
	}

	public synchronized void receive(IMessage message) {

		switch(message.getID()) {
		case 5: 
			//response listening
			try {
				JSONObject jobj = new JSONObject(message.getContents());
				String respDestination = jobj.getString("para_resp_destination");
				Activator.getDefault().getLogger().debug("PutDocument Resp Destination : " + respDestination);
				String respStatus = jobj.getString("para_resp_status");
				Activator.getDefault().getLogger().debug("PutDocument Resp status : " + respStatus);
				// 0 = success
				int result = Integer.parseInt(respStatus);
				// A nonzero status still counts as success when the detailed status is 11. In that
				// case the code below runs.
				if(result != 0) {
					// check for Resp detailed status, 11 is still accepted as success
					String respDetailedStatus = jobj.getString("para_resp_detailedStatus");
					int detailedResult = Integer.parseInt(respDetailedStatus);
					if(detailedResult != 11) {
						Activator.getDefault().getLogger().debug("PutDocument Resp detailed status : " + respDetailedStatus);
						_result.setState(JSONResult.State.FAILURE);
						_latch.countDown();
						return;
					}
				} 								
				// The detailed status key is required even when the status is 0. If it is missing,
				// getString throws and the catch below reports failure.
				String respDetailedStatus = jobj.getString("para_resp_detailedStatus");
				Activator.getDefault().getLogger().debug("PutDocument Resp detailed status : " + respDetailedStatus);
				_result.setState(JSONResult.State.SUCCESS);
				_latch.countDown();
			} catch (JSONException jsonEx) {
				// JSON errors are logged and treated as failure, and the wait is ended.
				ExceptionLogger.logException(jsonEx);
				Activator.getDefault().getLogger().error(jsonEx.getMessage(), jsonEx);
				_result.setState(JSONResult.State.FAILURE);
				_latch.countDown();
			}
			break;
		default:  
			Activator.getDefault().getLogger().trace(message.getID()+" :: "+message.getContents());				
			_result.setState(JSONResult.State.FAILURE);
			_latch.countDown(); 			
			break;
		}
	}
}
