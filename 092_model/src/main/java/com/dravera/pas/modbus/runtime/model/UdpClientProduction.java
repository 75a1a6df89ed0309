/*
 * UDP variant of ClientProduction that declares no members of its own.
 */
package com.dravera.pas.modbus.runtime.model;

public interface UdpClientProduction extends ClientProduction {
}
