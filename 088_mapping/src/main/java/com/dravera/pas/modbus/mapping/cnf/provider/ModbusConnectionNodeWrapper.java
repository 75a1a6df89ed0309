package com.dravera.pas.modbus.mapping.cnf.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * In case the Modbus connections are TCP client connections a wrapper instance
 * is needed for each Modbus instance node.
 */
public class ModbusConnectionNodeWrapper extends EObjectImpl {

	/**
	 * Stores the caller's list reference without copying, so later changes to that list show
	 * through getConnections().
	 */
	private List<ICMInterface> _connectionsRef;
	private EObject _parent;

	/**
	 * The factory passes the ModbusConfiguration as parent.
	 */
	public ModbusConnectionNodeWrapper(EObject parent, List<ICMInterface> connections) {
		this._connectionsRef = connections;
		this._parent = parent;
	}

	public EObject getParent() {
		return _parent;
	}

	public void setParent(EObject parent) {
		this._parent = parent;
	}

	public List<ICMInterface> getConnections() {
		return _connectionsRef;
	}

	public void setConnections(List<ICMInterface> ref) {
		this._connectionsRef = ref;
	}
}
