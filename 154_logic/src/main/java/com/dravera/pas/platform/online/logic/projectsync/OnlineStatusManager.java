/*
 * Builds and evaluates the online sync state of the active project's devices. Device names come
 * from providers registered on an extension point. createNewProjectStatus turns them into
 * DeviceStatus objects that carry each device's MD5 info from the project's bin folder, its
 * operation container, and its order and release numbers. Unless a build is required, the shared
 * project sync checker then updates each status. The check methods turn the result into a boolean,
 * optionally reporting problems through an IMessageDisplay. Operation containers are kept per
 * device name in a map that getOnlineOperationNotifier fills.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.IDeviceListProvider;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceContentPersistanceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;

/**
 * The Class OnlineStatusManager.
 */
public class OnlineStatusManager implements IOnlineStatusManager {

    private static Logger logger = null;

    /**
     * Maps device name to operation container; entries are added only by
     * getOnlineOperationNotifier, and createNewProjectStatus reads them without adding any.
     */
    private HashMap<String, OperNotifierContainer> _onlineOpertationMap;

    /**
     * Instantiates a new online status manager.
     */
    public OnlineStatusManager() {
        _onlineOpertationMap = new HashMap<String, OperNotifierContainer>();
    }

    /**
     * Gets the logger.
     *
     * @return the logger
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ProjectManager.class);
        }
        return logger;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#getAllDevices()
     */
    @Override
    public Iterable<String> getAllDevices() {

        // Returns null when there is no extension registry and an empty list when the extension
        // point is absent. Names from all providers are appended in the order the configuration
        // elements are returned, with duplicates kept. A provider that fails is logged and
        // skipped, but names it added before failing stay in the list.
        ArrayList<String> devices = new ArrayList<String>();

        IExtensionRegistry registry = Platform.getExtensionRegistry();

        if (registry == null) {
            return null;
        }

        IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.online.logic.devicesProvider");

        if (extensionPoint != null) {

            IConfigurationElement[] elements = extensionPoint.getConfigurationElements();

            for (IConfigurationElement elem : elements) {

                if (elem.getAttribute("providerclass") != null) {

                    try {
                        IDeviceListProvider deviceProvider = (IDeviceListProvider) elem
                                .createExecutableExtension("providerclass");

                        for (String deviceName : deviceProvider.getDevices()) {
                            devices.add(deviceName);
                        }
                    } catch (Exception e) {
                        ExceptionLogger.logException(e);
                        getLogger().error(e);
                    }
                }
            }

        } else {
            return devices;
        }

        return devices;
    }

