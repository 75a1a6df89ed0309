/*
 * Declares a model object that pairs an event broker ID with an IP address, both held as plain
 * strings with getter and setter pairs.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

public interface EventRoute extends PObject {

	public abstract String getEventBrokerID();

	public abstract void setEventBrokerID(String value);

	public abstract String getIpAddress();

	public abstract void setIpAddress(String value);

} // EventRoute
