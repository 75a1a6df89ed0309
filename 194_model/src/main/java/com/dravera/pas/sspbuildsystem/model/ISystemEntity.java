/*
 * Entity subtype that links to a DeviceApplication.
 */
package com.dravera.pas.sspbuildsystem.model;

public interface ISystemEntity extends IEntity {

	DeviceApplication getDeviceApplication();
	void setDeviceApplication(DeviceApplication deviceApplication);
}
