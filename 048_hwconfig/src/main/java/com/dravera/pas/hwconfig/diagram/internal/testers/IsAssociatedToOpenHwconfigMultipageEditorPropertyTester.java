/*
 * Returns true when a Hwconfig editor is open for the hardware device that owns the receiver,
 * whichever editor is current. A hardware device is checked directly and a module through its
 * hardware device. An I/O point goes through its module and then that module's hardware device.
 * Other receivers give false.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.expressions.PropertyTester;

public class IsAssociatedToOpenHwconfigMultipageEditorPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		
		boolean enabled = false;
		
		if ( HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(receiver) ) {
			enabled = HwconfigGMFEditorUtils.isEditorOpen((HardwareDevice)receiver);	
		}		
		else if ( HwconfigPackage.eINSTANCE.getModule().isInstance(receiver) ) {
			Module module = (Module)receiver;
			HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(module);
			enabled = HwconfigGMFEditorUtils.isEditorOpen(hardwareDevice);
		}
		else if ( HwconfigPackage.eINSTANCE.getIOPoint().isInstance(receiver) ) {
			IOPoint ioPoint = (IOPoint)receiver;
			// I/O points take two hops here (point → module → device). The current-editor tester
			// resolves the device from the point in one call.
			Module module = HwconfigModelUtils.getModule(ioPoint);
			HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(module);
			enabled = HwconfigGMFEditorUtils.isEditorOpen(hardwareDevice);
		}
		
		return enabled;
	}

}
