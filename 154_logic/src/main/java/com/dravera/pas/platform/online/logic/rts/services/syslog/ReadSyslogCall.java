package com.dravera.pas.platform.online.logic.rts.services.syslog;

import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.updnsrc.ReadFileCall;

import java.io.File;

/**
 * Reads a debug file of the device (filePath/fileName; filePath empty for the top folder) into
 * destinationPath/fileName.
 */
public class ReadSyslogCall extends ReadFileCall
{
	public ReadSyslogCall(JSONResult result, String deviceId, String filePath, String fileName, String destinationPath)
	{
		super(result, deviceId, filePath == null || filePath.isEmpty() ? fileName : filePath + "/" + fileName,
				new File(destinationPath, fileName));
	}
}
