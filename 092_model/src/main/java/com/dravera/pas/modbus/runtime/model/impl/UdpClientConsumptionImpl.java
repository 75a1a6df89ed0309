/*
 * Adds no state to ClientConsumptionImpl; it only reports the UDP_CLIENT_CONSUMPTION class, so
 * reflective access sees this type.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.UdpClientConsumption;

import org.eclipse.emf.ecore.EClass;

public class UdpClientConsumptionImpl extends ClientConsumptionImpl implements UdpClientConsumption {
	protected UdpClientConsumptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.UDP_CLIENT_CONSUMPTION;
	}

}
