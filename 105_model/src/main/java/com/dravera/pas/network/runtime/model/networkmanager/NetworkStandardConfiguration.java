/*
 * Groups the standard network settings: PDO configuration, event routing, and the standard
 * communication framework interface. Each is a single child read by its getter and replaced whole
 * by its setter.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

public interface NetworkStandardConfiguration extends PObject {

	public abstract PDO_Configuration getPdo_Configuration();

	public abstract void setPdo_Configuration(PDO_Configuration value);

	public abstract EventRouting getEventRouting();

	public abstract void setEventRouting(EventRouting value);

	public abstract StandardCommunicationFrameworkInterface getStandardCommunicationFrameworkInterface();

	public abstract void setStandardCommunicationFrameworkInterface(StandardCommunicationFrameworkInterface value);

} // NetworkStandardConfiguration
