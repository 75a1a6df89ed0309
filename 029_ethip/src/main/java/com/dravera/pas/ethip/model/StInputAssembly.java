/*
 * Input assembly that adds a run/idle header flag, a list of input modules and a single valid-bit
 * extension.
 */
package com.dravera.pas.ethip.model;

import org.eclipse.emf.common.util.EList;

public interface StInputAssembly extends EthipAssembly {
	boolean isRunIdleHeader();
	void setRunIdleHeader(boolean value);
	
	EList<EthipModule> getInputModuleList();
	
	EthipIMVariableExtension getValidbit();
	public void setValidbit(EthipIMVariableExtension validbit);
}
