/*
 * Supplies the PAS-API server with a fixed set of device commands. The constructor creates one
 * instance of each command class and keeps them in a list, and getPASAPICommand hands that list
 * out. The commands cover starting and stopping devices and their PLCs, adding, changing and
 * renaming devices, deploying POUs, and editing dynamic device properties such as gateway, subnet
 * mask and configurations.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/** Implementation for the PAS-API command providing class.
 *  
 */
public class PASAPICommandProvider
    implements IPASAPICommandProvider
{
  // - Private fields
  // -------------------------------------------------------------------

  private List<IPASAPICommand> _registeredCommands = null;

  // - Constructor
  // -------------------------------------------------------------------

  /** PASAPICommandProvider */
  public PASAPICommandProvider() {
    // Each provider instance gets its own list and its own command objects. The list is filled
    // here only once, and its order matches the order of the adds below.
    _registeredCommands = new ArrayList<IPASAPICommand>();

    _registeredCommands.add(new PAS_stopAllDevices());
    _registeredCommands.add(new PAS_startAllDevices());

    _registeredCommands.add(new PAS_startAllPLCOnDevice());
    _registeredCommands.add(new PAS_startPLCOnDevice());
    _registeredCommands.add(new PAS_stopAllPLCOnDevice());
    _registeredCommands.add(new PAS_stopPLCOnDevice());

    _registeredCommands.add(new PAS_addDevice());
    _registeredCommands.add(new PAS_changeDevice());

    _registeredCommands.add(new PAS_renameDevice());
    _registeredCommands.add(new PAS_restartResource());
    // called by namespace from the XML-RPC handler's PAS_deployPOU
    _registeredCommands.add(new PAS_deployPOU());
    _registeredCommands.add(new PAS_deployPOUs());
    _registeredCommands.add(new PAS_setPOUDefTask());

    _registeredCommands.add(new PAS_deviceSetLocationInformation());
    // commands for dynamic properties
    _registeredCommands.add(new PAS_Dynamic_deviceDeleteConfiguration());
    _registeredCommands.add(new PAS_Dynamic_SetDeviceGatewayAddress());
    _registeredCommands.add(new PAS_Dynamic_SetDeviceSubnetMask());
    _registeredCommands.add(new PAS_setBindDeviceProjectToSDCardEnabled());
    _registeredCommands.add(new PAS_getNamesOfAllDevicesInActiveProject());
  }

  // - Public API
  // -------------------------------------------------------------------

  /** {@inheritDoc}
   * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider#getPASAPICommand()
   */
  @Override
  public List<IPASAPICommand> getPASAPICommand() {
    // Returns the same mutable list on every call rather than a copy, so anything a caller adds or
    // removes stays visible to later callers.
    return _registeredCommands;
  }
}
