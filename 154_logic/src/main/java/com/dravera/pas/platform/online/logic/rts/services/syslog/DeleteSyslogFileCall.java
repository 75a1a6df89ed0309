/*
 * Sends the syslog delete request; receive writes the device's status and detailed status into the
 * JSONResult given to the constructor.
 */
package com.dravera.pas.platform.online.logic.rts.services.syslog;

import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceCall;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceMessages;

/**
 * Deletes the debug files (syslog) of the device.
 */
public class DeleteSyslogFileCall extends FileServiceCall
{
	public DeleteSyslogFileCall(JSONResult result, String deviceId)
	{
		super(result, deviceId);
	}

	@Override
	protected int getMessageId()
	{
		return FileServiceMessages.MSG_DELETE_SYSLOG;
	}

	/**
	 * No parameters: the request carries only the destination name that run adds.
	 */
	@Override
	protected void addParameters(JSONStringerEx params)
	{
	}
}
