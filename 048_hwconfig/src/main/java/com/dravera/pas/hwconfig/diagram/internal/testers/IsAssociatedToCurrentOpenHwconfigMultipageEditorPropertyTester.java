/*
 * Returns true when the selected hardware device, module or I/O point belongs to the same hardware
 * device as the one shown in the current Hwconfig editor. Modules and I/O points are first
 * resolved to their hardware device through HwconfigModelUtils. The two devices are then compared
 * by id. If no current editor device exists, or the receiver is of any other type, the result
 * stays false.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.expressions.PropertyTester;

public class IsAssociatedToCurrentOpenHwconfigMultipageEditorPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {

		boolean enabled = false;
		
		if ( HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(receiver) ) {
			HardwareDevice hardwareDeviceSelected = (HardwareDevice)receiver;
			HardwareDevice hardwareDeviceFromEditor = HwconfigGMFEditorUtils.getHardwareDeviceFromCurrentEditor();
			
			if( hardwareDeviceFromEditor!=null ) {
				// Matching is by id, not by object identity. A different HardwareDevice instance
				// with the same id still counts as the editor's device.
				if(hardwareDeviceSelected.getId().compareTo(hardwareDeviceFromEditor.getId())==0) {
					enabled = true;
				}
			}
		}		
		else if ( HwconfigPackage.eINSTANCE.getModule().isInstance(receiver) ) {
			Module module = (Module)receiver;
			// Only the editor's device is null-checked. The device resolved from the module is
			// dereferenced directly.
			HardwareDevice hardwareDeviceSelected = HwconfigModelUtils.getHardwareDevice(module);
			HardwareDevice hardwareDeviceFromEditor = HwconfigGMFEditorUtils.getHardwareDeviceFromCurrentEditor();
			
			if( hardwareDeviceFromEditor!=null ) {
				if(hardwareDeviceSelected.getId().compareTo(hardwareDeviceFromEditor.getId())==0) {
					enabled = true;
				}
			}
		}
		else if ( HwconfigPackage.eINSTANCE.getIOPoint().isInstance(receiver) ) {
			IOPoint ioPoint = (IOPoint)receiver;
			HardwareDevice hardwareDeviceSelected = HwconfigModelUtils.getHardwareDevice(ioPoint);
			HardwareDevice hardwareDeviceFromEditor = HwconfigGMFEditorUtils.getHardwareDeviceFromCurrentEditor();
			
			if( hardwareDeviceFromEditor!=null ) {
				if(hardwareDeviceSelected.getId().equals(hardwareDeviceFromEditor.getId())) {
					enabled = true;
				}
			}
		}
		
		return enabled;
	}

}
