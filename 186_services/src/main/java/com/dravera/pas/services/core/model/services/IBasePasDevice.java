package com.dravera.pas.services.core.model.services;

/**
 * Contract for a device in services.model. BasePasDevice implements it with one plain field per
 * property. Type is deprecated but still part of the contract, so every implementation must keep
 * both of its accessors.
 */
public interface IBasePasDevice {

    /**
     * @return Device name of the services.model Device.
     */
    String getDeviceName();

    /**
     * Sets the deviceName.
     * @param deviceName Name of the Device
     */
    void setDeviceName(String deviceName);

    /**
     *
     * @deprecated TYPE IS DEPRECATED FOR PAS DEVICES.
     */
    @Deprecated
    String getDeviceType();

    /**
     *
     * @deprecated TYPE IS DEPRECATED FOR PAS DEVICES.
     */
    @Deprecated
    void setDeviceType(String deviceType);

    /**
     * @return Device Order Number of the Device
     */
    String getDeviceOrderNumber();

    /**
     * Sets the Device Order Number of the device
     * @param deviceOrderNumber
     */
    void setDeviceOrderNumber(String deviceOrderNumber);

    /**
     * @return Release Cycle Number of the Device
     */
    int getReleaseCycleNumber();

    /**
     * Sets the Release Cycle Number of the Device.
     * @param deviceReleaseCycleNumber
     */
    void setReleaseCycleNumber(int deviceReleaseCycleNumber);

    /**
     * Sets if the Device is failsafe
     * @param failSafe control signal for a failsafe device.
     */
    void setFailSafe(boolean failSafe);

    /**
     *
     * @return Returns if the device is failsafe.
     */
    boolean isFailSafe();

}
