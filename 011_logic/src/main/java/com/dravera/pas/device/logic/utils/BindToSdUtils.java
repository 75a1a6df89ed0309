/*
 * Finds the project devices whose product class the DDF service reports as PLC, IO or multi, and
 * sets their bind-to-SD-card flag inside one transactional EMF operation. Each device is then
 * revalidated: its old bind-to-SD-card markers are removed, and a new marker is added only when
 * the flag is set but the service says the order number and release cycle do not support it. The
 * changed devices are saved afterwards and the project's rebuild-required timestamp is updated.
 */
package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

public class BindToSdUtils {

	public static List<Device> getBindToSdSettableDevicesFromProject(IPasProject pasProject) {
		List<Device> supportedDevices = new ArrayList<>();
		List<Device> projectDevices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		for (Device device : projectDevices) {
			String productClass= device.getProductClass();
			// A device is kept if any of the three checks is true; the checks stop at the first
			// match.
			if(ddfService.isPLCDevice(productClass) || ddfService.isIODevice(productClass) || ddfService.isMulti(productClass))
			{
				supportedDevices.add(device);
			}
		}

		return supportedDevices;
	}

	public static void setBindToSdCard(IPasProject pasProject, final List<Device> devices, final boolean value) {
		// The flag is changed inside doExecute on the project's transactional editing domain, and
		// the same value is written to every listed device.
		IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				for (Device device : devices) {
					device.setBindToSdCard(value);
				}
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(new NullProgressMonitor(), null);
			 // Validation runs after execute so it reads the new flag values, and markers are
			 // refreshed before the resources are saved.
			 for(Device device : devices)
			 {
				 	validateBindToSdProperty(pasProject,device);
			 }

			 PlatformLogicPlugin.getProjectManager().saveResourcesOf(pasProject.getTransactionalEditingDomain(), devices);   

			pasProject.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE, Long.toString(new Date().getTime()));
		} catch (ExecutionException e) {
			// An ExecutionException from execute skips validation, saving and the timestamp; it is
			// only logged, not rethrown.
			ExceptionLogger.logException(e);
		}
	}



	public static void validateBindToSdProperty( IPasProject pasProject, Device device)
	{

		Device deviceToCheck = device;

		DeviceMarkerManager deviceMarkerMgr = new DeviceMarkerManager();
		// Old markers are removed first, so a device whose flag is now cleared or supported ends
		// up with none.
		deviceMarkerMgr.deleteBindToSdCardMarkers(deviceToCheck);

		if (deviceToCheck.isBindToSdCard()) {
			IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
			boolean isBindToSdCardSupported = ddfService.isBindToSDCardSupportedByProjectServerEntity(deviceToCheck.getOrderNo(),
					deviceToCheck.getReleaseCycleNumber());
			if (!isBindToSdCardSupported) {
					deviceMarkerMgr.createBindToSdCardMarker(deviceToCheck, pasProject.getName());
			}
		}
	}
}
