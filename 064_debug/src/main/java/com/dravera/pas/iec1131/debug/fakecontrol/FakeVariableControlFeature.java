/*
 * A debugger adapter that offers only variable control. Each registered client gets its own
 * FakeVariableControlServer, stored in a map keyed by that client until it is removed. The watch,
 * display and force getters return null, and isSupportedFeature reports true only for
 * VariableControlFeature.
 */
package com.dravera.pas.iec1131.debug.fakecontrol;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.dpd.IDynamicProgramDisplayFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;

import java.util.HashMap;
import java.util.Map;

public class FakeVariableControlFeature extends ADebugger
	implements IVariableControlFeature {

	/**
	 * There is one entry per client. Registering the same client again replaces its server, and
	 * removal only drops the map entry.
	 */
	private Map<IVariableControlClient, IVariableControlServer> _controlServers;

	
	public FakeVariableControlFeature() {
		_controlServers = new HashMap<IVariableControlClient, IVariableControlServer>();
	}

	public IVariableWatchFeature getVariableWatchFeature() {
		return null;
	}

	/**
	 * A new server is created on every call, even for a client that is already registered. The
	 * returned server answers to this client.
	 */
	public IVariableControlServer addVariableControlClient(IVariableControlClient client) {
		
		IVariableControlServer server = new FakeVariableControlServer(client);
		_controlServers.put(client, server);
		return server;
	}

	public void removeVariableControlClient(IVariableControlClient client) {
		_controlServers.remove(client);
	}

	public IDynamicProgramDisplayFeature getDPDFeature() {
		return null;
	}

	public IVariableControlFeature getVariableControlFeature() {
		return this;
	}

	/**
	 * Only VariableControlFeature gives true; every other listed type, and any unlisted one
	 * through default, gives false.
	 */
	public boolean isSupportedFeature(FeatureType type) {
		
		switch (type) {
		case VariableWatchFeature: {
			return false;
		}
		case VariableControlFeature: {
			return true;
		}
		case DynamicProgramDisplayFeature: {
			return false;
		}
		default: {
			return false;
		}
		}
			
	}

	public IVariableForceFeature getVariableForceFeature() {
		return null;
	}

}
