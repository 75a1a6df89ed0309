package com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * Creates a Modbus client connection on a device from parameter data. The checks run in order and
 * the first failure returns a negative result. A connection is created and saved only when every
 * check passes.
 */
@SuppressWarnings(value="unchecked")
public class PAS_createModbusClientConnectionParameterized extends
      BasePASAPICommand {

   private static Logger getLogger() {
      return PlatformCorePlugin.getLogger(PAS_createModbusClientConnectionParameterized.class);
   }

   @Override
   public String getCommandNamespace() {
      return "pas.server.api.offline.dynamic.pasapi.createModbusTCPClientConnectionParameterized";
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
      getLogger().debug("Start " + this.getClass().getName() + " :: startCommand () method.");

      String deviceName = (String) getParamData().get("Name");
      String connectionName = (String) getParamData().get("ConnectionName");
      Integer localPort = (Integer) getParamData().get("LocalPort");
      String partnerIP = (String) getParamData().get("RemoteIP");
      Integer partnerPort = (Integer) getParamData().get("RemotePort");
      Integer unitID = (Integer) getParamData().get("UnitID");
      String fnCode = (String) getParamData().get("FunctionCode");
      Integer keepAliveTimeout = (Integer) getParamData().get("KeepAliveTimeout");
      Integer keepAliveInterval = (Integer) getParamData().get("KeepAliveInterval");
      Integer connectionCyclesTimeoutValue = (Integer) getParamData().get("ConnectionCyclesTimeoutValue");
      String cycleTimeStringValue = (String) getParamData().get("CycleTimeValue");

      // These defaults stay in place for "Auto": the cycle time is then passed as 0 with the auto
      // flag set.
      int cycleTimeValue = 0;
      boolean isCycleTimeAuto = false;

      // Check that the device field has been set.
      if((deviceName == null) || (deviceName.equals("")))
         return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidDeviceErrorMessage, deviceName));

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
      // The validation result map reports success under the "MethodResult" key, and Boolean.FALSE
      // there means the name is rejected.
      if(resultMap.get("MethodResult").equals(Boolean.FALSE))
         return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidConnectionNameErrorMessage, connectionName));

      // Validate remote port
      if((partnerPort<1) || (partnerPort>65535))
         return createNegativeResult(NLS.bind(Messages.PASAPI_NoZeroParterPortErrorMessage, partnerPort));

      // Validate remote IP
      if(!ModbusIntegrationUtils.validIP(partnerIP))
         return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidIPErrorMessage, partnerIP));

      // Validate local port
      if((localPort<0) || (localPort>65535))
         return createNegativeResult(NLS.bind(Messages.PASAPI_LocalPortErrorMessage, localPort));

      // Local port cannot be either 123 or 40000
      if((localPort==123) || (localPort==40000))
         return createNegativeResult(Messages.PASAPI_LocalPortErrorMessage123_40000);
      
      // Validate unit ID
      if((unitID<0) || (unitID>255))
         return createNegativeResult(NLS.bind(Messages.PASAPI_UnitIDErrorMessage, unitID));

      // Validate function code
      ModbusFunctionCodes modbusFunctionCode = ModbusFunctionCodes.get(ModbusInputValidation.translateToSystemFNCode(fnCode));
      if(modbusFunctionCode == null)
         return createNegativeResult(NLS.bind(Messages.PASAPI_FunctionCodeErrorMessage, fnCode));

      // Validate keep alive timeout value
      if(!ModbusInputValidation.isWithinKeepAliveTimeoutRange(keepAliveTimeout))
         return createNegativeResult(NLS.bind(Messages.PASAPI_KeepAliveTimeoutErrorMessage, keepAliveTimeout));

      // If the Keep-Alive Timeout is 0, the Keep-Alive Interval does not have to be set
      // as keep-alive check is disabled by the timeout. Otherwise, we validate the value of the keep-alive interval
      if(keepAliveTimeout != 0)
      {
         // This check is skipped when the timeout is 0. In that case the interval is passed on to
         // creation without validation.
         if(!ModbusInputValidation.isWithinKeepAliveIntervalRange(keepAliveInterval))
            return createNegativeResult(NLS.bind(Messages.PASAPI_KeepAliveIntervalErrorMessage, keepAliveInterval));
      }

      // Verify that the automatic cycle timeout value is valid - in the range 1..65535, or 0
      if(!(((connectionCyclesTimeoutValue>=1) && (connectionCyclesTimeoutValue <= 65535))
            || (connectionCyclesTimeoutValue == 0)))
      {
         return createNegativeResult(NLS.bind(Messages.PASAPI_ValidRangeTimeoutErrorMessage, connectionCyclesTimeoutValue));
      }

      // The cycle time may be either an integer value, or the string Auto
      // First check if we have been set to auto
      try {
        // The match ignores case, so "auto" and "AUTO" both select automatic cycle time. A null
        // value throws here and is reported through the catch below as an invalid cycle time.
        if (cycleTimeStringValue.equalsIgnoreCase("Auto"))
        {
           isCycleTimeAuto = true;
        }
        else
        {
           // Might have a valid integer value. Extract the int from the string
           cycleTimeValue = Integer.parseInt(cycleTimeStringValue);
           // Must perform an additional constraint check to see that it is in the range
           if (!ModbusInputValidation.isWithinModbusConnectionCycleTimeRange(cycleTimeValue, modbusConfiguration))
           {
              return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeRangeErrorMessage, cycleTimeValue));
           }
        }
      } catch (Exception e) {
         return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeErrorMessage, cycleTimeStringValue));
      }

      ModbusEditCommandUtilPASAPI.createModbusClientConnectionCommand(modbusConfiguration,
                                                                      connectionName,
                                                                      localPort,
                                                                      partnerIP,
                                                                      partnerPort,
                                                                      unitID,
                                                                      modbusFunctionCode,
                                                                      keepAliveTimeout,
                                                                      keepAliveInterval,
                                                                      connectionCyclesTimeoutValue,
                                                                      cycleTimeValue,
                                                                      isCycleTimeAuto);

      // Perform validation on the modbus configuration to check that all is well.
      ModbusInputValidation.performBatchValidationViaSemantic(modbusConfiguration);

      ModbusIntegrationUtils.saveConfiguration(modbusConfiguration);

      getLogger().debug("End " + this.getClass().getName() + "  :: startCommand () method.");
      return createPositiveResult("");
   }

   @Override
   public Map<String,Object> stopCommand(Map<String,Object> paramData) {
      return null;
   }
}
