package com.dravera.pas.profibus.model;

import org.eclipse.emf.common.util.EList;

/**
 * A PROFIsafe module: its submodules and its F-destination address.
 */
public interface ProfibusFailsafeModule extends ProfibusModule {

	EList<ProfibusModule> getSubModules();

	int getF_destAddress();

	void setF_destAddress(int value);
}
