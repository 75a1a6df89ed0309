/*
 * Handles a request that adds a Modbus server connection to the Modbus configuration of a named
 * device. startCommand reads all fields from the parameter map up front, then checks them one at a
 * time, returning a negative result with a localized message at the first failure. The checks run
 * in this order: device name, device, configuration, connection limit, connection name, remote
 * port, remote IP, local port, cycles timeout and keep-alive settings. Only when every check
 * passes does it create the connection through the edit helper, save the configuration and run
 * batch semantic validation, so a rejected request leaves the configuration unchanged.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

@SuppressWarnings(value="unchecked")
public class PAS_createModbusServerConnectionParameterized extends
      BasePASAPICommand {

   private static Logger getLogger() {
      return PlatformCorePlugin.getLogger(PAS_createModbusServerConnectionParameterized.class);
   }

   @Override
   public String getCommandNamespace() {
      return "pas.server.api.offline.dynamic.pasapi.createModbusServerConnectionParameterized";
   }

   @Override
   public Map<String,Object> inspectCommand(Map<String,Object> paramData) {
      // No inspection data is produced for this command.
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
      getLogger().debug("Start PAS_createModbusServerConnection :: startCommand () method.");

      String connectionName = (String) getParamData().get("ConnectionName");
      // LocalPort, RemotePort, ConnectionCyclesTimeoutValue and KeepAliveTimeout are unboxed in
      // the comparisons below, so a missing entry throws NullPointerException instead of returning
      // a negative result.
      Integer localPort = (Integer) getParamData().get("LocalPort");
      String partnerIP = (String) getParamData().get("RemoteIP");
      Integer partnerPort = (Integer) getParamData().get("RemotePort");
      String deviceName = (String) getParamData().get("Name");
      Integer connectionCyclesTimeoutValue = (Integer) getParamData().get("ConnectionCyclesTimeoutValue");
      Integer keepAliveTimeout = (Integer) getParamData().get("KeepAliveTimeout");
      Integer keepAliveInterval = (Integer) getParamData().get("KeepAliveInterval");

      // Check that the device field has been set.
      if((deviceName == null) || (deviceName.equals("")))
         return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage, deviceName));

      // The name is known to be non-empty here; a name that matches no device yields the not-found
      // message.
      Device device = DeviceServiceUtils.getDevice(deviceName);
      if(device==null)
         return createNegativeResult(NLS.bind(Messages.PASAPI_DeviceNotFoundErrorMessage, deviceName));

      // Get the modbus configuration on the specified device
      ModbusConfiguration modbusConfiguration = DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
      if(modbusConfiguration == null)
         return createNegativeResult(NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage, deviceName));

      // Cannot add a connection if the limit has already been reached
      if(ModbusInputValidation.isConnectionLimitReached(modbusConfiguration))
         return createNegativeResult(Messages.PASAPI_MaximumNumberOfConnectionsReached);

      // Validate the connection name
      Map<String, Object> resultMap = ModbusInputValidation.validateConnectionName(connectionName, modbusConfiguration);
      // The validator reports its outcome in the MethodResult entry; only Boolean.FALSE rejects
      // the name.
      if(resultMap.get("MethodResult").equals(Boolean.FALSE))
         return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidConnectionNameErrorMessage, connectionName));

      // Validate remote port
      if((partnerPort<0) || (partnerPort>65535))
          return createNegativeResult(NLS.bind(Messages.PASAPI_RemotePortErrorMessage, partnerPort));

      // Validate remote IP
      if(!ModbusIntegrationUtils.validIP(partnerIP))
         return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidIPErrorMessage, partnerIP));

      // Validate local port
      if(localPort == 0)
         return createNegativeResult(Messages.PASAPI_LocalPortZeroErrorMessage);

      // Zero is caught just above with its own message, so the accepted local ports are 1..65535
      // except 123 and 40000; for example -1 or 70000 get the range message.
      if((localPort<0) || (localPort>65535))
         return createNegativeResult(NLS.bind(Messages.PASAPI_LocalPortErrorMessage, localPort));

      // Local port cannot be either 123 or 40000
      if((localPort==123) || (localPort==40000))
         return createNegativeResult(Messages.PASAPI_LocalPortErrorMessage123_40000);

      // Verify that the automatic cycle timeout value is valid - in the range 1..65535, or 0
      if(!(((connectionCyclesTimeoutValue>=1) && (connectionCyclesTimeoutValue <= 65535))
            || (connectionCyclesTimeoutValue == 0)))
      {
         // Reached for values such as -1 or 65536; 0 and any value from 1 to 65535 pass.
         return createNegativeResult(NLS.bind(Messages.PASAPI_ValidRangeTimeoutErrorMessage, connectionCyclesTimeoutValue));
      }

      // Validate keep alive timeout value
      if(!ModbusInputValidation.isWithinKeepAliveTimeoutRange(keepAliveTimeout))
         return createNegativeResult(NLS.bind(Messages.PASAPI_KeepAliveTimeoutErrorMessage, keepAliveTimeout));

      // If the Keep-Alive Timeout is 0, the Keep-Alive Interval does not have to be set
      // as keep-alive check is disabled by the timeout. Otherwise, we validate the value of the keep-alive interval
      if(keepAliveTimeout != 0)
      {
         // Only reached with a nonzero timeout, so with KeepAliveTimeout 0 the interval may be
         // absent or out of range and is still passed on unchanged.
         if(!ModbusInputValidation.isWithinKeepAliveIntervalRange(keepAliveInterval))
            return createNegativeResult(NLS.bind(Messages.PASAPI_KeepAliveIntervalErrorMessage, keepAliveInterval));
      }

      // The helper takes the local port, then the remote port, then the remote IP, an order that
      // differs from how the fields are read above, so arguments must be kept in this sequence.
      ModbusEditCommandUtilPASAPI.createModbusServerConnectionCommand(modbusConfiguration, connectionName, localPort, partnerPort, partnerIP, connectionCyclesTimeoutValue, keepAliveTimeout, keepAliveInterval);

      // The save happens before the batch semantic validation below runs.
      ModbusUtils.saveConfiguration(modbusConfiguration);

      // Perform validation on the modbus configuration to check that all is well.
      ModbusInputValidation.performBatchValidationViaSemantic(modbusConfiguration);

      getLogger().debug("End PAS_createModbusServerConnection :: startCommand () method.");
      // Success carries an empty message string.
      return createPositiveResult("");
   }

   @Override
   public Map<String,Object> stopCommand(Map<String,Object> paramData) {
      return null;
   }
}
