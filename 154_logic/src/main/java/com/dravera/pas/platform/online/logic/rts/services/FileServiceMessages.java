package com.dravera.pas.platform.online.logic.rts.services;

/**
 * Message and parameter definitions for the communication with the file service of a device (the
 * project source backup and the debug files (syslog) kept on the device). A response event has the
 * ID of its request.
 */
public class FileServiceMessages
{
	/** Service ID */
	public static final int ID_SERVICE = 12;

	/** Message ID to read a file of the device */
	public static final int MSG_READ_FILE = 1;
	/** Message ID to write a file to the device */
	public static final int MSG_WRITE_FILE = 2;
	/** Message ID to delete a file of the device */
	public static final int MSG_DELETE_FILE = 3;
	/** Message ID to list the content of a folder of the device */
	public static final int MSG_LIST_FOLDER_CONTENT = 4;
	/** Message ID to delete the debug files (syslog) of the device */
	public static final int MSG_DELETE_SYSLOG = 5;

	/** Parameter to name/SSP URL of the device */
	public static final String PARAM_DESTINATION_NAME = "para_destinationName";
	/** Parameter to the path of the file on the device, relative to the folder of the service */
	public static final String PARAM_FILE_NAME = "para_fileName";
	/** Parameter to the path of the folder on the device; empty for the top folder */
	public static final String PARAM_FOLDER_NAME = "para_folderName";
	/** Parameter to the content of the file, Base64 encoded */
	public static final String PARAM_FILE_CONTENTS = "para_fileContents";

	/** Response parameter to return the global status, 0 for success */
	public static final String PARAM_RESP_STATUS = "para_resp_status";
	/** Response parameter to return the detailed status (JSONResult.DetailedStatus code) */
	public static final String PARAM_RESP_DETAILED_STATUS = "para_resp_detailedStatus";
	/** Response parameter to return the content of the file read, Base64 encoded */
	public static final String PARAM_RESP_FILE_CONTENTS = "para_resp_fileContents";
	/** Response parameter to return the entries of a folder: objects with name and type */
	public static final String PARAM_RESP_FILE_LIST = "para_resp_fileList";
	public static final String PARAM_RESP_FILE_LIST_NAME = "para_name";
	/** 0 for a file, 1 for a directory */
	public static final String PARAM_RESP_FILE_LIST_TYPE = "para_type";
}
