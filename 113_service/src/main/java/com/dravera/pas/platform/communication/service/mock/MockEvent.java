/*
 * Holds one scripted event parsed from JSON: an optional Delay in milliseconds, which defaults to
 * 0, and a required Message with an ID and a Content object, turned into a message that carries
 * the request id passed in. A missing Message, ID or Content raises JSONException.
 */
package com.dravera.pas.platform.communication.service.mock;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class MockEvent {

	private long _delay;
	private IMessage _msg;
	
	public MockEvent(JSONObject config,int requestId) throws JSONException {
		if(config.has(MockProvider.DELAY)) {
			_delay = config.getLong(MockProvider.DELAY);
		} else {
			_delay = 0;
		}
		
		JSONObject msg = config.getJSONObject(MockProvider.MSG);
		class _MockEventMessage extends Message {
			public _MockEventMessage(int id,int idRequest,String contents) {
				super(id,idRequest,contents);
			}
		}
		_msg = new _MockEventMessage(msg.getInt(MockProvider.ID),requestId,msg.getJSONObject(MockProvider.CONTENT).toString());
	}

	public long getDelay() {
		return _delay;
	}

	public IMessage getMsg() {
		return _msg;
	}
	
	
	
}
