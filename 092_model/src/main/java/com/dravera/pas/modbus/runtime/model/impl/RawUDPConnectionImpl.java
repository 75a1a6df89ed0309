package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RAWProtocol;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Adds no features of its own; the reported EClass and the raw communication settings, made on
 * first access as RawTCPConnectionImpl makes them, differ from AbstractTCPIPUDPConnectionImpl.
 */
public class RawUDPConnectionImpl extends AbstractTCPIPUDPConnectionImpl implements RawUDPConnection {
	private static final long serialVersionUID = 1L;

	protected RawUDPConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.RAW_UDP_CONNECTION;
	}

	@Override
	public RAWProtocol getRawCommunicationSettings() {
		if (rawCommunicationSettings == null) {
			setRawCommunicationSettings(RuntimeFactory.eINSTANCE.createRAWProtocol());
		}
		return rawCommunicationSettings;
	}

}
