/*
 * Holds a device's name, type, order number, release cycle number and fail-safe flag as a plain
 * mutable bean, where each getter returns what its matching setter last stored, with no checks.
 */
package com.dravera.pas.services.core.model.services;

/**
 * BasePasDevice represents a Pas device in services.model
 */
public class BasePasDevice implements IBasePasDevice {
    /**
     * Defaults are empty strings, zero and false, so getters return non-null values until a setter
     * is given null.
     */
    String name = "";
    String type = "";
    String orderNumber = "";
    int releaseCycleNumber = 0;
    boolean isFailSafe = false;

    @Override
    public String getDeviceName() { return this.name; }

    @Override
    public void setDeviceName(String deviceName) { this.name = deviceName; }

    /**
     * Type keeps its own field here although the interface marks it deprecated.
     */
    @Override
    public String getDeviceType() {
        return this.type;
    }

    @Override
    public void setDeviceType(String deviceType) {
        this.type = deviceType;
    }

    @Override
    public String getDeviceOrderNumber() {
        return this.orderNumber;
    }

    @Override
    public void setDeviceOrderNumber(String deviceOrderNumber) {
        this.orderNumber = deviceOrderNumber;
    }

    @Override
    public int getReleaseCycleNumber() {
        return this.releaseCycleNumber;
    }

    @Override
    public void setReleaseCycleNumber(int deviceReleaseCycleNumber) {
        this.releaseCycleNumber = deviceReleaseCycleNumber;
    }

    @Override
    public void setFailSafe(boolean failSafe) {
        this.isFailSafe = failSafe;
    }

    @Override
    public boolean isFailSafe() {
        return this.isFailSafe;
    }
}
