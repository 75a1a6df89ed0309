/*
 * Pairs one expected request with a canned reply and an ordered list of scripted events, read from
 * a JSON object with Message, ReturnMessage and Events keys. On a matching message, handleMessage
 * returns the reply at once and, if there are events, starts a thread that feeds them back to the
 * owning MockService through eventCallBack.
 */
package com.dravera.pas.platform.communication.service.mock;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockInteraction {

	private Message _msg;
	private Message _returnMsg;
	private MockService _parentService;
	private ArrayList<MockEvent> _events;
	private Thread _eventThread = null;
	private String _debugText;

	public MockInteraction(JSONObject config,MockService parentService) throws JSONException {

		_events = new ArrayList<MockEvent>();
		_debugText = config.toString();
		JSONObject msg = config.getJSONObject(MockProvider.MSG);
		_msg = new Message(msg.getInt(MockProvider.ID),msg.getJSONObject(MockProvider.CONTENT).toString());
		
		msg = config.getJSONObject(MockProvider.RETMSG);
		_returnMsg = new Message(msg.getInt(MockProvider.ID),msg.getJSONObject(MockProvider.CONTENT).toString());
				
		JSONArray array = config.getJSONArray(MockProvider.EVENTS);
		for(int i=0;i<array.length();i++) {
			_events.add(new MockEvent(array.getJSONObject(i),_msg.getRequestID()));
		}
		
		_parentService = parentService;
	}
	
	public String toString() {
		return _debugText;
	}
	
	public IMessage handleMessage(IMessage message) {
		// Matching relies on Message.equals; a null return tells the caller to try its next
		// interaction.
		if(_msg.equals(message)) {
			if(_events.size() > 0) {
				// events are delivered asynchronously, each after its configured delay
				_eventThread = new Thread(new Runnable() {
					@Override
					public void run() {
						for(MockEvent event : _events) {
							// Delays add up because each is slept before its own event: delays of
							// 100 and 200 deliver events at about 100 and 300 ms.
							if(event.getDelay() > 0) {
								try {
									Thread.sleep(event.getDelay());
								} catch (InterruptedException e) {
									ExceptionLogger.logException(e);
									// An interrupt ends the thread, so the remaining events in the
									// list are not delivered.
									throw new RuntimeException(e);
								}
							}
							// Events are tagged with the incoming message's request id rather than
							// the one stored in the MockEvent.
							_parentService.eventCallBack(event.getMsg().getID(), message.getRequestID(), event.getMsg().getContents());
						}
						
					}
				});
				_eventThread.start();
			}
			return _returnMsg;
		}
		
		return null;
	}
	
}
