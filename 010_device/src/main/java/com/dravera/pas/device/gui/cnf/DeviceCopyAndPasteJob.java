package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.operation.copyandpaste.DeviceCopyAndPasteService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * <p><b>Titel:</b> DeviceCopyAndPasteJob</p>
 * <p><b>Beschreibung:</b> Job, der die kopierten Elemente in den DeviceConfigContainer des Devices einfügt
 * 						   und das Projekt anschließend speichert.
 * </p>
 */
public class DeviceCopyAndPasteJob implements IRunnableWithProgress{

	/** referenz auf das Device ins das gepastet werden soll */
	private Device _device;
	/** Liste von Referenzen auf alle Elemente, die gepastet werden sollen */
	private EList<ChildSideOfReference> _csorCopys;
	
	/**
	 * Konstruktor
	 * @param device Referenz auf das Device
	 * @param csorCopys Elemente, die gepastet werden sollen
	 */
	public DeviceCopyAndPasteJob(Device device, EList<ChildSideOfReference> csorCopys) {
		_csorCopys = csorCopys;
		_device = device;

	}
	
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		// Total work is UNKNOWN because no progress is reported per pasted element; monitor must
		// not be null.
		monitor.beginTask(Messages.Pasting_Device_Progress_START_MESSAGE, IProgressMonitor.UNKNOWN);

		// Elements are pasted in list order into the device's config container. An empty list
		// pastes nothing, but the device is still registered and the project saved.
		for(ChildSideOfReference csorCopy :_csorCopys){
			DeviceCopyAndPasteService.getInstance().pasteChildIntoParent(_device.getDeviceConfigContainer(), csorCopy);
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_device);
		// This runs after pasting so the pasted children are included in the ICM registration.
		DeviceServiceUtils.addDeviceAndChildrenToICM(pasProject, _device);
		
		// Saving comes last so the stored model holds both the pasted elements and the ICM data.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(pasProject.getModel());
	}

}
