package com.dravera.pas.ethip.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A virtual module of an assembly, known by its module type name.
 */
public interface EthipRuntimeModule extends EObject {
	String getName();

	void setName(String value);
}
