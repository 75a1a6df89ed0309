package com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo;

import java.io.Serializable;

/**
 * The device info a device holds: the md5 of the content that was last downloaded to it.
 */
public class SerializedDeviceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String deviceName;

    private final String md5OfDeviceContents;

    /**
     * @param deviceName the device the info belongs to
     * @param md5OfDeviceContents the md5 of the device's content
     */
    public SerializedDeviceInfo(final String deviceName, final String md5OfDeviceContents) {
        this.deviceName = deviceName;
        this.md5OfDeviceContents = md5OfDeviceContents;
    }

    /**
     * @return the md5 of the device's content
     */
    public String getMD5OfDeviceContents() {
        return md5OfDeviceContents;
    }

    @Override
    public String toString() {
        return "SerializedDeviceInfo [deviceName=" + deviceName + ", md5OfDeviceContents=" + md5OfDeviceContents + "]";
    }
}
