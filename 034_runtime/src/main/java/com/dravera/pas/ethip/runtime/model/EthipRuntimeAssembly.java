package com.dravera.pas.ethip.runtime.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.common.util.EList;

/**
 * A scanner assembly of the runtime model: instance number, byte order and its modules.
 */
public interface EthipRuntimeAssembly extends EObject {
	int getInstanceNumber();

	void setInstanceNumber(int value);

	String getEndianess();

	void setEndianess(String value);

	EList<EthipRuntimeModule> getModuleList();
}
