/*
 * Pairs each runtime property with the lower-case key string returned by getProperty. The trailing
 * comma before the semicolon is legal and adds no constant.
 */
package com.dravera.pas.platform.communication.service;

public enum RuntimeProperty {
    Name("sspdevicename"),
    IpAddress("deviceip"),
    SerialNumber("serialnumber"),
    OrderNumber("ordernumber"),
    DeviceNetMask("devicenetmask"),
    DeviceGateWay("devicegateway"),
    DeviceDns1("devicedns1"),
    DeviceDns2("devicedns2"),;

    private final String property;

    private RuntimeProperty(final String property) {
        this.property = property;
    }

    public String getProperty() {
        return property;
    }
}
