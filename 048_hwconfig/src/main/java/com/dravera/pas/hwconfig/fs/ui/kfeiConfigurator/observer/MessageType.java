/*
 * Message severities, each carrying a fixed numeric ID from 1 for INFO to 3 for ERROR.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

public enum MessageType {

	INFO(1), WARNING(2), ERROR(3);

	private int messageID;

	private MessageType(int messageID) {
		this.messageID = messageID;
	}

	public int getID() {
		return this.messageID;
	}
}
