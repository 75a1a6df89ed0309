/*
 * Output assembly that adds a status-word flag and a list of output modules.
 */
package com.dravera.pas.ethip.model;

import org.eclipse.emf.common.util.EList;

public interface StOutputAssembly extends EthipAssembly {
	boolean isUseStatusWord();
	void setUseStatusWord(boolean value);
	
	EList<EthipModule> getOutputModuleList();
}
