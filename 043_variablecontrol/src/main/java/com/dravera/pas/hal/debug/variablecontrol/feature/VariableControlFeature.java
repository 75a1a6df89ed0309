/*
 * Keeps one variable control server per client, building a new server on each registration and
 * disposing any server that is replaced or whose client is removed.
 */
package com.dravera.pas.hal.debug.variablecontrol.feature;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlServer;

import java.util.HashMap;
import java.util.Map;

/**
 * The Variable Control feature
 */
public class VariableControlFeature implements IVariableControlFeature
{

  private Map<IVariableControlClient, IVariableControlServer> _controlServers = new HashMap<IVariableControlClient, IVariableControlServer>();

  public IVariableControlServer addVariableControlClient(IVariableControlClient listener)
  {
    IVariableControlServer server = new VariableControlServer(listener);
    // Registering the same client again replaces its entry, so the returned old server is disposed
    // and only the newest stays live.
    IVariableControlServer previous = _controlServers.put(listener, server);
    if(previous != null)
    {
      previous.dispose();
    }
    return server;   
  }

  public void removeVariableControlClient(IVariableControlClient listener)
  {
    // Unknown clients are ignored; a known client's server is disposed before its entry is
    // dropped.
    if(_controlServers.containsKey(listener))
    {
      _controlServers.get(listener).dispose();
      _controlServers.remove(listener);
    }

  }

}
