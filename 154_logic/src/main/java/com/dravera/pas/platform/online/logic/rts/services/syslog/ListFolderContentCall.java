/*
 * Sends a folder listing request. On a response with status 0, it turns the file list into
 * DeviceFileItem entries stored on the JSONResultWithDebugFiles, which also gets its state and
 * detailed status from the superclass.
 */
package com.dravera.pas.platform.online.logic.rts.services.syslog;

import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceCall;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceMessages;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the files and directories of a folder of the device (empty: the top folder).
 */
public class ListFolderContentCall extends FileServiceCall
{
	/**
	 * The same object as the superclass's _result, kept under its own type so setFiles can be
	 * reached.
	 */
	private final JSONResultWithDebugFiles _filesResult;
	private final String _folder;

	public ListFolderContentCall(JSONResultWithDebugFiles result, String deviceId, String folder)
	{
		super(result, deviceId);
		_filesResult = result;
		_folder = folder;
	}

	@Override
	protected int getMessageId()
	{
		return FileServiceMessages.MSG_LIST_FOLDER_CONTENT;
	}

	@Override
	protected void addParameters(JSONStringerEx params)
	{
		params.key(FileServiceMessages.PARAM_FOLDER_NAME).value(_folder);
	}

	@Override
	protected void handleResponse(JSONObjectEx response)
	{
		List<DeviceFileItem> files = new ArrayList<DeviceFileItem>();
		// If reading the list or an entry throws, receive catches it, marks the result FAILURE
		// with Error and leaves files null.
		JSONArray list = response.getJSONArray(FileServiceMessages.PARAM_RESP_FILE_LIST);
		for (int i = 0; i < list.length(); i++)
		{
			JSONObject entry = list.getJSONObject(i);
			// Type 1 becomes DIRECTORY and any other value becomes FILE; the parent path stays
			// empty.
			files.add(new DeviceFileItem(entry.getString(FileServiceMessages.PARAM_RESP_FILE_LIST_NAME),
					entry.getInt(FileServiceMessages.PARAM_RESP_FILE_LIST_TYPE) == 1 ? DeviceFileItem.Type.DIRECTORY : DeviceFileItem.Type.FILE));
		}
		_filesResult.setFiles(files);
	}
}
