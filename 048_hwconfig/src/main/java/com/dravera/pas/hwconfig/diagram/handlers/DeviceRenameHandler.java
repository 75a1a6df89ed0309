/*
 * Renames the Device behind a selected HardwareDevice by reusing the device-domain rename handler.
 * The project viewer's selection is switched to that Device, the other handler runs with the same
 * event, and then the original selection is restored.
 */
package com.dravera.pas.hwconfig.diagram.handlers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.StructuredSelection;

public class DeviceRenameHandler extends AbstractHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		PBaseObject pbaseObj = (PBaseObject) selection.getFirstElement(); 
		// The first selected element must be a HardwareDevice; otherwise the Assert fails before
		// the selection is touched.
		Assert.isTrue(HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(pbaseObj));
		Device devElement = HwconfigModelUtils.getDevice((HardwareDevice)pbaseObj);
		
		ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(devElement));
		com.dravera.pas.device.gui.dialog.DeviceRenameHandler deviceDomainRenameHandler = new com.dravera.pas.device.gui.dialog.DeviceRenameHandler();
		deviceDomainRenameHandler.execute(event);
		// Puts the viewer back on the hardware device; this step is skipped if the delegated
		// execute throws.
		ProjectViewManager.getCommonViewer().setSelection(selection);		
		return null;
	}

}
