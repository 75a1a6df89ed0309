/*
 * Enables a command only for a Hwconfig multi-page editor whose hardware device is in the active
 * project and whose device class is exactly "PSSu". The device class is derived through a chain:
 * editor → hardware device → device order number → DDF product class → DDF device class.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.expressions.PropertyTester;

public class IsActivePSSuEditorPropertyTester extends PropertyTester {

	@Override
	//True only when the editor's hardware device is a PSSu device in the active project.
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if (receiver instanceof HwconfigMultiPageEditor)
		{
			HwconfigMultiPageEditor hwconfigMultiPageEditor = (HwconfigMultiPageEditor) receiver;
			HardwareDevice hardwareDevice = HwconfigGMFEditorUtils.getHardwareDeviceFromEditor(hwconfigMultiPageEditor);
			boolean isActiveProject = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(hardwareDevice);
			// All device and DDF lookups run before the active-project result is used. A device
			// outside the active project still goes through the full chain.
			String orderNumber = HwconfigModelUtils.getDevice(hardwareDevice).getOrderNo();
			IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
			String productClass = ddfService.getProductClass(orderNumber);
			String deviceClass = ddfService.getDeviceClassFromProductClass(productClass);
			// The literal is the receiver of compareTo, so a null device class throws
			// NullPointerException instead of giving false. The match is exact and case-sensitive.
			if (isActiveProject && "PSSu".compareTo(deviceClass)==0)
			{
				//PSSu device(s)
				return true;
			}
			else{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
	

}
