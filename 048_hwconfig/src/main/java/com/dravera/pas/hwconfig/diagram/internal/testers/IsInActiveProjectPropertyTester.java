/*
 * Answers whether the receiver belongs to the active project, using the project manager's
 * isObjectInActiveProject. An open Hwconfig multi-page editor is first resolved to its hardware
 * device. The five listed model types are passed to the same check after a type test against their
 * EClass. Anything else gives false.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.core.expressions.PropertyTester;

public class IsInActiveProjectPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {

		
		//Checks whether the project of the Hardware Device belonging to the editor is active.
		
		
		if (receiver instanceof HwconfigMultiPageEditor)
		{
			HwconfigMultiPageEditor hwconfigMultiPageEditor = (HwconfigMultiPageEditor) receiver;
			HardwareDevice hardwareDevice = HwconfigGMFEditorUtils.getHardwareDeviceFromEditor(hwconfigMultiPageEditor);		
	       	// The device taken from the editor is passed on without a null check. For an editor
	       	// with no device, the result depends on isObjectInActiveProject.
	       	return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(hardwareDevice);
		}
		
		
		// modules, IO points, communications, structures and hardware devices are handled
		
		if ( HwconfigPackage.eINSTANCE.getModule().isInstance(receiver) ) {
			Module module = (Module)receiver;
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(module);
		}
		else if ( HwconfigPackage.eINSTANCE.getIOPoint().isInstance(receiver) ) {
			IOPoint iopoint = (IOPoint)receiver;
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(iopoint);
		}
		else if ( HwconfigPackage.eINSTANCE.getCommunication().isInstance(receiver) ) {
			Communication comm = (Communication)receiver;
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(comm);
		}
		else if ( HwconfigPackage.eINSTANCE.getStructure().isInstance(receiver) )
		{
			// The branches differ only in the static type of the cast. The last two use PObject
			// and the others use their model types, but all reach the same call.
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject)receiver);
		}
		else if ( HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(receiver) )
		{
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject)receiver);
		}

		// Reached for null and for any receiver that is neither the editor nor one of the five
		// model types.
		return false;
	}

}
