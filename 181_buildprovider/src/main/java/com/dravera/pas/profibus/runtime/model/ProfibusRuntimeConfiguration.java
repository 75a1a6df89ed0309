package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * The PROFIBUS DP slave entity of a device in the build's runtime model: its modules, generic IO
 * configuration, diagnostics flags and byte order.
 */
public interface ProfibusRuntimeConfiguration extends SSPEndPointSystemEntity {
	EList<ProfibusRuntimeModule> getModules();

	ProfibusRioGenericConfiguration getRioGenericConfiguration();

	void setRioGenericConfiguration(ProfibusRioGenericConfiguration value);

	Diagnostics getDiagnostics();

	void setDiagnostics(Diagnostics value);

	boolean isByteSwap();

	void setByteSwap(boolean value);
}
