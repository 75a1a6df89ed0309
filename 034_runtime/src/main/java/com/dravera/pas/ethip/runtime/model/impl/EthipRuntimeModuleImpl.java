/*
 * Implements the runtime module object of the model, whose only own state is a name string kept in
 * a plain field.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class EthipRuntimeModuleImpl extends EObjectImpl implements EthipRuntimeModule {

	protected String name;

	protected EthipRuntimeModuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_RUNTIME_MODULE;
	}

	public String getName() { return name; }
	/**
	 * Assigns the field directly and sends no change notification.
	 */
	public void setName(String value) { name = value; }
}
