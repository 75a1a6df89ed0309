package com.dravera.pas.platform.online.logic.projectsync;

import java.util.List;

/**
 * Updates sync state on device status objects. The shared instance comes from SingleTon.
 */
public interface IProjectSyncChecker {

    /**
     *  State types for downloads.
     */
    public static enum IStatus {
        /** the build required. */
        BUILD_REQUIRED,
        /** the download required. */
        DOWNLOAD_REQUIRED,
        /** the insync. */
        INSYNC
    }

    /**
     * The Class SingleTon.
     */
    public static class SingleTon {

        private static IProjectSyncChecker _soleInstance = null;

        /**
         * The first call creates a ProjectSyncChecker. Later calls return that same instance,
         * including any timeout set on it.
         */
        public static IProjectSyncChecker get() {
            if( _soleInstance == null ) {
                _soleInstance = new ProjectSyncChecker();
            }
            return _soleInstance;
        }
    }

    /**
     * Invoke to update the status of the passed devices.
     *
     * @param deviceList the devices whose status will be updated.
     */
    void updateSyncStatus(List<IDeviceStatus> deviceList);

    /**
     * Sets the timeout used to wait on responses from device.
     *
     * @param miliSecs the new timeout in mili seconds
     */
    void setTimeOutInMiliSeconds(int miliSecs);
}
