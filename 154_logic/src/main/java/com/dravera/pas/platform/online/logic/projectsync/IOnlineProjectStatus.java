package com.dravera.pas.platform.online.logic.projectsync;

import java.util.List;

/**
 * The Interface IOnlineProjectStatus.
 */
public interface IOnlineProjectStatus {

    /**
     * Gets the device status list.
     *
     * @return the device status list
     */
    List<IDeviceStatus> getDeviceStatusList();

    /**
     * Checks if is build required.
     *
     * @return true, if is build required otherwise false.
     */
    public boolean isBuildRequired();
}
