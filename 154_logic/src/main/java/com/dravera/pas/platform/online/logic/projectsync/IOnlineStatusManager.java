package com.dravera.pas.platform.online.logic.projectsync;

/**
 * The Interface IOnlineStatusManager.
 */
public interface IOnlineStatusManager {

    /**
     * The Class SingleTon.
     */
    public static class SingleTon {

        private static IOnlineStatusManager _soleInstance = null;

        /**
         * Created on the first call. Later calls return the same OnlineStatusManager, so its
         * notifier map is shared by all callers.
         */
        public static IOnlineStatusManager get() {
            if( _soleInstance == null ) {
                _soleInstance = new OnlineStatusManager();
            }
            return _soleInstance;
        }
    }

    /**
     * Gets all devices.
     *
     * @return the all devices
     */
    Iterable<String> getAllDevices();

    /**
     * Check project online sync status. Using the passed display to report unsynced devices.
     *
     * @param pDisplay the display to use for reporting
     * @param pDevices the p devices get the online status from
     * @return true if the project devices are in sync, otherwise false.
     */
    boolean checkProjectOnlineSyncStatus(IMessageDisplay pDisplay, Iterable<String> pDevices);

    /**
     * Check the project online sync status of the active project.
     *
     * @return true if the project devices are up to date
     */
    boolean checkProjectOnlineSyncStatus();

    /**
     * Gets the online project status for device list.
     *
     * @param pDevices the devices to check the status of.
     * @return the online project status of the passed devices
     */
    IOnlineProjectStatus getOnlineProjectStatusForDeviceList(Iterable<String> pDevices);

    /**
     * As getOnlineProjectStatusForDeviceList(pDevices); with checkSync false the devices are not
     * asked whether they are in sync.
     */
    IOnlineProjectStatus getOnlineProjectStatusForDeviceList(Iterable<String> pDevices, boolean checkSync);

    /**
     * The status of the devices without asking them: each marked as unable to be contacted.
     */
    IOnlineProjectStatus getDummyOnlineProjectStatusForDeviceList(Iterable<String> pDevices);

    /**
     * Gets the online notifier for.
     *
     * @param pDeviceName
     *            the device name to get the notifier for.
     * @param pType
     *            the type of operation notification to be sent.
     * @return the online notifier for
     */
    IOnlineOperationNotifier getOnlineOperationNotifier(String pDeviceName,
            IOnlineOperationNotifier.OnlineOperationType pType);

    /**
     * Gets the online project status.
     *
     * @return Status container
     */
    IOnlineProjectStatus getOnlineProjectStatus();

    /**
     * Checks only the local runtime device and shows nothing to the user. Returns false when a
     * build is required or the device is unreachable or out of sync.
     */
    boolean isProjectInSyncWithLocalRuntime();

}
