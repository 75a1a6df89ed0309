/*
 * Inherits all behavior from PAS_updateRawTransmissionType and only registers it under its own
 * namespace.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

@SuppressWarnings(value="unchecked")
public class PAS_updateUDPTransmissionType extends PAS_updateRawTransmissionType {

   @Override
   public String getCommandNamespace() {
      return "pas.server.api.offline.dynamic.updateUDPTransmissionType";
   }

}
