/*
 * Wraps a platform abstract variable so that sub-variables come straight from the wrapped
 * variable, and lets callers get the wrapped variable back unchanged.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logicaladdress.mapping.model.util.IMAbstractVariableWrapper;

import org.eclipse.emf.common.util.EList;

public class ModbusAbsVarWrapper extends IMAbstractVariableWrapper {

	public ModbusAbsVarWrapper(IMAbstractVariable underlyingVar) {
		super(underlyingVar);
	}

	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		return _underlyingVar.getSubVariables();
	}

	public IMAbstractVariable unWrapVariable() {
		return _underlyingVar;
	}
}
