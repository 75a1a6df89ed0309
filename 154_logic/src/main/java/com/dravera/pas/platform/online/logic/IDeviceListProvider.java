/*
 * Supplies device names and device IP addresses as two separate iterables.
 */
package com.dravera.pas.platform.online.logic;

public interface IDeviceListProvider 
{
    Iterable<String> getDevices();

    Iterable<String> getDeviceIpAddresses();
}
