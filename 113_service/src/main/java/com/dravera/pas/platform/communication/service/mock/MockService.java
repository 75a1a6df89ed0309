/*
 * Mock service built from a JSON object with a ServiceID and an Interactions array. send offers
 * each message to the interactions in configuration order and returns the first reply, or an
 * UNKNOWN_MESSAGE ErrorMessage naming the message when none matches. Each interaction holds this
 * service so that its scripted events come back through eventCallBack.
 */
package com.dravera.pas.platform.communication.service.mock;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Service;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockService extends Service {

	ArrayList<MockInteraction> _interactions;
	private String _debugText;
	
	public MockService(JSONObject config) throws JSONException {
		_interactions = new ArrayList<MockInteraction>();
		_debugText = config.toString();
		_idService = config.getInt(MockProvider.SERVICEID);

		JSONArray array = config.getJSONArray(MockProvider.INTERACTIONS);
		for(int i=0;i<array.length();i++) {
			_interactions.add(new MockInteraction(array.getJSONObject(i),this));
		}
	}
	
	public String toString() {
		return _debugText;
	}

	@Override
	protected synchronized String[]  lowLevelSendMessage(int instanceId, int messageId, int requestId, String messageContent) {
		// Returns a fixed pair of "0" and an empty string without touching any transport.
		return new String[]{"0",""};		
	}

	@Override
	public IMessage send(IMessage message) {
		System.out.println("Client send message: " + message);
		for(MockInteraction interaction : _interactions) {
			IMessage msg = interaction.handleMessage(message);
			if (msg != null) {
				return msg;
			}
		}
		return new ErrorMessage(ErrorMessage.UNKNOWN_MESSAGE,"Unrecognised Message: " + message);
	
	}
	@Override
	public void release() {
	}



}
