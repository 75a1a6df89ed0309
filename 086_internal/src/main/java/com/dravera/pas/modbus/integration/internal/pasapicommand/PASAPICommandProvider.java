/*
 * Builds the fixed set of Modbus, raw TCP and UDP connection commands that this plugin offers to
 * the PAS API server, and hands that set out as a list. The constructor fills the list once, with
 * one new instance of each command class. getPASAPICommand then returns that same list on every
 * call. Each command supplies its own namespace and start logic, so a command class is offered
 * through this provider only once a line here adds it.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_createModbusClientConnectionParameterized;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_createModbusServerConnectionParameterized;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_createRawTCPConnectionParameterized;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_createUDPConnectionParameterized;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_setModbusConnectionDataSettingsBidirectional;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_setModbusConnectionDataSettingsRead;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_setModbusConnectionDataSettingsWrite;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_setRawConnectionDataSettingsBidirectional;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_setRawConnectionDataSettingsReceive;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_setRawConnectionDataSettingsSend;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_setUDPConnectionMulticastBidirectional;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_setUDPConnectionMulticastReceive;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_setUDPConnectionMulticastSend;
import com.dravera.pas.modbus.integration.internal.pasapicommand.pasapi.PAS_updateModbusServerRangeAll;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of an {@link IPASAPICommandProvider} interface for the Modbus Integration Plugin.
 */
public class PASAPICommandProvider implements IPASAPICommandProvider {
  /**
   * Holds the commands offered by this provider. It starts as null and is filled only in the
   * constructor, so it is never null once an instance exists, and getPASAPICommand needs no lazy
   * fill.
   */
  private List<IPASAPICommand> _registeredCommands = null;

  /**
   * Class constructor. Will create a list of all available commands.
   */
  public PASAPICommandProvider() {
    // A fresh mutable ArrayList per provider, so two providers each hold their own command
    // instances. Nothing here stops the same command class or namespace from being added twice.
    _registeredCommands = new ArrayList<IPASAPICommand>();

    // One instance per command class, registered in list order. These first entries are classes
    // from this same package, which is why they need no imports. The later set* and Parameterized
    // commands and PAS_updateModbusServerRangeAll come from the pasapi subpackage.
    _registeredCommands.add(new PAS_createModbusClientConnection());
    // PAS_createModbusServerConnection and PAS_createRawTCPConnection both reply with the name of
    // the connection they appended, so a client can address that connection in later commands.
    _registeredCommands.add(new PAS_createModbusServerConnection());
    _registeredCommands.add(new PAS_createRawTCPConnection());
    _registeredCommands.add(new PAS_createUDPConnection());
    _registeredCommands.add(new PAS_removeConnection());
    _registeredCommands.add(new PAS_updateConnectionCycleTime());
    _registeredCommands.add(new PAS_updateConnectionLocalPort());
    _registeredCommands.add(new PAS_updateConnectionName());
    // PAS_refactorConnectionName looks up a connection by ConnectionName on the named device,
    // renames it through ModbusEditCommandUtil and then saves the configuration. It is registered
    // as a separate entry next to PAS_updateConnectionName.
    _registeredCommands.add(new PAS_refactorConnectionName());
    _registeredCommands.add(new PAS_updateConnectionPartnerIP());
    _registeredCommands.add(new PAS_updateConnectionPartnerPort());
    _registeredCommands.add(new PAS_updateConnectionTimeoutEnabled());
    _registeredCommands.add(new PAS_updateConnectionTimeoutValue());
    _registeredCommands.add(new PAS_updateModbusClientConnectionFunctionCode());
    _registeredCommands.add(new PAS_updateConnectionAutoCalcEnabled());
    _registeredCommands.add(new PAS_updateModbusClientConnectionMultipleFramesBurstRequestEnabled());
    _registeredCommands.add(new PAS_updateModbusConnectionDataAccessAddress());
    _registeredCommands.add(new PAS_updateModbusConnectionDataAccessLength());
    _registeredCommands.add(new PAS_updateModbusConnectionKeepAliveEnabled());
    _registeredCommands.add(new PAS_updateModbusConnectionKeepAliveInterval());
    _registeredCommands.add(new PAS_updateModbusConnectionKeepAliveTimeout());
    _registeredCommands.add(new PAS_updateModbusConnectionUnitID());
    _registeredCommands.add(new PAS_updateModbusServerRangeAddress());
    _registeredCommands.add(new PAS_updateModbusServerRangeLength());
    _registeredCommands.add(new PAS_updateModbusServerUpdateRateAutoCalcEnabled());
    _registeredCommands.add(new PAS_updateModbusServerUpdateRateValue());
    _registeredCommands.add(new PAS_updateRawTCPEnableServerConnectionRole());
    _registeredCommands.add(new PAS_updateRawTCPSendOnlyIfModified());
    _registeredCommands.add(new PAS_updateRawUDPSendOnlyIfModified());
    _registeredCommands.add(new PAS_updateUDPConnectionDataAccessLength());
    _registeredCommands.add(new PAS_updateUDPBroadcastReceptionEnabled());
    _registeredCommands.add(new PAS_updateUDPLoopbackReceptionEnabled());
    _registeredCommands.add(new PAS_updateUDPMulticastDestinationIP());
    _registeredCommands.add(new PAS_updateUDPMulticastGroupIP());
    _registeredCommands.add(new PAS_updateUDPMulticastReceptionEnabled());
    _registeredCommands.add(new PAS_updateUDPMulticastSourceIP());
    _registeredCommands.add(new PAS_updateUDPReceiveInSequenceEnabled());
    _registeredCommands.add(new PAS_updateRawTCPReceiveInSequenceEnabled());
    _registeredCommands.add(new PAS_updateUDPTransmissionType());
    _registeredCommands.add(new PAS_updateRawTCPConnectionDataAccessLength());
    _registeredCommands.add(new PAS_updateRawTCPTransmissionType());
    _registeredCommands.add(new PAS_updateUDPTimeToLive());
    _registeredCommands.add(new PAS_updateRawTCPAllowReceiveShorterData());
    _registeredCommands.add(new PAS_updateModbusServerRangeAll());
    _registeredCommands.add(new PAS_setModbusConnectionDataSettingsBidirectional());
    _registeredCommands.add(new PAS_setModbusConnectionDataSettingsWrite());
    _registeredCommands.add(new PAS_setModbusConnectionDataSettingsRead());
    _registeredCommands.add(new PAS_setRawConnectionDataSettingsBidirectional());
    _registeredCommands.add(new PAS_setRawConnectionDataSettingsReceive());
    _registeredCommands.add(new PAS_setRawConnectionDataSettingsSend());
    _registeredCommands.add(new PAS_setUDPConnectionMulticastBidirectional());
    _registeredCommands.add(new PAS_setUDPConnectionMulticastReceive());
    _registeredCommands.add(new PAS_setUDPConnectionMulticastSend());
    // The Parameterized create commands are registered in addition to the plain create commands
    // near the top, not instead of them, so both forms stay in the list.
    _registeredCommands.add(new PAS_createModbusClientConnectionParameterized());
    _registeredCommands.add(new PAS_createModbusServerConnectionParameterized());
    _registeredCommands.add(new PAS_createRawTCPConnectionParameterized());
    _registeredCommands.add(new PAS_createUDPConnectionParameterized());
  }

  // ############################# Overrides ##################################
  @Override
  public List<IPASAPICommand> getPASAPICommand() {
    // Returns the field itself rather than a copy, so a caller that adds or removes entries
    // changes what later calls to this method return.
    return _registeredCommands;
  }
}
