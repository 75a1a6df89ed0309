package com.dravera.pas.device.gui.cnf.tester;

import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester that checks whether the first element of the clipboard is
 * a device.
 */
public class HasCopyOfDeviceInClipboardTester extends PropertyTester
{
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.expressions.PropertyTester#test(java.lang.Object,
     * java.lang.String, java.lang.Object[], java.lang.Object)
     */
    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
    {
	// Only the first clipboard element is checked. A null or empty clipboard gives false.
	// Receiver, property, arguments and expected value are ignored.
	if (PlatformLogicPlugin.getProjectManager().getClipboard() != null
		&& !PlatformLogicPlugin.getProjectManager().getClipboard().isEmpty()
		&& PlatformLogicPlugin.getProjectManager().getClipboard().size() >= 1)
	    return DevicePackage.eINSTANCE.getDevice().isInstance(
		    PlatformLogicPlugin.getProjectManager().getClipboard().toArray()[0]);
	else
	    return false;
    }
}
