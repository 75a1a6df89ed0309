package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.services.core.model.services.IBasePasDevice;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

/**
 * Container interface for device status data.
 */
public interface IDeviceStatus extends IBasePasDevice {

    /**
     * Checks if is power flow running on device.
     *
     * @return true, if successful, otherwise false.
     */
    public abstract boolean isPowerFlowRunningOnDevice();

    /**
     * Checks if is var watch running on device.
     *
     * @return true, if successful, otherwise false.
     */
    public abstract boolean isVarWatchRunningOnDevice();

    /**
     * Checks if is forcing running on device.
     *
     * @return true, if successful, otherwise false.
     */
    public abstract boolean isForcingRunningOnDevice();

    /**
     * Update device sync status.
     *
     * @param pIsSynched the new device sync status
     */
    public abstract void updateDeviceSyncStatus(boolean pIsSynched);

    /**
     * Checks if is device in sync.
     *
     * @return true, if is device in sync
     */
    public abstract boolean isDeviceInSync();

    /**
     * Set to true if the device is enabled for opc server, false if not.
     *
     * @param isOpcServer the new opc server
     */
    public abstract void setOpcServer(boolean isOpcServer);

    /**
     * Checks if is the device enabled as an opc server.
     *
     * @return true, if successful
     */
    public abstract boolean isOpcServer();

    /**
     * Indicate that we cannot contact the device.
     */
    void informCannotContactDevice();

    /**
     * @return true if we may not be able to contact the device
     */
    boolean isUnableToContactDevice();

    /**
     * @return the device info which is cached in this instance
     */
    IDeviceMD5Info getDeviceInfo();

    /** whether the project source backup goes to this device with the download */
    void setBackupEnabled(boolean backupEnabled);

    boolean isBackupEnabled();

}
