package com.dravera.pas.network.online.runtimeinterface;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Sends set or get requests for the "realtimeclock" property and blocks until the matching
 * response arrives or 30 seconds pass. The latch and the current device name are instance fields
 * shared with receive, so only one request can be in flight at a time.
 */
public class DeviceTimePropertyManager implements IListener {

	private CountDownLatch _receivedEventFinishedLatch = null;
	private static DeviceTimePropertyManager _instance;
	/**
	 * A device name is wrapped as prefix + name + suffix, so "plc1" becomes
	 * "pss4000.net::plc1.dm".
	 */
	private final String dstEntityPrefix = "pss4000.net::";
	private final String dstEntitySuffix = ".dm";
	DevicePropertyManager _devicePropMgr;
	private String _currDeviceName;
	/** the id of the request in flight; receive takes only its response, not a late one to an earlier request */
	private int _currRequestId;
	
	public static DeviceTimePropertyManager instance() {
		if(_instance == null) {
			_instance = new DeviceTimePropertyManager();
		}
		
		return _instance;
	}
	
	/**
	 * set time of a device in the network
	 */
	public void setDeviceTime(String devName, String time) {
		// Set before sending because receive stores the result under this name.
		_currDeviceName = devName;
		//send message via communication stack
		final IService service = ServiceProvider.getInstance().getService(
				DeviceManagerMessages.ID_SERVICE);
		_devicePropMgr = DevicePropertyManager.instance();
		
		// A fresh latch is created for each request, before send, so a response that arrives
		// during send counts down this latch and not an earlier one.
		_receivedEventFinishedLatch = new CountDownLatch(1);
		
		//create parameters for message in json format
		final JSONStringer params = new JSONStringer();
		String fqDeviceName = this.dstEntityPrefix + devName + this.dstEntitySuffix;
		try {
			params.object()
				.key(DeviceManagerMessages.PARAM_DM_SET_PROPERTY_REQUEST_DESTINATION_NAME).value(fqDeviceName)
				.key(DeviceManagerMessages.PARAM_DM_SET_PROPERTY_REQUEST_PROPERTY_NAME).value("realtimeclock")
				.key(DeviceManagerMessages.PARAM_DM_SET_PROPERTY_REQUEST_PROPERTY_VALUE).value(time)
				.endObject();
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException();
		}

		
		//send message via service provided by component
		Message request = new Message(DeviceManagerMessages.MSG_SET_PROPERTY_REQUEST, params);
		_currRequestId = request.getRequestID();
		IMessage returnValue = service.send(request, this);
				
		//	check if request has been processed
		if(returnValue.getID() != 0) {
			// A non-zero return id records FAILED, but the method still waits on the latch. A
			// later success response can overwrite the status.
			_devicePropMgr.storeDeviceTimeSetStatus(_currDeviceName, "FAILED");
		}

		//wait until service has been executed or timeout has been reached
		boolean retval = false;
		try {
			// Returns false if no response counted down within 30 seconds.
			retval = _receivedEventFinishedLatch.await(30, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			retval = false;
			service.release();
			throw new RuntimeException();
		}
		
		if(!retval) {
			_devicePropMgr.storeDeviceTimeSetStatus(_currDeviceName, "FAILED");
		}
		
		//release service provided by component
		service.release();
	}

	/**
	 * Called by the service with responses. Only get-property and set-property responses to the
	 * request in flight count down the latch. Any other id or request, or a JSONException, leaves
	 * the caller waiting until the timeout.
	 */
	public void receive(IMessage message) {
		if(message.getRequestID() != _currRequestId) return;
		try {
			if (message.getID() == DeviceManagerMessages.EVENT_GET_PROPERTY_RESPONSE) {

				JSONObject jobj = new JSONObject(message.getContents());
				
				// getString throws JSONException if the value key is missing, and then the latch
				// is not counted down.
				String propertyValue = jobj.getString(DeviceManagerMessages.PARAM_DM_GET_PROPERTY_RESP_PROPERTY_VALUE);
				
				_devicePropMgr.storeDeviceTime(_currDeviceName, propertyValue);
				
				//Wake up program in case it waits for response
				_receivedEventFinishedLatch.countDown();
					
			} else if(message.getID() == DeviceManagerMessages.EVENT_SET_PROPERTY_RESPONSE) {
				
				JSONObject jobj = new JSONObject(message.getContents());
				
				int getStatus = jobj.getInt(DeviceManagerMessages.PARAM_DM_SET_PROPERTY_RESP_STATUS);
				
				// A status of 0 means success, and any other value is stored as FAILED.
				if(getStatus == 0) _devicePropMgr.storeDeviceTimeSetStatus(_currDeviceName, "SUCCEEDED");
				else _devicePropMgr.storeDeviceTimeSetStatus(_currDeviceName, "FAILED");
				
				//Wake up program in case it waits for response
				_receivedEventFinishedLatch.countDown();
			}
		} catch (JSONException jsonEx) {
			ExceptionLogger.logException(jsonEx);
			PlatformCorePlugin.getLogger(DeviceTimePropertyManager.class)
					.error(jsonEx.getMessage(), jsonEx);
		}
	}
	
	/**
	 * The clock value is stored by receive through storeDeviceTime and is read afterwards with
	 * getDeviceTimeValue. Send failures and timeouts are recorded in the set-time status map, not
	 * in the time map.
	 */
	public void retrieveDeviceTime(String deviceName, String time, DevicePropertyManager _devMgr) {
		_currDeviceName = deviceName;
		//send message via communication stack
		final IService service = ServiceProvider.getInstance().getService(
				DeviceManagerMessages.ID_SERVICE);
		_devicePropMgr = DevicePropertyManager.instance();
		
		_receivedEventFinishedLatch = new CountDownLatch(1);
		
		//create parameters for message in json format
		final JSONStringer params = new JSONStringer();
		String fqDeviceName = this.dstEntityPrefix + _currDeviceName + this.dstEntitySuffix;
		try {
			params.object()
				.key(DeviceManagerMessages.PARAM_DM_GET_PROPERTY_REQUEST_DESTINATION_NAME).value(fqDeviceName)
				.key(DeviceManagerMessages.PARAM_DM_GET_PROPERTY_REQUEST_PROPERTY_NAME).value("realtimeclock")
				.endObject();
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException();
		}

		
		//send message via service provided by component
		Message request = new Message(DeviceManagerMessages.MSG_GET_PROPERTY_REQUEST, params);
		_currRequestId = request.getRequestID();
		IMessage returnValue = service.send(request, this);
				
		//	check if request has been processed
		if(returnValue.getID() != 0) {
			_devicePropMgr.storeDeviceTimeSetStatus(_currDeviceName, "FAILED");
		}

		//wait until service has been executed or timeout has been reached
		boolean retval = false;
		try {
			retval = _receivedEventFinishedLatch.await(30, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			service.release();
			throw new RuntimeException();
		}
		
		if(!retval) {
			_devicePropMgr.storeDeviceTimeSetStatus(_currDeviceName, "FAILED");
		}
		
		//release service provided by component
		service.release();
	}
	
}
