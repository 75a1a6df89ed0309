package com.dravera.pas.device.gui.compare.provider.model;

import java.util.List;

/**
 * A row of the device compare tree: a named value of one compare category, at an order position
 * among its siblings, with the property a go-to focuses in the device's editor.
 */
public interface IDeviceCompareElement {

	IDeviceCompareElement[] EMPTY_ARRAY = new IDeviceCompareElement[0];

	String getDisplayName();

	String getDisplayValue();

	int getOrderPosition();

	DeviceCompareCategory getCategory();

	Object getFocusProperty();

	List<IDeviceCompareElement> getChildrenList();

	void setChildren(List<IDeviceCompareElement> children);
}
