/*
 * Callback through which a MessageStatus reports each change of its message.
 */
package com.dravera.pas.network.gui.common.Messages;

public interface IMessageListener {

	void notifyListener(MessageStatus errorMessage);

}
