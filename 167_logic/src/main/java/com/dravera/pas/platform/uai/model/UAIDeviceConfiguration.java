package com.dravera.pas.platform.uai.model;

import com.dravera.pas.platform.model.ChildSideOfReference;

import java.util.ArrayList;

/**
 * The UAI configuration of a device: the name of the project on the device and the entities
 * running on it, as read from the device.
 */
public interface UAIDeviceConfiguration extends ChildSideOfReference {

	String getDeviceProjectName();

	void setDeviceProjectName(String value);

	/**
	 * @return the entities of the device, or null when none were read
	 */
	ArrayList<Entity> getEntities();

	void setEntities(ArrayList<Entity> value);

	/** The device information read from the device (a tree of groups), null until read. */
	Group getDeviceInfo();

	void setDeviceInfo(Group value);
}
