/*
 * Raw UDP link type that takes all its settings from AbstractTCPIPUDPConnection.
 */
package com.dravera.pas.modbus.runtime.model;

public interface RawUDPConnection extends AbstractTCPIPUDPConnection {
}
