/*
 * Handles a request that changes the time-to-live of one UDP connection in a device's Modbus
 * configuration. startCommand reads the device name, connection name and TimeToLive from the
 * parameter map. It then resolves the device, its Modbus configuration and the named connection in
 * that order, returning a negative result at the first one that is missing or is not a UDP
 * connection. Only after these lookups is the value checked against the inclusive range 1..255. An
 * in-range value is applied through the edit helper and the configuration is saved; otherwise
 * nothing is changed.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;

@SuppressWarnings(value="unchecked")
public class PAS_updateUDPTimeToLive extends BasePASAPICommand {

   /**
    * Inclusive bounds for the time-to-live; both appear in the range error message, so changing
    * them changes that text too.
    */
   private static final int TTL_MIN = 1;
   private static final int TTL_MAX = 255;

   public static Logger getLogger() {
      return PlatformCorePlugin.getLogger(PAS_updateUDPTimeToLive.class);
   }

   @Override
   public String getCommandNamespace() {
      return "pas.server.api.offline.dynamic.updateUDPTimeToLive";
   }


   @Override
   public Map<String,Object> inspectCommand(Map<String,Object> paramData) {
      return null;
   }

   @Override
   public boolean initialise(Map<String,Object> paramData,
         IPASAPIManager executionManager) {
      return super.initialise(paramData, executionManager);
   }

   @SuppressWarnings({ "rawtypes", "unchecked" })
   @Override
   public Map<String,Object> startCommand() {
      PAS_updateUDPTimeToLive.getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");

      // Rejects the request before any field is read if the helper reports a null entry in the
      // parameter map.
      if(ModbusIntegrationUtils.isParamDataEntryNull(getParamData()))
      {
         return createNegativeResult(ModbusIntegrationUtils.createErrorMessageForParamData(getParamData()));
      }

      String deviceName = (String) getParamData().get("Name");
      String connectionName = (String) getParamData().get("ConnectionName");
      // The cast requires an Integer value under TimeToLive; any other type throws
      // ClassCastException.
      Integer ttl = (Integer) getParamData().get("TimeToLive");
      // Needed before the range check, where ttl is unboxed and a null would throw
      // NullPointerException.
      if (ttl == null) return createNegativeResult("The time to live value was not provided, please revise test");

      Device device = DeviceServiceUtils.getDevice(deviceName);
      if(device==null)
      {
         return createNegativeResult(String.format("Device ('%s'), could not be found, please revise test", deviceName));
      }

      ModbusConfiguration conf = DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
      if(conf==null)
      {
         return createNegativeResult(String.format("Device ('%s'), did not contain a modbus configuration, please revise test", deviceName));
      }

      Connection conn = ModbusIntegrationUtils.getConnectionOnDeviceByName(conf, connectionName);
      if(conn==null)
      {
         return createNegativeResult(String.format("Could not determine the connection named '%s' on device '%s'", connectionName, deviceName));
      }
      // Guards the cast to UDPConnection in the edit call below.
      if(!(conn instanceof UDPConnection))
      {
         return createNegativeResult(String.format("The connection named '%s' on device '%s' is not a UDP connection", connectionName, deviceName));
      }

      // For example 255 is applied, while 0 or 256 returns the range error without touching the
      // configuration.
      if( (ttl>=TTL_MIN) && (ttl<=TTL_MAX) )
      {
         // Within 1..255 the short conversion keeps the value unchanged.
         ModbusEditCommandUtil.setUDPTimeToLiveCommand(conf, (UDPConnection)conn,  ttl.shortValue(), null);
         ModbusUtils.saveConfiguration(conf);
      }
      else
      {
         return createNegativeResult(String.format("The allowed range for Time To Live feature is ('%d') to ('%d').", TTL_MIN, TTL_MAX));
      }

      PAS_updateUDPTimeToLive.getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
      return createPositiveResult("");
   }

   @Override
   public Map<String,Object> stopCommand(Map<String,Object> paramData) {
      return null;
   }
}
