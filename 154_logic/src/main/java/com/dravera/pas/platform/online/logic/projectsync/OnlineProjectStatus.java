/*
 * Pairs the per-device statuses with the build-required flag supplied at construction.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import java.util.List;

/**
 * Bean containing online status data for the project.
 */
public class OnlineProjectStatus implements IOnlineProjectStatus {

    /**
     * The caller's list is stored as given, so later changes to it or to its statuses show through
     * getDeviceStatusList.
     */
    private List<IDeviceStatus> _deviceStatusList;

    private boolean _isBuildRequired = false;

    public OnlineProjectStatus(final List<IDeviceStatus> statusList, final boolean buildRequired) {
        _deviceStatusList = statusList;
        _isBuildRequired = buildRequired;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus#getDeviceStatusList()
     */
    @Override
    public List<IDeviceStatus> getDeviceStatusList() {
        return _deviceStatusList;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus#isBuildRequired()
     */
    @Override
    public boolean isBuildRequired() {
        return _isBuildRequired;
    }

}
