package com.dravera.pas.platform.passerver.utils;

import java.util.ArrayList;
import java.util.Map;

import redstone.xmlrpc.handlers.ReflectiveInvocationHandler;

/**
 * Definition of all XML-RPC entry points of the Dynamic PAS API
 * (Processor module configuration parameters)
 * 
 */
public abstract class AbstractDynamicPasXMLRPCHandler extends ReflectiveInvocationHandler
{

  /**
   * Profibus specific commands
   */
  
  /**
   * Initialize the profibus slave module with the measured data sizes.
   * 
   * This voids previous stored profibus diagnostic data.
   * 
   * @param connectionName The name of the profibus connection to be updated.
   * @param noOfInputBytes The total number of input data for all modules.
   * @param noOfDiagnosticBytes The total number of diagnostic data for all modules.
   * @param moduleNames The user friendly name for each module.
   * @param moduleInputMaps The input data mapping for all input data. All diagnostic data maps are added at the end of the input map list.
   * @return Standard error structure.
   */
  public abstract Map<String, Object> PAS_Dynamic_ProfibusAutomap(String connectionName, int noOfInputBytes, int noOfDiagnosticBytes, ArrayList<String> moduleNames, ArrayList<Boolean> moduleInputMaps);

  
  /**
   * Add an existing module to the slave profibus configuration.
   *
   * @param connectionName The name of the profibus connection to be updated.
   * @param moduleName The type of module to be added.
   * @param slotPosition The position in the existing module list that this module is bound to
   * (0 to numberOfModule - 1).
   * @param relativePosition The relative position from the slot position that this module is bound
   * to. This is usually zero, but a negative value can be used to aid navigation by allowing module insertion
   * before an existing one.
   * @return Standard error structure.
   */
  public abstract Map<String, Object> PAS_Dynamic_ProfibusAddModule(String connectionName, String moduleName,
          int slotPosition, int relativePosition);


  /**
   * Delete the module from the slot position.
   * 
   * @param connectionName The name of the profibus connection to be updated.
   * @param slotPosition The starting position of the module to be deleted.
   * @return Standard error structure.
   */

  public abstract Map<String, Object> PAS_Dynamic_ProfibusDeleteModule(String connectionName, int slotPosition);

  
  /**
   * Enable variables byte swapping.
   * 
   * This only applies to all variables with data size of 2 bytes (WORD, WORD16, etc) or 4 bytes (DWORD, REAL, DWORD32, etc).
   *
   * @param connectionName The name of the profibus connection to be updated.
   * @param enableByteSwap Reference to enable/disable variable byte swapping. 
   * 0: Disable byte swapping. 1: Enable byte swapping.
   * @return Standard error structure.
   */
  
  public abstract Map<String, Object> PAS_Dynamic_ProfibusEnableByteSwap(String connectionName, int enableByteSwap);
 
  /**
   * Set the slave cycle time.
   * 
   * @param connectionName The name of the profibus connection to be updated.
   * @param cycleTime Cycle time in microseconds (default = 20000)
   * @return Standard error structure.
   */
  public abstract Map<String, Object> PAS_Dynamic_ProfibusSetCycleTime(String connectionName, String cycleTime);

  /**
   * Enable/disable all diagnostics.
   * 
   * This will enable all diagnostic data including
   * Station diagnostic status 2 data.
   * Station diagnostic status 3 data.
   * Master adress data.
   * Device relative diagnostic data.
   * Identifier related diagnostic data.
   * Channel related diagnostic data.
   * This will disable and hide all available diagnostics data.
   * 
   * @param connectionName The name of the profibus connection to be updated.
   * @return Standard error structure.
   */
  public abstract Map<String, Object> PAS_Dynamic_ProfibusEnableAllDiagnostics(String connectionName);

  /**
   * Enable/disable a specific diagnostic data.
   * 
   * This will update the configuration and offsets accordingly.
   * 
   * @param connectionName The name of the profibus connection to be updated.
   * @param diagnosticId Reference to diagnostic information # to be enabled/disabled.
   * Enable all data = 1.
   * Station status 1 byte = 2.
   * Station status 2 byte = 3.
   * Station status 3 byte = 4.
   * Master address byte = 5.
   * Identifier-related diagnostic = 6.
   * Module related diagnostics = 7.
   * Channel related diagnostics = 8.
   * @return Standard error structure.
   */
  public abstract Map<String, Object> PAS_Dynamic_ProfibusEnableDiagnostics(String connectionName, int diagnosticId);

  /**
   * Enable/disable a specific diagnostic data.
   * 
   * This will update the configuration and offsets accordingly.
   * 
   * @param connectionName The name of the profibus connection to be updated.
   * @param diagnosticId Reference to the diagnostic value to be enabled/disabled.
   * Station status 1 byte = 2.
   * Station status 2 byte = 3.
   * Station status 3 byte = 4.
   * Master address byte = 5.
   * Identifier-related diagnostic = 6.
   * Module related diagnostics = 7.
   * @param enable Flag to enable/disable the diagnostic data:  0 : disable. 1: enable.
   * @return Standard error structure.
   */
  public abstract Map<String, Object> PAS_Dynamic_ProfibusEnableDiagnosticValue(String connectionName, int diagnosticId, int enable);

  //Help method.
  protected Boolean convertIntToBoolean(int valueToConvert)
  {
    // Flags arrive as int over XML-RPC. Only 0 maps to false; any other value, such as 1, 2 or -1,
    // maps to true. The documented "0 or 1" range is therefore not enforced here.
    if (valueToConvert == 0)
    {
      // A new Boolean object is created on each call rather than reusing Boolean.FALSE. Callers
      // must compare with equals() or booleanValue(), not ==.
      return new Boolean(false);
    }
    // Also a fresh object, so two true results are not the same instance.
    return new Boolean(true);
  }

}
