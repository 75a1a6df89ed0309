/*
 * Callback told when the power flow row at an index becomes visible or hidden.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

public interface IPowerflowRowListener {
	public static enum PowerflowRowEvent {
		NOT_VISIBLE, VISIBLE
	}

	public void handlePowerflowRowEvent(PowerflowRowEvent event, int rowIndex);
}
