/*
 * Raw TCP variant of ClientConsumption that declares nothing beyond the inherited members.
 */
package com.dravera.pas.modbus.runtime.model;

public interface RawTCPClientConsumption extends ClientConsumption {
}
