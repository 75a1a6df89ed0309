/*
 * Listens for one device's response to a reset, sent as the reconfigure-system-entity-group
 * response, and ignores any other message ID. receive reads the status from the JSON contents and
 * logs an error for any non-zero status. It then always marks that a response came and counts the
 * optional latch down, whether parsing worked or not. A caller waiting on the latch, or polling
 * gotAResponse, can then read getResetStatus; -1 means no status was read.
 */
package com.dravera.pas.network.online.runtimeinterface.reset;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagerMessages;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Takes the device manager's response to a reset (reconfigure system entity group) of one device:
 * its status (0 for success) and that a response came; the latch, when given, is counted down.
 */
public class ResetDeviceListener implements IListener {

	private final IService _service; // the service the listener was added to
	private final NetworkOnlineDeviceEntry _device;
	/**
	 * Used only in the error log message.
	 */
	private final int _resetType;
	private final CountDownLatch _rtResponseLatch;
	/**
	 * Adds "the project on " to the error log message.
	 */
	private final boolean _isProjectLevel;

	private volatile boolean _gotAResponse = false;
	/** -1 until a response came */
	private volatile int _resetStatus = -1;

	public ResetDeviceListener(IService service, NetworkOnlineDeviceEntry device, int resetType) {
		// Without a latch, callers poll gotAResponse to learn that the response came.
		this(service, device, resetType, null, false);
	}

	public ResetDeviceListener(IService service, NetworkOnlineDeviceEntry device, int resetType, CountDownLatch rtResponseLatch,
			boolean isProjectLevel) {
		_service = service;
		_device = device;
		_resetType = resetType;
		_rtResponseLatch = rtResponseLatch;
		_isProjectLevel = isProjectLevel;
	}

	@Override
	public void receive(IMessage message) {
		if (message.getID() != DeviceManagerMessages.EVENT_RECONFIGURE_SYSTEM_ENTITY_GROUP_RESPONSE) {
			return;
		}
		try {
			// If the contents are not JSON or lack the status key, the exception is logged and
			// _resetStatus keeps its last value, -1 if no status was ever read.
			JSONObject jobj = new JSONObject(message.getContents());
			_resetStatus = jobj.getInt(DeviceManagerMessages.PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_RESP_STATUS);
			if (_resetStatus != 0) {
				PlatformCorePlugin.getLogger(ResetDeviceListener.class).error("Reset (type " + _resetType + ") of " //$NON-NLS-1$
						+ (_isProjectLevel ? "the project on " : "") + (_device != null ? _device.getDeviceName() : "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ " failed with status " + _resetStatus); //$NON-NLS-1$
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} finally {
			// Runs in finally, so a malformed response still releases a waiting caller; the flag
			// is set before the latch so a released waiter sees it.
			_gotAResponse = true;
			if (_rtResponseLatch != null) {
				_rtResponseLatch.countDown();
			}
		}
	}

	public boolean gotAResponse() {
		return _gotAResponse;
	}

	public int getResetStatus() {
		return _resetStatus;
	}

}
