/*
 * Shared constants for a download service: numeric IDs for its messages (init, start, cancel) and
 * events (finished, cancelled, progress), plus the parameter key names each one carries.
 */
package com.dravera.pas.platform.passerver;

public class DownloadMessages {
	public static final int ID_SERVICE = 1;

	public static final int MSG_INIT = 1;
	public static final String PARAM_INIT_DEVICE_NAME = "deviceName";
	
	public static final int MSG_START = 2;
	public static final String PARAM_START_PATH_TO_DISTRIB_LIST = "pathToDistribList";
	public static final String PARAM_START_DOC_DIST_ID = "docDistId";
	
	public static final int MSG_CANCEL = 3;
	
	/**
	 * Event IDs reuse the values 1 to 3 that the messages use, so the number alone does not tell
	 * an event from a message.
	 */
	public static final int EVENT_FINISHED = 1;
	public static final String PARAM_FINISHED_STATUS = "status";

	public static final int EVENT_CANCELLED = 2;
	public static final String PARAM_CANCELLED_STATUS = "status";

	public static final int EVENT_PROGRESS = 3;
	public static final String PARAM_PROGRESS_PERCENTCOMPLETE = "percentComplete";

}
