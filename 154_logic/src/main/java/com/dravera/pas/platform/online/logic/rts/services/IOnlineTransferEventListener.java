package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.online.logic.JSONResult;

/**
 * Told about a file transfer with a controller (project backup download, upload or deletion) as
 * it runs.
 */
public interface IOnlineTransferEventListener {

	/**
	 * @param message the text to show
	 * @param imageKey the dialog image to show it with, e.g. "dialog_message_error_image"
	 */
	void updateMessage(String message, String imageKey);

	/**
	 * @param percentage how much of the transfer is done
	 */
	void updateProgress(int percentage);

	/**
	 * The transfer ended with this result.
	 */
	void finished(JSONResult result);

	/**
	 * The transfer is about to slow the controller down; the user may be told.
	 */
	void informUserAboutDevicePerformanceImpact();

	/**
	 * @return whether the user cancelled, so the transfer stops
	 */
	boolean isActionCancelled();
}
