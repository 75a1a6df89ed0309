/*
 * Holds one device's status for a sync check. The checker sets the sync and contact flags, callers
 * set the OPC and backup flags, and the optional operation container and cached MD5 info are given
 * at construction. updateDeviceSyncStatus and informCannotContactDevice interact through the
 * contact flag, so whichever is called last decides whether the device counts as unreachable. All
 * flags start false.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.services.core.model.services.BasePasDevice;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

/**
 * Container for device status data.
 */
public class DeviceStatus extends BasePasDevice implements IDeviceStatus {

    private boolean isPowerFlowRunning;

    private boolean isForceRunning;

    private boolean isVarWatchRunning;

    private boolean isInSync = false;

    private boolean isOpcServer = false;

    /**
     * Checked before isInSync when reporting, so a device marked unreachable is reported as such
     * whatever its sync flag.
     */
    private boolean unableToContactDevice = false;

    private boolean backupEnabled = false;

    /**
     * Either the container kept for this device by OnlineStatusManager or a fresh one; null when
     * built without a container.
     */
    private OperNotifierContainer _opContainer;

    /**
     * MD5 info taken from the build output; null with the single-argument constructor.
     */
    private IDeviceMD5Info _deviceInfo;

    public DeviceStatus(final String pDeviceName, final OperNotifierContainer pContainer,
            final IDeviceMD5Info pDeviceInfo) {
        _opContainer = pContainer;
        _deviceInfo = pDeviceInfo;
        setDeviceName( pDeviceName );
    }

    public DeviceStatus(final String pDeviceName, final IDeviceMD5Info pDeviceInfo) {

        _deviceInfo = pDeviceInfo;
        setDeviceName( pDeviceName );

    }

    /**
     * Neither a container nor MD5 info is set, so both getters return null.
     */
    public DeviceStatus(final String pDeviceName) {
        setDeviceName( pDeviceName );
    }

    public OperNotifierContainer getOperationContainer() {
        return _opContainer;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isForcingRunningOnDevice()
     */
    @Override
    public boolean isForcingRunningOnDevice() {
        return isForceRunning;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isPowerFlowRunningOnDevice()
     */
    @Override
    public boolean isPowerFlowRunningOnDevice() {
        return isPowerFlowRunning;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isVarWatchRunningOnDevice()
     */
    @Override
    public boolean isVarWatchRunningOnDevice() {
        return isVarWatchRunning;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isDeviceInSync()
     */
    @Override
    public boolean isDeviceInSync() {
        return isInSync;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#updateDeviceSyncStatus(boolean)
     */
    @Override
    public void updateDeviceSyncStatus(final boolean pIsSynched) {
        // Recording a sync answer also clears the contact flag, so a later update undoes an
        // earlier informCannotContactDevice, but not the reverse.
        isInSync = pIsSynched;
        unableToContactDevice = false;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isUnableToContactDevice()
     */
    @Override
    public boolean isUnableToContactDevice() {
        return unableToContactDevice;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#getDeviceInfo()
     */
    @Override
    public IDeviceMD5Info getDeviceInfo() {
        return _deviceInfo;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#informCannotContactDevice()
     */
    @Override
    public void informCannotContactDevice() {
        // Leaves isInSync unchanged; reports look at this flag first.
        this.unableToContactDevice = true;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isOpcServer()
     */
    @Override
    public boolean isOpcServer() {
        return isOpcServer;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#setOpcServer(boolean)
     */
    @Override
    public void setOpcServer( final boolean isOpcServer ) {
        this.isOpcServer = isOpcServer;
    }

    @Override
    public void setBackupEnabled(boolean backupEnabled) {
        this.backupEnabled = backupEnabled;
    }

    @Override
    public boolean isBackupEnabled() {
        return backupEnabled;
    }
}
