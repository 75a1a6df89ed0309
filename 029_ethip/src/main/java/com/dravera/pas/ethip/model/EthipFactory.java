/*
 * EMF factory for the model's seven creatable types. Callers create objects through the shared
 * eINSTANCE, which is set from EthipFactoryImpl.init() when this interface is first loaded.
 */
package com.dravera.pas.ethip.model;

import com.dravera.pas.ethip.model.impl.EthipFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface EthipFactory extends EFactory {
	EthipFactory eINSTANCE = EthipFactoryImpl.init();
	
	EthipConfiguration createEthipConfiguration();
	EthipModule createEthipModule();
	EthipIOPoint createEthipIOPoint();
	StInputAssembly createStInputAssembly();
	StOutputAssembly createStOutputAssembly();
	EthipIMVariable createEthipIMVariable();
	EthipIMVariableExtension createEthipIMVariableExtension();
	
	EthipPackage getEthipPackage();
}
