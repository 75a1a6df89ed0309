package com.dravera.pas.profibus.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A module of the runtime configuration: its GSD (master) and PSS 4000 (slave) names and its three
 * configuration octets.
 */
public interface ProfibusRuntimeModule extends EObject {
	String getMasterModuleName();

	void setMasterModuleName(String value);

	String getSlaveModuleName();

	void setSlaveModuleName(String value);

	int getOctet1();

	void setOctet1(int value);

	int getOctet2();

	void setOctet2(int value);

	int getOctet3();

	void setOctet3(int value);
}
