/*
 * Requests one file of the device and, on a response with status 0, decodes its Base64 content
 * into the local file. receive runs handleResponse before setting SUCCESS, so a failed decode or
 * write leaves the result FAILURE with Error.
 */
package com.dravera.pas.platform.online.logic.rts.services.updnsrc;

import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceCall;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceMessages;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Reads a file of the device into a local file.
 */
public class ReadFileCall extends FileServiceCall
{
	private final String _deviceFileName;
	private final File _localFile;

	/**
	 * @param deviceFileName the path of the file on the device
	 * @param localFile where its content goes
	 */
	public ReadFileCall(JSONResult result, String deviceId, String deviceFileName, File localFile)
	{
		super(result, deviceId);
		_deviceFileName = deviceFileName;
		_localFile = localFile;
	}

	@Override
	protected int getMessageId()
	{
		return FileServiceMessages.MSG_READ_FILE;
	}

	@Override
	protected void addParameters(JSONStringerEx params)
	{
		params.key(FileServiceMessages.PARAM_FILE_NAME).value(_deviceFileName);
	}

	@Override
	protected void handleResponse(JSONObjectEx response) throws Exception
	{
		// Parent folders are created first, through the absolute path so a bare relative name
		// still has a parent; the result of mkdirs is ignored, and Files.write then replaces any
		// existing file.
		_localFile.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(_localFile.toPath(), Base64.getDecoder().decode(response.getString(FileServiceMessages.PARAM_RESP_FILE_CONTENTS)));
	}
}
