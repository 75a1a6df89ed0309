/*
 * Declares one create method per concrete class of the runtime model. eINSTANCE is built by
 * RuntimeFactoryImpl.init() when the interface is first initialized.
 */
package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.ethip.runtime.model.impl.RuntimeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the EtherNet/IP runtime model.
 */
public interface RuntimeFactory extends EFactory {
	RuntimeFactory eINSTANCE = RuntimeFactoryImpl.init();

	/**
	 * There is no create method for EthipRuntimeAssembly, whose implementation is abstract.
	 * Assemblies are made as input or output assemblies instead.
	 */
	EthipRuntimeConfiguration createEthipRuntimeConfiguration();
	EthipRuntimeStInputAssembly createEthipRuntimeStInputAssembly();
	EthipRuntimeStOutputAssembly createEthipRuntimeStOutputAssembly();
	EthipRuntimeModule createEthipRuntimeModule();
	EthipRioGenericConfiguration createEthipRioGenericConfiguration();
	EthipDocumentTranslationEntry createEthipDocumentTranslationEntry();
	EthipProduction createEthipProduction();
	EthipConsumption createEthipConsumption();
	EthipDataFlowMapping createEthipDataFlowMapping();
	EthipFlow createEthipFlow();
	EthipTaskCycleTime createEthipTaskCycleTime();

	RuntimePackage getRuntimePackage();
}
