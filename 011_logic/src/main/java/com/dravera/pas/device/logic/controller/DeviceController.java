package com.dravera.pas.device.logic.controller;

import com.dravera.pas.device.logic.command.PASRenameDeviceCommand;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.container.impl.ContainerFactoryImpl;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.ResourceType;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameService;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IIPAddressChange;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A central controller for device operation. The class belongs to the logic
 * layer. This class is used by UI Part.
 * 
 * 
 */
public class DeviceController {

    /**
     * Only static members; not meant to be instantiated.
     */
    private DeviceController() {
        // Hidden constructor
    }

    /**
     * Creates a new <b>empty</b> Device container
     * 
     * @return A new device container
     */
    public static DeviceContainer createDeviceContainer() {
        // No logging
        return ContainerFactoryImpl.eINSTANCE.createDeviceContainer();
    }

    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(DeviceController.class);
    }

    /**
     * Creates a new <b>empty</b> device instance
     * 
     * @param deviceName
     *            - The device name
     * @param deviceAddress
     *            - The ip address
     * @param serialNo
     *            - The Serial number
     * @param orderNo
     *            - The order number
     * @param rtCycleNo
     *            - The release cycle number
     * 
     * @return A new empty device instance
     */
    public static Device createDevice(String deviceName, String deviceAddress,
            String serialNo, String orderNo, int rtCycleNo) {
        IDDFService ddfService = (IDDFService) PASServicePlugin
                .getPASService(IDDFService.class.getName());
        // The DDF service is required; the release cycle lookup and safety type below depend on
        // it.
        Assert.isNotNull(ddfService);
        Assert.isNotNull(orderNo);

        Device device = DeviceFactory.eINSTANCE.createDevice();
        device.setAspectID(2);
        device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
        device.setSntpConfiguration(DeviceFactory.eINSTANCE.createSntpConfiguration());
        // The device name
        if (deviceName.compareToIgnoreCase("") == 0) {
            device.setName("unknown");
            device.setInterfaceName("unknown");
            device.setDisplayName("unknown");
        } else {
            device.setName(deviceName);
            device.setInterfaceName(deviceName);
            device.setDisplayName(deviceName);
        }
        // The IP address
        if (deviceAddress.compareToIgnoreCase("") == 0) {
            device.setIpAddress("1.2.3.4"); //$NON-NLS-1$
        } else {
            device.setIpAddress(deviceAddress);
        }
        // The serial number is stored padded, and changeDeviceUtil pads the same way.
        device.setSerialNo(DeviceModelUtils.padSerialNumber(serialNo));
        device.setOrderNo(orderNo);
        // The type name is the product's, the PC's under the name the tree gives order number 0
        String typeName = ddfService.getProductType(orderNo);
        device.eSet(DevicePackage.Literals.DEVICE__DEVICE_TYPE,
                PlatformLogicPlugin.PSS4000_PC.equals(typeName) ? "PSS4000-PC" : typeName); //$NON-NLS-1$
        device.eSet(DevicePackage.Literals.DEVICE__PRODUCT_TYPE, device.getDeviceType());
        int localCycleNo = rtCycleNo;
        // A cycle number of 0 means "use the latest release cycle known for this order number".
        if (localCycleNo == 0) {
            localCycleNo = ddfService.getLatestReleaseCycleNumber(orderNo);
        }
        device.setReleaseCycleNumber(localCycleNo);
        // Depending on the Safety type device create either
        // standard device or Safety device
        if (ddfService != null) {
            String entityName = ddfService
                    .getEntityName(IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY);
            // A device is SAFE when the module bus entity of its order/cycle has more than one
            // channel. One channel or none gives STANDARD.
            if (ddfService.getNumberChannelsOnEntity(device.getOrderNo(),
                    device.getReleaseCycleNumber(), entityName) > 1) {
                device.setSafetytype(Safetytype.SAFE);
            } else {
                device.setSafetytype(Safetytype.STANDARD);
            }
        } else {
            device.setSafetytype(Safetytype.SAFE);
        }
        // A standard and a failsafe resource, each where the DDF supports that runtime
        for (Safetytype safetytype : new Safetytype[] { Safetytype.STANDARD, Safetytype.SAFE }) {
            boolean fs = Safetytype.SAFE.equals(safetytype);
            if (ddfService.isCapabilitySupported(orderNo, localCycleNo, fs
                    ? IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY
                    : IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY)) {
                Resource resource = DeviceFactory.eINSTANCE.createResource();
                resource.setAspectID(2);
                resource.setSafetytype(safetytype);
                resource.setResourceType(fs ? ResourceType.FAILSAFE : ResourceType.STANDARD);
                device.getResources().add(resource);
            }
        }
        // Initiate SNTP configuration in disabled mode
        device.getSntpConfiguration().setSntpClientEnabled(0);
        // Both SNTP roles start disabled (0) whatever the safety type.
        device.getSntpConfiguration().setSntpServerEnabled(0);
        // Set default port number
        device.getSntpConfiguration().setSntpClientPort(123);
        // Set Client ipaddress to device IP
        device.getSntpConfiguration().setSntpClientIpv4Address(
                device.getIpAddress());
        return device;

    }

    /**
     * Command to change device
     * 
     * @param currentDevice
     *            Device to be changed
     * @param newOrderNumber
     *            new Order number
     * @param newReleaseCycleNumber
     *            new release cycle number
     * @param newDeviceName
     *            new Device name
     * @param newIPAddress
     *            new IP address
     * @param newSerialNumber
     *            new Serial number
     * @param isDeviceVersionChanged
     *            true if order number or release cycle number has been
     *            changed
     */
    public static void changeDeviceUtil(final Device currentDevice,
            final String newOrderNumber, final int newReleaseCycleNumber,
            String newDeviceName, final String newIPAddress,
            final String newSerialNumber, boolean isDeviceVersionChanged) {
        // The gateway and subnet mask are kept.
        changeDeviceUtil(currentDevice, newOrderNumber, newReleaseCycleNumber, newDeviceName,
                newIPAddress, newSerialNumber, isDeviceVersionChanged, false,
                currentDevice.getGatewayAddress(), currentDevice.getSubnetMask());
    }

    /**
     * Command to change device, its gateway and subnet mask as well
     * 
     * @param isDeviceVersionChanged
     *            true if the release cycle number has been changed
     * @param isDeviceTypeChange
     *            true if the order number has been changed; the missing
     *            configurations are created as for a version change
     * @param newGatewayAddress
     *            new gateway address
     * @param newSubnetMask
     *            new subnet mask
     */
    @SuppressWarnings("deprecation")
    public static void changeDeviceUtil(final Device currentDevice,
            final String newOrderNumber, final int newReleaseCycleNumber,
            String newDeviceName, final String newIPAddress,
            final String newSerialNumber, boolean isDeviceVersionChanged,
            boolean isDeviceTypeChange, final String newGatewayAddress,
            final String newSubnetMask) {
        // Both comparisons are case-sensitive. A null name or address, on the device or as input,
        // throws here.
        final boolean isRename = !(currentDevice.getName().compareTo(
                newDeviceName) == 0);
        final boolean isIpChange = !(currentDevice.getIpAddress().compareTo(
                newIPAddress) == 0);
        if (isRename) {
            // The rename runs as its own command before the property changes. If it fails, the
            // error is only logged and the other changes still proceed.
            PASRenameDeviceCommand command = new PASRenameDeviceCommand(
                    currentDevice, newDeviceName, true);
            try {
                command.execute(new NullProgressMonitor(), null);
            } catch (ExecutionException e) {
                ExceptionLogger.logException(e);
            }
        }

        TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager()
                .getPasProject(currentDevice).getTransactionalEditingDomain();
        // The name is not set in this operation; it changes only through the rename command above.
        PASAbstractEMFOperation operation = new PASAbstractEMFOperation(ted,
                "CHANGE_DEVICE_OPERATION_ID") {
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
                    throws ExecutionException {
                currentDevice.setOrderNo(newOrderNumber);
                currentDevice.setReleaseCycleNumber(newReleaseCycleNumber);
                currentDevice.setIpAddress(newIPAddress);
                currentDevice.setSerialNo(DeviceModelUtils.padSerialNumber(newSerialNumber));
                currentDevice.setGatewayAddress(newGatewayAddress);
                currentDevice.setSubnetMask(newSubnetMask);
                // The changed device is handed back as the operation result.
                setResult(currentDevice);
                return Status.OK_STATUS;
            }
        };
        try {
            // Going through the operation history makes the change undoable. A failure is
            // rethrown, so configuration creation, saving and notifications are skipped.
            PlatformLogicPlugin
                    .getProjectManager()
                    .getOperationHistory()
                    .execute(operation, new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        // Missing configurations are created only after the new order and cycle numbers are in
        // place, because they depend on them.
        if (isDeviceVersionChanged || isDeviceTypeChange) {
            getLogger()
                    .log(UserActions.USER_ACTION,
                            String.format(
                                    "Create DeviceConfiguration for device '%s'",
                                    currentDevice.getName()));
            DeviceServiceUtils.createMissingDeviceConfigurations(PlatformLogicPlugin.
                    getProjectManager().getPasProject(currentDevice), currentDevice);
        }
        // The save happens after the configurations are created, so they are persisted together.
        PlatformLogicPlugin.getProjectManager().saveResourceOf(currentDevice);
        // Responders learn of a new address only after the save, and only when the address string
        // actually differs.
        if (isIpChange) {
            sendIpAddressChangeNotification(currentDevice);
        }
    }

    /**
     * Performs the refresh GUI post the device operation
     * 
     * @param currentDevice
     *            - Device which has been changed
     * @param isRename
     *            - true if the rename has happened
     */
    public static void refreshGUIPostDeviceChange(final Device currentDevice,
            boolean isRename) {
        // GUI rename refresh happens only for renames, but version-change validators run on every
        // call.
        if (isRename) {
            refreshGUIpostDeviceRename(currentDevice);
        }
        sendDeviceVersionChangeNotification(currentDevice);
    }

    /**
     * Refreshes the GUI post device rename
     * 
     * @param currentDevice
     *            - Device which is renamed
     */
    @SuppressWarnings("deprecation")
    public static void refreshGUIpostDeviceRename(final Device currentDevice) {
        // gather extended handlers
        ExtensionHelper<IPasDeviceRenameService> extensionHelper = new ExtensionHelper<IPasDeviceRenameService>(
                "com.dravera.pas.platform.gui.deviceRenameService");
        List<IPasDeviceRenameService> renameHandlers = extensionHelper.getList();
        // Each contributed rename service gets the already renamed device.
        for (IPasDeviceRenameService handler : renameHandlers) {
            // Post the refresh of GUI
            handler.refreshGUI(currentDevice);

        }
    }

    /**
     * Command to inform responders about IP address change
     * 
     * @param device
     *            The device to trigger other components to update the IP
     *            address
     */
    private static void sendIpAddressChangeNotification(IPasDevice device) {
        ExtensionHelper<IIPAddressChange> extensionHelper = new ExtensionHelper<IIPAddressChange>(
                "com.dravera.pas.services.core.ssp.device.IIPAddressChange");
        List<IIPAddressChange> extenders = extensionHelper.getList();
        for (IIPAddressChange extender : extenders) {
            extender.ipAddressChanged(device);
        }

    }

    /**
     * Invokes validate on all responders contributed to the device version
     * change extension point
     * 
     * @param currentDevice
     *            Current device which is to be updated
     */
    private static void sendDeviceVersionChangeNotification(
            Device currentDevice) {
        try {
            IExtensionRegistry registry = Platform.getExtensionRegistry();
            // Without a running extension registry, nothing is validated and no error is raised.
            if (registry == null) {
                return;
            }
            IExtensionPoint extensionPoint = registry
                    .getExtensionPoint("com.dravera.pas.device.logic.deviceVersionChange"); //$NON-NLS-1$
            IConfigurationElement[] deviceVersionChangeResponders = extensionPoint.getConfigurationElements();
            // The loop sits inside the try. A CoreException from one responder is logged and stops
            // the remaining responders.
            for (int i = 0; i < deviceVersionChangeResponders.length; i++) {
                // A fresh responder instance is created on every call.
                IChangeDeviceVersionValidator deviceVersionChangeResponder = (IChangeDeviceVersionValidator) deviceVersionChangeResponders[i]
                        .createExecutableExtension("class");
                deviceVersionChangeResponder.validate(currentDevice);
            }
        } catch (CoreException coreEx) {
            ExceptionLogger.logException(coreEx);
        }
    }

    /**
     * Executes an empty, non-undoable operation on the workspace editing
     * domain
     */
    public static void fakeSignal() {
        // It returns without doing anything when no workspace domain exists.
        TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager()
                .getWorkspaceEditingDomain();
        if (ted != null) {
            PASAbstractEMFOperation operation = new PASAbstractEMFOperation(ted,
                    "CHANGE_DEVICE_OPERATION_ID"){

                // Undo and redo are disabled, so this run through the history leaves no step the
                // user could undo.
                @Override
                public boolean canUndo() {
                    return false;
                }
                @Override
                public boolean canRedo() {
                    return false;
                }
                // It changes nothing; executing it only fires the history's execution events.
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
                        throws ExecutionException {
                    return Status.OK_STATUS;
                }

                
            };

            try {
                PlatformLogicPlugin
                        .getProjectManager()
                        .getOperationHistory()
                        .execute(operation, new NullProgressMonitor(), null);
            } catch (ExecutionException e) {
                // Failures are rethrown just like in changeDeviceUtil.
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }
    }

}
