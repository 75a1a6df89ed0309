/*
 * Turns a get-document response into SUCCESS or FAILURE on the shared JSONResult and releases the
 * latch that GetDocumentCall.run waits on.
 */
package com.dravera.pas.network.firmware.internal.json;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.projectsync.ProjectSyncChecker;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDocumentListener implements IListener {

	private CountDownLatch _latch;
	private JSONResult _result; // encapsulated result of the call

	public GetDocumentListener(CountDownLatch latch, JSONResult result) {
		_latch = latch;
		_result = result;
	}

	@Override
	public synchronized void receive(IMessage message) {
		try {
			// Only message ID 1 sets the state; any other ID still counts the latch down and
			// leaves the state as it was.
			if (message.getID() == 1) {
				JSONObject jobj = new JSONObject(message.getContents());
				// A missing or non-numeric status makes getInt throw into the catch.
				int intVal = jobj.getInt("para_resp_status");
				// success should be 0 and failure 1
				if (intVal == 1) {
					_result.setState(JSONResult.State.FAILURE);
				} else {
					_result.setState(JSONResult.State.SUCCESS);
				}
			}
			_latch.countDown();
		} catch (JSONException ex) {
			ExceptionLogger.logException(ex);
			_result.setState(JSONResult.State.FAILURE);
			ProjectSyncChecker.getLogger().error(ex);
			// Marks failure, ends the wait and rethrows to whoever invoked receive.
			_latch.countDown();
			throw new RuntimeException(ex);
		}		
	}

}
