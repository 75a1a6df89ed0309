package com.dravera.pas.platform.online.logic.rts.services.syslog;

import com.dravera.pas.platform.online.logic.JSONResult;

import java.util.List;

/**
 * The result of a folder listing: the entries of the folder, null until the device answered.
 */
public class JSONResultWithDebugFiles extends JSONResult
{
	private List<DeviceFileItem> _files;

	public List<DeviceFileItem> getFiles()
	{
		return _files;
	}

	void setFiles(List<DeviceFileItem> files)
	{
		_files = files;
	}
}
