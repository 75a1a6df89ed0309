package com.dravera.pas.network.online.networkmanager;

import com.dravera.pas.network.online.networkmanager.table.led.AbstractLEDState;

import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.widgets.Event;

/**
 * LED cell driven by an AbstractLEDState. The paint, notify, redraw and dispose methods share the
 * signatures of SWT Control, so a control can implement this interface directly.
 */
public interface ILEDComposite 
{
	/**
	 *  set led color according to current state 
	 * @param ledState
	 */
	public void setLEDState(AbstractLEDState ledState);
	
	/**
	 *  retrieve current led state
	 */
	public AbstractLEDState getLEDState();
	
	/**
	 *  update the table cell with the currently defined led image
	 */
	public void redraw();
	
	public void addPaintListener(PaintListener paintListener);
	public void notifyListeners(int eventType, Event event);
	
	public void dispose();
}
