package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * The PROFIsafe entity of a device in the build's runtime model: its modules, generic IO
 * configuration, diagnostics flags and byte order.
 */
public interface ProfisafeRuntimeConfiguration extends SSPEndPointSystemEntity {
	EList<ProfisafeRuntimeModule> getModules();

	ProfisafeRioGenericConfiguration getRioGenericConfiguration();

	void setRioGenericConfiguration(ProfisafeRioGenericConfiguration value);

	Diagnostics getDiagnostics();

	void setDiagnostics(Diagnostics value);

	boolean isByteSwap();

	void setByteSwap(boolean value);
}
