/*
 * Mirrors each MessageStatus into a forms IMessageManager, keyed by the status's source widget, so
 * each widget holds at most one message. A non-empty text adds or replaces that message with the
 * status severity; a null or empty text removes it.
 */
package com.dravera.pas.network.gui.common.Messages;

import org.eclipse.ui.forms.IMessageManager;

public class GUIMessagesUpdate implements IMessageListener {
	IMessageManager messageManager;

	public GUIMessagesUpdate(IMessageManager messageManager) {
		this.messageManager = messageManager;
	}

	@Override
	public void notifyListener(MessageStatus errorMessage) {
		if (errorMessage.getMessage() != null
				&& !errorMessage.getMessage().isEmpty()) {
			Object key = errorMessage.getSource();
			messageManager.addMessage(key, errorMessage.getMessage(), null,
					errorMessage.getSeverity());

		} else {
			messageManager.removeMessage(errorMessage.getSource());

		}
	}
}
