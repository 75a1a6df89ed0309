package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import java.util.List;

/**
 * A listener for status messages occuring during debugging to the
 * variable lists.
 */
public interface IVariableListMessageListener {
	/**
	 * Receives a batch of status entries in one call.
	 */
	public void handleNewInformation(List<DebugStatusInformation> dsi);
}
