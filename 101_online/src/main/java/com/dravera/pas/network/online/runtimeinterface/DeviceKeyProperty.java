/*
 * Records one device's outcome in a device key run: the device name, and a status that starts
 * Pending and is moved to Success or Failed by DeviceKeyPropertyManager.
 */
package com.dravera.pas.network.online.runtimeinterface;

public class DeviceKeyProperty {
    private String _deviceName;
    private Status _status;

    public static enum Status {
        Pending, Success, Failed
    };

    DeviceKeyProperty(String deviceName) {
        _deviceName = deviceName;
        _status = Status.Pending;
    }

    public void setStatus(Status status) {
        _status = status;
    }

    public String deviceName() {
        return _deviceName;
    }

    public Status status() {
        return _status;
    }
}
