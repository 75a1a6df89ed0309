/*
 * Handles a PAS-API request that sets a device's gateway address in the offline model.
 * startCommand reads the DeviceName and GatewayAddress parameters, looks up the device and checks
 * the address as an IPv4 string. It then writes the address through an EMF SetCommand on the
 * editing domain of the project that owns the device. After the change it tells the link notifier
 * that this device changed and returns a positive result; each failed check returns a negative
 * result instead and leaves the model untouched.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.IPAddressesValidationUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

/** Command to set the gateway address of a device
 * 
 */
public class PAS_Dynamic_SetDeviceGatewayAddress
    extends BasePASAPICommand
{
  // - Commands for the device container
  // -------------------------------------------------------------------

  /**
   * {@inheritDoc}
   * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#getCommandNamespace()
   */
  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.dynamic.device.setgateway";
  }

  /** {@inheritDoc}
   * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#inspectCommand(java.util.Map)
   */
  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> data) {
    return Collections.emptyMap();
  }

  /**
   * {@inheritDoc}
   * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#startCommand()
   */
  @Override
  public Map<String, Object> startCommand() {
    Activator.getLogger().debug("Start PAS_Dynamic_SetDeviceGatewayAddress :: startCommand () method.");

    //Get the parameters
    String deviceName = (String) getParamData().get("DeviceName");
    // Both casts assume String parameters; a value of another type throws ClassCastException here.
    String gatewayAddress = (String) getParamData().get("GatewayAddress");

    //Check, if a device with the passed name exists
    Device device = DeviceServiceUtils.getDevice(deviceName);
    // The device is checked before the address, so an unknown device is reported even when the
    // gateway is also invalid.
    if (device == null) {
      return createNegativeResult(NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName));
    }
    //Check if the passed gateway is valid
    if (!isGatewayValid(gatewayAddress)) {
      return createNegativeResult(Messages.PASAPI_Gateway_Invalid);
    }
    TransactionalEditingDomain ted = getTransactionalEditingDomain(device);
    // Running the SetCommand on the domain's command stack, instead of setting the attribute
    // directly, sends the change through the transactional domain and puts it on its undo history.
    Command command = SetCommand.create(ted, device, DevicePackage.eINSTANCE.getDevice_GatewayAddress(), gatewayAddress);
    ted.getCommandStack().execute(command);

    // Call link service notifier to notify clients
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
    // The link names the device in the DEVICE domain. It is sent as a one-element list for the
    // device's project, and only after the model change has run.
    LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.DEVICE);
    linkBuilder.add(deviceName, Link.Domain.DEVICE.getLinkClass());
    PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, Collections.singletonList(linkBuilder.toLink()));
    Activator.getLogger().debug("End PAS_Dynamic_SetDeviceGatewayAddress :: startCommand () method.");
    return createPositiveResult(String.format("The device '%s', has updated the gateway address to '%s'", deviceName, gatewayAddress));
  }

  private boolean isGatewayValid(String gateway) {
    return IPAddressesValidationUtils.validateIPAddress(gateway);
  }

  private static TransactionalEditingDomain getTransactionalEditingDomain(
      EObject eObject) {

    // Uses the project that owns the given object, not the active project, so a device from a
    // non-active project is still edited in its own domain.
    return (PlatformLogicPlugin.getProjectManager().getPasProject(eObject).getTransactionalEditingDomain());
  }

  /** {@inheritDoc}
   * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#stopCommand(java.util.Map)
   */
  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data) {
    return Collections.emptyMap();
  }
}
