/*
 * Asks the device to delete one file, named by its path on the device; the response's status and
 * detailed status, such as NoSuchFile, end up in the result given to the constructor.
 */
package com.dravera.pas.platform.online.logic.rts.services.updnsrc;

import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceCall;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceMessages;

/**
 * Deletes a file of the device.
 */
public class DeleteFileCall extends FileServiceCall
{
	private final String _deviceFileName;

	public DeleteFileCall(JSONResult result, String deviceId, String deviceFileName)
	{
		super(result, deviceId);
		_deviceFileName = deviceFileName;
	}

	@Override
	protected int getMessageId()
	{
		return FileServiceMessages.MSG_DELETE_FILE;
	}

	@Override
	protected void addParameters(JSONStringerEx params)
	{
		// The name is sent as given.
		params.key(FileServiceMessages.PARAM_FILE_NAME).value(_deviceFileName);
	}
}