    private String getLocalDevice() {
        return RuntimeUtils.getLocalDeviceName();
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#getOnlineProjectStatus()
     */
    @Override
    public IOnlineProjectStatus getOnlineProjectStatus() {
        return getOnlineProjectStatusForDeviceList(getAllDevices());
    }

    /**
     * The bin folder location is null without an active project and is passed on as such to the
     * persistence manager. Each device gets its stored operation container, or a fresh one that is
     * not stored, so a notifier obtained later for that device is not linked to this status.
     */
    protected List<IDeviceStatus> createNewProjectStatus(Iterable<String> pDevices) {

        final String buildOutputFolderLocation = getBuildOutputLocation();
        IDeviceContentPersistanceManager deviceContentManager = IDeviceContentPersistanceManager.SingleTon
                .getInstance(buildOutputFolderLocation);

        List<IDeviceStatus> deviceList = new ArrayList<IDeviceStatus>();
        IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        for( String deviceName : pDevices ) {

            OperNotifierContainer container = _onlineOpertationMap.get(deviceName);

            if (container == null) {
                deviceList.add(new DeviceStatus(deviceName, new OperNotifierContainer(), deviceContentManager
                        .getMD5Info(deviceName)));
            } else {
                deviceList.add(new DeviceStatus(deviceName, container, deviceContentManager.getMD5Info(deviceName)));
            }
            // the order number and release of the project's device (the Impact Report's device column reads them)
            ISSPDevice device = activeProject == null ? null
                    : PASServicePlugin.getPASService(ISSPDeviceService.class).getSSPDevice(activeProject, deviceName);
            // Order and release numbers are filled only when an active project exists and knows
            // the device; otherwise they are left unset here.
            if (device != null) {
                // The last element is the status just added in this iteration.
                deviceList.get(deviceList.size() - 1).setDeviceOrderNumber(device.getOrderNo());
                deviceList.get(deviceList.size() - 1).setReleaseCycleNumber(device.getReleaseCycleNumber());
            }
        }
        return deviceList;

    }

    private String getBuildOutputLocation() {

        IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        if (activeProject != null) {
            return activeProject.getFolder("bin").getLocation().toOSString();
        }
        return null;
    }

    /**
     * No active project counts as build required, so callers skip the sync check and the check
     * methods return false.
     */
    protected boolean isBuildRequired() {

        if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) {
            return true;
        }
        return PlatformLogicPlugin.getProjectManager().getActivePasProject().isBuildRequired();
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#getOnlineProjectStatusForDeviceList(java.lang.Iterable)
     */
    @Override
    public IOnlineProjectStatus getOnlineProjectStatusForDeviceList(final Iterable<String> pDevices) {

        List<IDeviceStatus> deviceList = createNewProjectStatus(pDevices);

        //build takes precedence over out of date, degrade gracefully if there is no active project.
        boolean isBuildRequired = isBuildRequired();

        // When a build is required the checker is not asked, so each status keeps isInSync false
        // and is not marked unreachable.
        if (!isBuildRequired) {
            IProjectSyncChecker.SingleTon.get().updateSyncStatus(deviceList);
        }

        return new OnlineProjectStatus(deviceList, isBuildRequired);

    }

    @Override
    public IOnlineProjectStatus getOnlineProjectStatusForDeviceList(final Iterable<String> pDevices, boolean checkSync) {
        // With checkSync false no device is queried, and the statuses keep their defaults, reading
        // as not in sync but contactable.
        if (checkSync) {
            return getOnlineProjectStatusForDeviceList(pDevices);
        }
        return new OnlineProjectStatus(createNewProjectStatus(pDevices), isBuildRequired());
    }

    @Override
    public IOnlineProjectStatus getDummyOnlineProjectStatusForDeviceList(final Iterable<String> pDevices) {
        // Marks every status unreachable without sending anything to the devices.
        List<IDeviceStatus> deviceList = createNewProjectStatus(pDevices);
        for (IDeviceStatus device : deviceList) {
            device.informCannotContactDevice();
        }
        return new OnlineProjectStatus(deviceList, isBuildRequired());
    }

    @Override
    public boolean isProjectInSyncWithLocalRuntime() {
        // A display that discards messages, so only the boolean result for the local runtime
        // device is used.
        IMessageDisplay nullDisplay = new IMessageDisplay() {
            @Override
            public void display(String title, String message) {
            }
        };
        List<String> deviceList = new ArrayList<String>();
        deviceList.add(getLocalDevice());
        return checkProjectOnlineSyncStatus(nullDisplay, deviceList);
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#checkProjectOnlineSyncStatus(com.dravera.pas.platform.online.logic.projectsync.IMessageDisplay, java.lang.Iterable)
     */
    @Override
    public boolean checkProjectOnlineSyncStatus(IMessageDisplay pDisplay, final Iterable<String> pDevices) {

        // Checks run in order. A required build gives one message and false, and an empty device
        // list gives another message and false. Otherwise each device adds at most one line, with
        // an unreachable message taking precedence over an out-of-sync one. Example: A unreachable
        // and B in sync gives a buffer with only A's message, one display call and false; when
        // every device is in sync nothing is displayed and the result is true.
        boolean insync = true;
        IOnlineProjectStatus onlineProjectStatus = getOnlineProjectStatusForDeviceList(pDevices);
        if (onlineProjectStatus.isBuildRequired()) {
            pDisplay.display(PASMessages.BuildRequired, PASMessages.BuildRequired);
            return false;
        } else if (onlineProjectStatus.getDeviceStatusList().isEmpty()) {
            pDisplay.display(PASMessages.DeviceIsNotInSync_TITLE,PASMessages.ProjectMustContainDevice_MESSAGE);
            return false;
        } else {

            StringBuffer failedMessageBuffer = new StringBuffer();
            for (IDeviceStatus deviceStatus : onlineProjectStatus.getDeviceStatusList()) {

                if (deviceStatus.isUnableToContactDevice()) {

                    failedMessageBuffer.append(NLS.bind(PASMessages.GeneralCannotContactDevice_MESSAGE,
                            deviceStatus.getDeviceName()));
                } else if (!deviceStatus.isDeviceInSync()) { // the status is false
                	failedMessageBuffer.append(NLS.bind(PASMessages.DeviceIsNotInSync_MESSAGE,
                			deviceStatus.getDeviceName()));

                }
            }
            // An empty buffer is the only way for insync to stay true past this point.
            if (!failedMessageBuffer.toString().isEmpty()) {
                insync = false;
                pDisplay.display(PASMessages.DeviceIsNotInSync_TITLE,failedMessageBuffer.toString());

            }
        }
        return insync;
    }

    @Override
    public boolean checkProjectOnlineSyncStatus() {

        // Makes the same decisions as the display variant, for all provider devices and without
        // any messages; the loop sets insync false for any unreachable or unsynced device.
        boolean insync = true;
        final Iterable<String> pDevices=getAllDevices();
        IOnlineProjectStatus onlineProjectStatus = getOnlineProjectStatusForDeviceList(pDevices);
        if (onlineProjectStatus.isBuildRequired()) {
            return false;
        } else if (onlineProjectStatus.getDeviceStatusList().isEmpty()) {
            return false;
        } else {
            for (IDeviceStatus deviceStatus : onlineProjectStatus.getDeviceStatusList()) {
                if (deviceStatus.isUnableToContactDevice()) {
                    insync = false;
                } else if (!deviceStatus.isDeviceInSync()) { // the status is false
                    insync = false;
                }
            }
        }
        return insync;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#getOnlineOperationNotifier()
     */
    @Override
    public IOnlineOperationNotifier getOnlineOperationNotifier(String pDeviceName,
            IOnlineOperationNotifier.OnlineOperationType operationType) {

        // The container is created and stored on first request, so later calls and later
        // createNewProjectStatus runs for this device share it. The result comes from its getType
        // for the given operation type.
        OperNotifierContainer container = _onlineOpertationMap.get(pDeviceName);

        if (container == null) {
            container = new OperNotifierContainer();
            _onlineOpertationMap.put(pDeviceName, container);
        }

        return container.getType(operationType);
    }

}
