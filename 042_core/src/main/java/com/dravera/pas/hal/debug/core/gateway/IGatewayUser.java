package com.dravera.pas.hal.debug.core.gateway;

/*
 * Marker for users passing through the GatewaysKeeper.
 */

public interface IGatewayUser {

}
