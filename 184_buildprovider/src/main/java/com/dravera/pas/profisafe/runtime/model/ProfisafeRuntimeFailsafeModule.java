package com.dravera.pas.profisafe.runtime.model;

import org.eclipse.emf.common.util.EList;

/**
 * A failsafe (PROFIsafe) module: its submodules, F-destination address and raw configuration bytes.
 */
public interface ProfisafeRuntimeFailsafeModule extends ProfisafeRuntimeModule {
	EList<ProfisafeRuntimeModule> getSubModules();

	int getFDestAddr();

	void setFDestAddr(int value);

	EList<Integer> getConfigBytes();
}
