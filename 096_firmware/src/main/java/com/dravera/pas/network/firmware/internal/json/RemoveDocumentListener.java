/*
 * Turns a delete-document response (message 6) into SUCCESS or FAILURE on the shared JSONResult
 * and counts down the latch that RemoveDocumentCall.run waits on. The destination and the detailed
 * status are read only for logging; only the status field decides the state.
 */
package com.dravera.pas.network.firmware.internal.json;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveDocumentListener implements IListener {

	private CountDownLatch _latch;
	private JSONResult _result;
	
	public RemoveDocumentListener(CountDownLatch latch, JSONResult result) {
		_latch = latch;
		_result = result;
	}

	/**
	 * Synchronized so messages are handled one at a time. Once the latch is zero, later countDown
	 * calls do nothing, so only the first handled message ends the wait, though later messages can
	 * still overwrite the state.
	 */
	public synchronized void receive(IMessage message) {

		switch(message.getID()) {
		case 6: 
										//response listening
										try {
											JSONObject jobj = new JSONObject(message.getContents());
											String respDestination = jobj.getString("para_resp_destination");
											Activator.getDefault().getLogger().debug("DeleteDocument Resp Destination : " + respDestination);
											String respStatus = jobj.getString("para_resp_status");
											Activator.getDefault().getLogger().debug("DeleteDocument Resp status : " + respStatus);
											// 0 = success
											int result = Integer.parseInt(respStatus);
											// Example: status "0" with a detailed status present
											// gives SUCCESS, while "4" gives FAILURE whatever the
											// detailed value is.
											if(result != 0) { 
												// The detailed status is read only for logging, yet
												// both branches require the key. If it is missing,
												// getString throws and the catch reports failure.
												String respDetailedStatus = jobj.getString("para_resp_detailedStatus");
												Activator.getDefault().getLogger().debug("DeleteDocument Resp detailed status : " + respDetailedStatus);
												_result.setState(JSONResult.State.FAILURE);
												_latch.countDown();
												// Returning here skips the break, with the same
												// effect, since nothing follows the switch.
												return;
											} 
											else{
												String respDetailedStatus = jobj.getString("para_resp_detailedStatus");
												Activator.getDefault().getLogger().debug("DeleteDocument Resp detailed status : " + respDetailedStatus);
												_result.setState(JSONResult.State.SUCCESS);

												_latch.countDown();
											}
										} catch (JSONException jsonEx) {
											// A JSON error sets FAILURE and ends the wait.
											ExceptionLogger.logException(jsonEx);
											Activator.getDefault().getLogger().error(jsonEx.getMessage(), jsonEx);
											_result.setState(JSONResult.State.FAILURE);
											_latch.countDown();
										}
										break;
		// Any message ID other than 6 is logged at trace level, sets FAILURE and ends the wait.
		default:  
			Activator.getDefault().getLogger().trace(message.getID()+" :: "+message.getContents());				
			_result.setState(JSONResult.State.FAILURE);
			_latch.countDown(); 			
			break;
		}
	}
}
