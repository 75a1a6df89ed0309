/*
 * Pastes a copied HardwareDevice configuration under a device's parent side of reference and can
 * take over SLIDs from a configuration it replaces. provides accepts only paste operations whose
 * child side is a HardwareDevice. pasteChildIntoParent runs one EMF transaction that does three
 * things: it gives every pasted logical module a new SLID, reuses the replaced device's SLIDs for
 * matching modules when both devices share a device class, and links the copy to its new parent.
 * Resources are initialized only after that transaction succeeds.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class HwconfigDeviceCopyAndPasteProvider extends AbstractProvider
		implements IDeviceCopyAndPasteProvider {

	public HwconfigDeviceCopyAndPasteProvider() {
	}

	public Boolean pasteChildIntoParent(final ParentSideOfReference pastedPsor,
			final ChildSideOfReference csor, final ParentSideOfReference overwrittenPsor) {
		Assert.isNotNull(pastedPsor);
		Assert.isNotNull(csor);

		// The parent side's container must be both an interface model execution and a Device; the
		// Assert calls throw otherwise.
		Assert.isTrue(InterfaceModelPackage.eINSTANCE.getIMExecution()
				.isInstance(pastedPsor.eContainer()));

		Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(
				pastedPsor.eContainer()));

		Assert.isTrue(HwconfigPackage.eINSTANCE.getHardwareDevice()
				.isInstance(csor));

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(pastedPsor);

		// create a transactional edit domain command
		IUndoableOperation emfOperation = new PASAbstractEMFOperation(
				pasProject.getTransactionalEditingDomain(), "") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				// SLIDs are carried over only when something is overwritten and both devices map
				// to the same device class; each device class comes from that device's product
				// class through the DDF service.
				final boolean overWriteSlids;

				if (overwrittenPsor != null) {
					final String service = IDDFService.class.getName();
					IDDFService ddf = (IDDFService) PASServicePlugin.getPASService(service);
					HardwareDevice pastedHardwareDevice = (HardwareDevice) csor;
					String     overwrittenPCI = ((Device)overwrittenPsor.eContainer()).getProductClass();
					String overwrittenDeviceClass = ddf.getDeviceClassFromProductClass(overwrittenPCI);
					String     pastedDeviceClass = ddf.getDeviceClassFromProductClass(HwconfigModelUtils.getDevice(pastedHardwareDevice).getProductClass());
					overWriteSlids = overwrittenDeviceClass.equals(pastedDeviceClass);
				} else {
					overWriteSlids = false;
				}
				
				// The map stays empty unless SLIDs are carried over. In that case its keys are the
				// replaced modules' SLIDs, and the map is passed to createSLID for each pasted
				// module.
				Map<String, Object> umap = new HashMap<String, Object>();
				if (overWriteSlids) {
					HardwareDevice overwrittenHardwareDevice = (HardwareDevice) HwconfigModelUtils.getHardwareDevice(overwrittenPsor);
					EList<Module> overwrittenHardwareDeviceModules = overwrittenHardwareDevice.getLogicalModules();
					populateExistingSLIDsMap(overwrittenHardwareDeviceModules, umap);
				}
				HardwareDevice pastedHardwareDevice = (HardwareDevice)csor;
				
				// Every pasted logical module first gets a new SLID, replacing the one it carried
				// from the copy source.
				for (Iterator iterator = pastedHardwareDevice.getLogicalModules().iterator(); iterator
						.hasNext();) {
					Module module = (Module) iterator.next();
					
					module.setSlid(DeviceCommonDomainUtils.createSLID(umap));
				}
				if (overWriteSlids) { // create copy of existing SLIDS at new HWmodule at same slot.
					// Runs after the fresh SLIDs are set, so matching modules end up with the old
					// SLIDs and the rest keep their new ones.
					overWriteSLIDs(csor, overwrittenPsor);
				}
				
				pastedPsor.getChildrenLink().add(csor);
				csor.setParentLink(pastedPsor);
				return Status.OK_STATUS;
			}
		};
		// A failed transaction returns false without initializing resources.
		try {
			IStatus status = emfOperation.execute(new NullProgressMonitor(), null);
			// matches is true when the severity is ERROR or CANCEL.
			if (status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				return false;
			}
		} catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            return false;
        }
        HardwareDevice hardwareDevice = (HardwareDevice) csor;
        HwconfigGMFEditorUtils.initializeHwconfigResources(pasProject,hardwareDevice);
        return true;
	}
	
	/**
	 * 
	 * @param csor the hardware device that has now been pasted
	 * @param overwrittenPsor the existing hardware device that is to be overwritten.
	 * @return the OK status.
	 */
	private IStatus overWriteSLIDs(ChildSideOfReference csor,
			ParentSideOfReference overwrittenPsor) {
		// For each module of the replaced device, the pasted module in the same slot takes its
		// SLID, but only when both have the same product class. For example, if replaced slot 2
		// has class A and SLID s1 and pasted slot 2 is also class A, the pasted module gets s1. A
		// pasted class B module next to a replaced class C module keeps its fresh SLID, and an
		// empty pasted slot is skipped.
		HardwareDevice pastedHardwareDevice = (HardwareDevice) csor;
		Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(overwrittenPsor.eContainer()));
		HardwareDevice overwrittenHardwareDevice = (HardwareDevice) HwconfigModelUtils.getHardwareDevice(overwrittenPsor);
		EList<Module> overwrittenHardwareDeviceModules = overwrittenHardwareDevice.getLogicalModules();
		for (Module overwrittenModule : overwrittenHardwareDeviceModules) {
			Module pastedModule = HwconfigModelUtils.getModuleAtSlot(pastedHardwareDevice,
					overwrittenModule.getSlotNumber());
			if (pastedModule != null) {
				if(overwrittenModule.getProductClass().equals(pastedModule.getProductClass())){
					pastedModule.setSlid(overwrittenModule.getSlid());// set
																		// Slids
																		// for
																		// to
																		// same
																		// type
																		// of
																		// modules
				}
			}
		}
		return Status.OK_STATUS;
		
	}
	
	private void populateExistingSLIDsMap(EList<Module> overwrittenHardwareDeviceModules,
			Map<String, Object> umap) {
		// Only the keys matter; every value is null.
		for (Module overwrittenModule : overwrittenHardwareDeviceModules) {
			umap.put(overwrittenModule.getSlid(), null);
		}
	}

	public boolean provides(IOperation operation) {
		// Only a paste whose child side is a HardwareDevice is taken; any other operation is
		// declined.
		if (operation instanceof PasteDeviceOperation) {
			PasteDeviceOperation pasteOperation = (PasteDeviceOperation) operation;
			return HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(
					pasteOperation.getChildSide());
		}
		return false;
	}

}
