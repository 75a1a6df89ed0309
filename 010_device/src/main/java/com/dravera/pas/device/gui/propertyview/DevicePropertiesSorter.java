package com.dravera.pas.device.gui.propertyview;

import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;

/**
 * Keeps the device and resource properties in the order their property source gives them,
 * instead of the property sheet's alphabetical order.
 */
public class DevicePropertiesSorter extends PropertySheetSorter {

	@Override
	public void sort(IPropertySheetEntry[] entries) {
		// the order of the property descriptors is kept
	}
}
