package com.dravera.pas.platform.interaspect.connection.model.utility.internal;

import com.dravera.pas.platform.interaspect.connection.model.IACSwitch;

/**
 * Visitor that locates a connection
 */
public interface IConnectionLocator extends IACSwitch {

	/**
	 * Gets the value of the connFound flag
	 * 
	 * @return the value of the connFound flag
	 */
	public abstract boolean isConnFound();

}
