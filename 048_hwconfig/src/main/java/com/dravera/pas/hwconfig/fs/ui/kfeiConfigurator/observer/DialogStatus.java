/*
 * One-way flag: message display starts disabled and, once enabled, cannot be switched back off.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

public class DialogStatus {

	boolean showMessages = false;

	public void enableDisplayMessages() {
		this.showMessages = true;
	}

	public boolean canDisplayMessages() {
		return this.showMessages;
	}
}
