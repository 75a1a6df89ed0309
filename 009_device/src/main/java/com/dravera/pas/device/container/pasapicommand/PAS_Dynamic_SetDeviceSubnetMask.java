/*
 * Handles a PAS-API request that sets a device's subnet mask in the offline model. startCommand
 * reads DeviceName and SubnetMask, finds the device and validates the mask. It writes the mask
 * with an EMF SetCommand on the editing domain of the project that owns the device, then notifies
 * listeners through the link notifier that the device changed and returns a positive result. A
 * missing device or an invalid mask yields a negative result and leaves the model as it was.
 * inspectCommand and stopCommand return empty maps.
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

/** Command to set the subnet mask of a device
 * 
 */
public class PAS_Dynamic_SetDeviceSubnetMask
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
    return "pas.server.api.offline.dynamic.device.setsubnetmask";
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
    Activator.getLogger().debug("Start PAS_Dynamic_SetDeviceSubnetMask :: startCommand () method.");

    //Get the parameters
    String deviceName = (String) getParamData().get("DeviceName");
    String subnetMask = (String) getParamData().get("SubnetMask");

    //Check, if a device with the given name exists
    Device device = DeviceServiceUtils.getDevice(deviceName);
    // A missing device is reported first, even if the mask is also invalid; the message is the
    // localized no-device text bound to the device name.
    if (device == null) {
      return createNegativeResult(NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName));
    }

    //check if the subnet mask is valid
    if (!isSubnetMaskValid(subnetMask)) {
      return createNegativeResult(Messages.PASAPI_SubnetMask_Invalid);
    }

    TransactionalEditingDomain ted = getTransactionalEditingDomain(device);
    Command command = SetCommand.create(ted, device, DevicePackage.eINSTANCE.getDevice_SubnetMask(), subnetMask);
    // Executing through the transactional domain's command stack keeps the change undoable and
    // inside a write transaction, which a direct attribute set would bypass.
    ted.getCommandStack().execute(command);

    //Call link service notifier to notify clients
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
    LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.DEVICE);
    linkBuilder.add(deviceName, Link.Domain.DEVICE.getLinkClass());

    // Clients are notified only after the command has run, with one DEVICE-domain link built from
    // the device name.
    PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, Collections.singletonList(linkBuilder.toLink()));
    Activator.getLogger().debug("End PAS_Dynamic_SetDeviceSubnetMask :: startCommand () method.");
    return createPositiveResult(String.format("The device '%s', has updated the subnet mask address to '%s'", deviceName, subnetMask));
  }

  private boolean isSubnetMaskValid(String subnetMask) {
    // The dotted-quad format check runs first and short-circuits, so the mask check only ever
    // receives strings that passed it; a mask must pass both checks to be accepted.
    if (IPAddressesValidationUtils.validateIPAddress(subnetMask)) {
      return IPAddressesValidationUtils.validateSubnetMask(subnetMask);
    }
    else {
      return false;
    }
  }

  private static TransactionalEditingDomain getTransactionalEditingDomain(
      EObject eObject) {

    // Resolves the editing domain from the project that owns the device rather than from the
    // active project.
    return (PlatformLogicPlugin.getProjectManager().getPasProject(eObject).getTransactionalEditingDomain());
  }

  /** {@inheritDoc}
   * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#stopCommand(java.util.Map)
   */
  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data) {
    // Nothing needs to be inspected or stopped here; an empty map is returned rather than null.
    return Collections.emptyMap();
  }
}
