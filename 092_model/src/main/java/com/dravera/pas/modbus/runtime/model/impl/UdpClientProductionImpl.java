/*
 * Adds no state to ClientProductionImpl; it only reports the UDP_CLIENT_PRODUCTION class, so
 * reflective access sees this type.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.UdpClientProduction;

import org.eclipse.emf.ecore.EClass;

public class UdpClientProductionImpl extends ClientProductionImpl implements UdpClientProduction {
	protected UdpClientProductionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.UDP_CLIENT_PRODUCTION;
	}

}
