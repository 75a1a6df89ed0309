/*
 * Handles a PAS-API request that removes one protocol configuration from a device. startCommand
 * checks that ConfigurationId names one of five capability constants, finds the device and passes
 * both to findAndDeleteConfig. That method refuses when the device service reports the capability
 * as supported for the device's order and release numbers. Otherwise it picks the matching child
 * of the device's configuration container by EClass name and deletes it through the platform
 * delete handler, saving the project on success.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;

/** Command to delete a configuration of a device
 * 
 */
public class PAS_Dynamic_deviceDeleteConfiguration
    extends BasePASAPICommand
{
  // - Private methods
  // -------------------------------------------------------------------
  private Logger getLogger() {
    return PlatformCorePlugin.getLogger(PAS_Dynamic_deviceDeleteConfiguration.class);
  }

  // - Commands for the device container
  // -------------------------------------------------------------------

  @Override
  public Map<String, Object> startCommand() {
    getLogger().debug("Start PAS_Dynamic_DeleteConfiguration :: startCommand () method.");

    // Parse the parameters
    String deviceName = (String) getParamData().get("DeviceName");
    String configId = (String) getParamData().get("ConfigurationId");
    getLogger().trace("PAS_Dynamic_DeleteConfiguration :: data parsed in.");

    // Replaced by findAndDeleteConfig's result when the device is found; filled by hand with
    // MethodResult and MethodMessage only when it is not.
    Map<String, Object> methodResult = new HashMap<String, Object>();

    // First validate the configId parsed in
    if (!validateCapability(configId)) {
      return createNegativeResult(String.format(
          "Invalid Configuration Type defined '%s', please use - 'MODBUS_CAPABILITY','PROFINET_CAPABILITY', 'PROFISAFE_CAPABILITY', 'PROFIBUS_CAPABILITY' or 'ETHERNETIP_CAPABILITY'", configId));
    }
    // Cannot throw here, because validateCapability has already parsed the same string with
    // valueOf and accepted it.
    IDDFService.SupportedCapabilities capability = IDDFService.SupportedCapabilities.valueOf(configId);

    // Get the device, search for the configuration and delete it if the capability is not supported by the device
    getLogger().trace(new StringBuilder("PAS_Dynamic_DeleteConfiguration :: get device named - ").append(deviceName).toString());
    // The active project is used only to name the project in trace and error messages; the device
    // itself is looked up by name alone.
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    Device device = DeviceServiceUtils.getDevice(deviceName);
    if (device != null) {
      getLogger().trace(String.format("Device named '%s', found in project '%s'", deviceName, pasProject.getName()));
      methodResult = findAndDeleteConfig(device, capability);
    }
    else {
      methodResult.put("MethodResult", Boolean.FALSE);
      methodResult.put("MethodMessage", String.format("Could not find Device named '%s' in project '%s'", deviceName, pasProject.getName()));
    }

    getLogger().debug("End PAS_Dynamic_DeleteConfiguration :: startCommand () method.");
    return methodResult;
  }

  private Map<String, Object> findAndDeleteConfig(Device device, IDDFService.SupportedCapabilities capability) {
    IDDFService ddfService = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()));
    // A capability that the device type supports is treated as not deletable, so removal only goes
    // ahead for configurations that the device's order and release numbers do not support.
    boolean isSupported = ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), capability);
    if (isSupported) {
      String errorMsg = String.format("Capability '%s', is supported for Device (%s,%s) therefore cannot be deleted from Device '%s'.", capability, device.getOrderNo(), device.getReleaseCycleNumber(),
          device.getName());
      return createNegativeResult(errorMsg);
    }

    ChildSideOfReference reference = null;
    for (ChildSideOfReference csor : device.getDeviceConfigContainer().getChildrenLink()) {
      // For the five accepted capabilities this never yields null, so the break below is not
      // reached.
      String classType = getClassType(capability);
      if (classType == null) {
        break;
      }
      // Matching is by EClass name, ignoring case, and stops at the first hit. If two
      // configurations share a class, only the first is deleted; PROFIBUS and PROFISAFE both map
      // to ProfibusConfiguration and so pick the same child.
      if (csor.eClass().getName().equalsIgnoreCase(classType)) {
        reference = csor;
        break;
      }
    }

    // Also reached when the container has no children or none of the expected class.
    if (reference == null) {
      return createNegativeResult(String.format("Capability %s not found on the Device '%s', perhaps it has been deleted already?", capability, device.getName()));
    }

    return deleteConfigViaHandler((PBaseObject) reference);
  }

  private Map<String, Object> deleteConfigViaHandler(PBaseObject config)
  {
    List<PBaseObject> configList = new ArrayList<PBaseObject>();
    configList.add(config);

    PlatformDeleteHandler delete = new PlatformDeleteHandler();
    // The handler works on a selection, so the single configuration is wrapped in a one-element
    // list and passed as a StructuredSelection before execute.
    delete.setSelection(new StructuredSelection(configList));
    try {
      Object value = delete.execute(new ExecutionEvent());
      // Only a Boolean true counts as success. Null or false gives the negative result, and the
      // project is saved only on success.
      if (value != null && ((Boolean) value)) {
        PlatformLogicPlugin.getProjectManager().save();
        return createPositiveResult("");
      }
      else {
        String message = "Ethip configuration deletion failed.";
        return createNegativeResult(message);
      }
    }
    catch (ExecutionException e) {
      // ExecutionException is logged and turned into a negative result; other exceptions from the
      // handler are not caught here.
      ExceptionLogger.handledException("Fail the PAS-Server command", e);
      return createNegativeResult("An error has occured while executing delete operation.");
    }

  }

  private boolean validateCapability(String configId) {
    // Null and empty ids fail without parsing. valueOf is case-sensitive, so 'modbus_capability'
    // throws and is rejected as unknown.
    if (configId != null && !configId.isEmpty()) {
      IDDFService.SupportedCapabilities capability = null;
      try {
        capability = IDDFService.SupportedCapabilities.valueOf(configId);
      }
      catch (IllegalArgumentException iae) {
        ExceptionLogger.handledException("Basic Enum Parsing", iae);
        return false;
      }

      if (capability == null) {
        return false;
      }

      // Enum constants other than these five parse without error but are still rejected, since
      // getClassType maps none of them to a configuration class.
      if (capability == IDDFService.SupportedCapabilities.ETHERNETIP_CAPABILITY
          || capability == IDDFService.SupportedCapabilities.PROFINET_CAPABILITY
          || capability == IDDFService.SupportedCapabilities.MODBUS_CAPABILITY
          || capability == IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY
          || capability == IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY) {
        return true;
      }
      else {
        return false;
      }
    }

    // default is false
    return false;
  }

  /**
   * Maps each accepted capability to the EClass name that its configuration child carries; any
   * other constant gives null.
   */
  private String getClassType(IDDFService.SupportedCapabilities capability) {
    switch (capability) {
      case MODBUS_CAPABILITY:
        return "ModbusConfiguration";
      case PROFINET_CAPABILITY:
        return "ProfinetConfiguration";
      case PROFIBUS_CAPABILITY:
      case PROFISAFE_CAPABILITY:
        return "ProfibusConfiguration";
      case ETHERNETIP_CAPABILITY:
        return "EthipConfiguration";
      default:
        return null;
    }
  }

  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> data) {
    // Unlike the gateway and subnet commands, inspect and stop return null instead of an empty
    // map.
    return null;
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data) {
    return null;
  }

  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.dynamic.device.delete.configuration";
  }
}
