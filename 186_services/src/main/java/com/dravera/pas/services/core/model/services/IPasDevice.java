package com.dravera.pas.services.core.model.services;

/**
 * Pas Devices implements this interface
 */
public interface IPasDevice {

}
