/*
 * Creates instances of the runtime model's classes, either through the typed create methods or
 * reflectively from an EClass. init prefers a factory already registered under the package
 * namespace URI and otherwise returns a new one, logging rather than rethrowing any exception from
 * the lookup. create maps the classifier id of the given EClass to the matching typed method. Any
 * id without a case, such as that of the abstract assembly class, ends in
 * IllegalArgumentException.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimeFactory;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class RuntimeFactoryImpl extends EFactoryImpl implements RuntimeFactory {

	public static RuntimeFactory init() {
		try {
			// The registry gives null when nothing is registered for the URI, and that null check
			// is what chooses between reusing a factory and building a new one.
			RuntimeFactory theRuntimeFactory = (RuntimeFactory) EPackage.Registry.INSTANCE.getEFactory(RuntimePackage.eNS_URI);
			if (theRuntimeFactory != null) {
				return theRuntimeFactory;
			}
		} catch (Exception exception) {
			// A failed lookup is only logged and is then treated like a missing registration, so a
			// new factory is still returned.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RuntimeFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Example: an EClass whose classifier id is ETHIP_PRODUCTION reaches createEthipProduction
		// and yields a new EthipProductionImpl.
		switch (eClass.getClassifierID()) {
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION: return createEthipRuntimeConfiguration();
			case RuntimePackage.ETHIP_RUNTIME_ST_INPUT_ASSEMBLY: return createEthipRuntimeStInputAssembly();
			case RuntimePackage.ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY: return createEthipRuntimeStOutputAssembly();
			case RuntimePackage.ETHIP_RUNTIME_MODULE: return createEthipRuntimeModule();
			case RuntimePackage.ETHIP_RIO_GENERIC_CONFIGURATION: return createEthipRioGenericConfiguration();
			case RuntimePackage.ETHIP_DOCUMENT_TRANSLATION_ENTRY: return createEthipDocumentTranslationEntry();
			case RuntimePackage.ETHIP_PRODUCTION: return createEthipProduction();
			case RuntimePackage.ETHIP_CONSUMPTION: return createEthipConsumption();
			case RuntimePackage.ETHIP_DATA_FLOW_MAPPING: return createEthipDataFlowMapping();
			case RuntimePackage.ETHIP_FLOW: return createEthipFlow();
			case RuntimePackage.ETHIP_TASK_CYCLE_TIME: return createEthipTaskCycleTime();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed method returns a new instance with no container; containment is set up afterwards
	 * through setters such as setProduction.
	 */
	public EthipRuntimeConfiguration createEthipRuntimeConfiguration() { return new EthipRuntimeConfigurationImpl(); }
	public EthipRuntimeStInputAssembly createEthipRuntimeStInputAssembly() { return new EthipRuntimeStInputAssemblyImpl(); }
	public EthipRuntimeStOutputAssembly createEthipRuntimeStOutputAssembly() { return new EthipRuntimeStOutputAssemblyImpl(); }
	public EthipRuntimeModule createEthipRuntimeModule() { return new EthipRuntimeModuleImpl(); }
	public EthipRioGenericConfiguration createEthipRioGenericConfiguration() { return new EthipRioGenericConfigurationImpl(); }
	public EthipDocumentTranslationEntry createEthipDocumentTranslationEntry() { return new EthipDocumentTranslationEntryImpl(); }
	public EthipProduction createEthipProduction() { return new EthipProductionImpl(); }
	public EthipConsumption createEthipConsumption() { return new EthipConsumptionImpl(); }
	public EthipDataFlowMapping createEthipDataFlowMapping() { return new EthipDataFlowMappingImpl(); }
	public EthipFlow createEthipFlow() { return new EthipFlowImpl(); }
	public EthipTaskCycleTime createEthipTaskCycleTime() { return new EthipTaskCycleTimeImpl(); }

	public RuntimePackage getRuntimePackage() {
		// The cast relies on this factory belonging to the runtime package.
		return (RuntimePackage) getEPackage();
	}
}
