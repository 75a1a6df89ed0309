/*
 * Returns true for a hardware device whose parent Device is recognised by
 * HwconfigDDFUtils.isHardwareDevice from its order number and release cycle number. Any other
 * receiver, or a device with no parent, gives false.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;

import org.eclipse.core.expressions.PropertyTester;

public class IsConfigurableHardwareDeviceTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		
		boolean enabled = false;
		
		if ( receiver instanceof HardwareDevice ) 
		{
			HardwareDevice hardwareDevice = (HardwareDevice)receiver;
			// The parent is cast to Device without a type check. A parent of another type throws
			// ClassCastException.
			Device device = (Device)hardwareDevice.getParent();
			if ( device != null ) {
				enabled =  HwconfigDDFUtils.isHardwareDevice(device.getOrderNo(), device.getReleaseCycleNumber());
			}
		}
		return enabled;
	}

}
