/*
 * Sorts compare rows ascending by order position. Integer.compare avoids the overflow that
 * subtracting the positions could cause. Rows with equal positions compare as equal.
 */
package com.dravera.pas.device.gui.compare.provider;

import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;

import java.util.Comparator;

/**
 * Orders compare rows by their order position.
 */
public class DeviceCompareElementOrderComparator implements Comparator<IDeviceCompareElement> {

	@Override
	public int compare(IDeviceCompareElement first, IDeviceCompareElement second) {
		return Integer.compare(first.getOrderPosition(), second.getOrderPosition());
	}
}
