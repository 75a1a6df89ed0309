/*
 * Plugs hardware configuration into the device configuration service. It decides which device
 * operations it handles, and it creates, deletes, checks and validates the HardwareDevice that
 * hangs below a device's parent side of reference. The hardware device is linked on both sides, in
 * the parent side's children list and through its own parent link, and getHwconfigDevice finds it
 * again by scanning those children. Creation builds the device with a head module, sets up its
 * resources and may open the editor. Deletion closes the editor, removes its interfaces and
 * resources, then unlinks it inside a transaction.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.hwconfig.config.HwconfigConfigUtil;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigMultiPageEditorUtils;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class HwconfigDeviceConfigProvider extends AbstractProvider implements IDeviceConfigProvider {

	public HwconfigDeviceConfigProvider() {
	}
	/*
	 * Returns true if the operation is executable by this layer's  plug-in
	 */
	public boolean provides(IOperation operation) {
		// Delete operations are always declined here.
		if (operation instanceof DeleteConfigOperation){
			return false;
		} 
		else if (operation instanceof CreateDeviceConfigOperation) {
			// Tested ahead of the general branch, so a create operation is judged by whether
			// hwconfig supports the device's order number and release cycle, not by whether a
			// configuration already exists.
			CreateDeviceConfigOperation configOperation = (CreateDeviceConfigOperation)operation;
			ParentSideOfReference psor = configOperation.getParentSide();
			// Both branches require the parent side to sit inside a Device; the Assert calls throw
			// otherwise.
			Assert.isNotNull(psor);
			Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
			Device device = (Device)psor.eContainer();
			return HwconfigDDFUtils.isSupportedByHwconfig(device.getOrderNo(), device.getReleaseCycleNumber());
		}
		else if (operation instanceof AbstractDeviceConfigOperation) {
			AbstractDeviceConfigOperation abstractDeviceConfigOperation = (AbstractDeviceConfigOperation)operation;
			ParentSideOfReference psor = abstractDeviceConfigOperation.getParentSide();
			Assert.isNotNull(psor);
			Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
			Device device = (Device)psor.eContainer();
			// Any other device configuration operation is taken only when the device already holds
			// a HardwareDevice configuration.
			return containsHardwareConfiguration(device);
		}
		return false;

	}

	/**
	 * True when the device service finds a configuration of type HardwareDevice on the device,
	 * false when it returns null.
	 */
	private boolean containsHardwareConfiguration(final Device device) {
		if(DeviceServiceUtils.getConfigurationOnDevice(device, HardwareDevice.class)!=null)
			return true;
		return false;
	}
	
	public Boolean createAndAddChild(IPasProject pasProject,ParentSideOfReference psor){
		// The container is cast to Device unchecked, so callers must pass a device's parent side.
		Device device = (Device)psor.eContainer();
		// When a configuration already exists, only its head module's product class is refreshed
		// from the DDF for the device's order number, and its resource is saved; nothing new is
		// linked.
		if(containsHardwareConfiguration(device)){
			// 2nd time...
			IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
			HardwareDevice hardwareDevice = DeviceServiceUtils.getConfigurationOnDevice(device, HardwareDevice.class);
			HeadModule headModule = HwconfigModelUtils.getHeadModule(hardwareDevice);
			headModule.setProductClass(ddfService.getProductClass(device.getOrderNo()));
			PlatformLogicPlugin.getProjectManager().saveResourceOf(hardwareDevice);
		}else {
			HardwareDevice hardwareDevice = HwconfigFactory.eINSTANCE.createHardwareDevice();
			hardwareDevice.setObjectType("HardwareDevice");
			// Its head container holds the device itself as head module (the branch above and the
			// module commands expect module 0 of device part 0 to be it); modules are added after it.
			HeadModule headModule = HwconfigFactory.eINSTANCE.createHeadModule();
			headModule.setProductClass(PASServicePlugin.getPASService(IDDFService.class).getProductClass(device.getOrderNo()));
			headModule.setMetaData(HwconfigFactory.eINSTANCE.createModuleMetaData());
			// and its dimension, as 053's ModuleSetupHelper gives a head module (its item provider lists it)
			headModule.setDimension(HwconfigFactory.eINSTANCE.createDimension());
			// Id and SLID are fresh random UUIDs, so each new head module gets its own.
			headModule.setId(UUID.randomUUID().toString());
			headModule.setSlid(UUID.randomUUID().toString());
			ModuleContainer headContainer = HwconfigFactory.eINSTANCE.createModuleContainer();
			headContainer.getModules().add(headModule);
			hardwareDevice.getDeviceParts().add(headContainer);
			// Both sides of the reference are set; getHwconfigDevice later finds the device
			// through this children list.
			psor.getChildrenLink().add(hardwareDevice);
			hardwareDevice.setParentLink(psor);
			HwconfigGMFEditorUtils.initializeHwconfigResources(pasProject, hardwareDevice);
	
			// The editor opens only if four conditions hold: the parent is a Device, shadow mode
			// is off, the DDF reports the module bus capability, and a workbench runs. In any
			// other case the configuration is created without opening anything.
			if(hardwareDevice.getParentLink().getParent() instanceof Device){
				// the editor is not opened in shadow mode
				if (!PlatformLogicPlugin.getProjectManager().isShadowMode() && PASServicePlugin.getPASService(IDDFService.class).isCapabilitySupported(
						device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY)) {
					// if unit test environment with no workbench present.
					if(PlatformUI.isWorkbenchRunning())
						HwconfigMultiPageEditorUtils.openMultiPageEditor(pasProject,hardwareDevice,true);
				}
			}else{
				HwconfigDiagramEditorPlugin.getInstance().getLogger().error("Parent of Hardware Device is not an IPasDeviceobject");
			}
		}
		// Both branches report true; no path here returns false.
		return true;
	}

	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ParentSideOfReference psor) {
		// Only the first HardwareDevice child is handled; with none, nothing is removed and true
		// is returned.
		final ChildSideOfReference  childSideOfReference = getHwconfigDevice(psor);
		if(childSideOfReference == null){
			HwconfigDiagramEditorPlugin.getInstance().getLogger().trace("We did not contribute... return true.");
			return true;//we did not contribute a hw-device
		}
		final HardwareDevice hardwareDevice = (HardwareDevice)childSideOfReference;
		
		if(PlatformUI.isWorkbenchRunning()){
			// syncExec blocks until the editor is closed on the UI thread, so the removal steps
			// below never run while it still shows this device.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					HwconfigGMFEditorUtils.closeMultiPageEditor(hardwareDevice);
				}
			});
		}
		
		// Its modules' interfaces and its bits go with it, connections first: they hang below its
		// own interface model root (the hardware device's id, as 055's sync puts them there), not
		// below the device's that 011's removeICMInformation empties.
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(pasProject);
		// Interfaces are looked up by aspect ID 3 and the hardware device's id, then removed in
		// one batch.
		controller.removeInterfaceBatchWithExecute(controller.getInterfacesByAspectIDandEditorID(3, hardwareDevice.getId()));

		HwconfigGMFEditorUtils.deleteHwconfigResources(pasProject,hardwareDevice);
		

		// remove the hardware device inside a new transaction
		IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(),
				"") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				// Runs inside an EMF transaction on the project's editing domain and clears both
				// sides of the link set at creation.
				psor.getChildrenLink().remove(hardwareDevice);
				hardwareDevice.setParentLink(null);
				return Status.OK_STATUS;
			}
		};
		// An ExecutionException is logged and swallowed; the method reports true either way.
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return true;
	}

	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor) {
		// Always throws; removal goes through the parent-side overload above.
		throw new RuntimeException("Should be unreachable, as user cannot currently delete this in isolation of the device");
	}
	
	/**
	 * @param pasProject 
	 * @param psor
	 * @return true, if this is a success or if we did not contribute.
	 */
	public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor) {
		// Does no work and always reports success.
		return true;
	}

	private ChildSideOfReference  getHwconfigDevice(ParentSideOfReference psor) {
		// Each child is cast to ChildSideOfReference; the first HardwareDevice is returned, or
		// null if none matches.
		for (Iterator iterator = psor.getChildrenLink().iterator(); iterator.hasNext();) {
			ChildSideOfReference  childSideOfReference = (ChildSideOfReference ) iterator.next();
			if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(childSideOfReference)){			
				return childSideOfReference;
			}
		}
		return null;
	}
	
	public Boolean isProtocolUsedViaConfiguration(final ParentSideOfReference psor,final IDDFService.SupportedExternalProtocols protocol){
		// Only DeviceNet can be in use through this configuration; any other protocol answers
		// FALSE.
		if (protocol == IDDFService.SupportedExternalProtocols.DEVICENET_PROTOCOL) {
			// Expects psor to hold a hardware device. If the logical module list is empty, a
			// refresh command runs first, so the answer reflects the refreshed model.
			HardwareDevice hardwareDevice = (HardwareDevice)getHwconfigDevice(psor);
			if(hardwareDevice.getLogicalModules().isEmpty()){
				HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
			}
			return !hardwareDevice.getLogicalModules().isEmpty();
		}
		return Boolean.FALSE;
	}

	@Override
	public Boolean validatePasDevice(final IPasProject pasProject,
			final ParentSideOfReference psor,final Optional<Map<String, Boolean>> requestMetadata) {
		final HardwareDevice hwDevice = (HardwareDevice) getHwconfigDevice(psor);
		// Validation without an editor runs only when a hardware device exists and its editor is
		// closed; otherwise nothing is done.
		if(hwDevice != null && !HwconfigGMFEditorUtils.isEditorOpen(hwDevice)){
			// Notational data is unloaded by default. A request entry under the UnloadNotational
			// key overrides this; for example, false keeps the data loaded.
			boolean unloadNotational = true;
			if(requestMetadata.isPresent() && requestMetadata.get().containsKey("com.dravera.pas.device.logic.DeviceLogicConstants.UnloadNotational")){
				unloadNotational = requestMetadata.get().get("com.dravera.pas.device.logic.DeviceLogicConstants.UnloadNotational").booleanValue();
			}
			HwconfigGMFEditorUtils.validateHardwareDeviceNoEditor(hwDevice,pasProject,unloadNotational);
		}
				
		
		// Returns TRUE in every case, including when validation was skipped.
		return Boolean.TRUE;
	}
	
}
