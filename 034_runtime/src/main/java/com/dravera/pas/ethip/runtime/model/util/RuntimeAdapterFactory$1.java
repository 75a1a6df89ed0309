package com.dravera.pas.ethip.runtime.model.util;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;

/**
 * Switch the adapter factory uses to choose which adapter to create for a model object. Each case
 * ignores its object argument and calls the matching create method on the factory. The Ethip types
 * come first, followed by the build-system and platform supertypes they extend.
 */
class RuntimeAdapterFactory$1 extends RuntimeSwitch<Adapter> {

	/**
	 * Set once in the constructor. All adapters are created through this factory.
	 */
	final RuntimeAdapterFactory adapterFactory;

	RuntimeAdapterFactory$1(RuntimeAdapterFactory factory) {
		this.adapterFactory = factory;
	}

	@Override
	public Adapter caseEthipRuntimeConfiguration(
			EthipRuntimeConfiguration object) {
		return adapterFactory.createEthipRuntimeConfigurationAdapter();
	}

	@Override
	public Adapter caseEthipRuntimeStInputAssembly(
			EthipRuntimeStInputAssembly object) {
		return adapterFactory.createEthipRuntimeStInputAssemblyAdapter();
	}

	@Override
	public Adapter caseEthipRuntimeStOutputAssembly(
			EthipRuntimeStOutputAssembly object) {
		return adapterFactory.createEthipRuntimeStOutputAssemblyAdapter();
	}

	@Override
	public Adapter caseEthipRuntimeAssembly(EthipRuntimeAssembly object) {
		return adapterFactory.createEthipRuntimeAssemblyAdapter();
	}

	@Override
	public Adapter caseEthipRuntimeModule(EthipRuntimeModule object) {
		return adapterFactory.createEthipRuntimeModuleAdapter();
	}

	@Override
	public Adapter caseEthipRioGenericConfiguration(
			EthipRioGenericConfiguration object) {
		return adapterFactory.createEthipRioGenericConfigurationAdapter();
	}

	@Override
	public Adapter caseEthipDocumentTranslationEntry(
			EthipDocumentTranslationEntry object) {
		return adapterFactory.createEthipDocumentTranslationEntryAdapter();
	}

	@Override
	public Adapter caseEthipProduction(EthipProduction object) {
		return adapterFactory.createEthipProductionAdapter();
	}

	@Override
	public Adapter caseEthipConsumption(EthipConsumption object) {
		return adapterFactory.createEthipConsumptionAdapter();
	}

	@Override
	public Adapter caseEthipDataFlowMapping(EthipDataFlowMapping object) {
		return adapterFactory.createEthipDataFlowMappingAdapter();
	}

	@Override
	public Adapter caseEthipFlow(EthipFlow object) {
		return adapterFactory.createEthipFlowAdapter();
	}

	@Override
	public Adapter caseEthipTaskCycleTime(EthipTaskCycleTime object) {
		return adapterFactory.createEthipTaskCycleTimeAdapter();
	}

	/**
	 * The cases from here on cover interfaces and base types from other packages, so objects of
	 * those kinds still get an adapter from this factory.
	 */
	@Override
	public Adapter caseIEntity(IEntity object) {
		return adapterFactory.createIEntityAdapter();
	}

	@Override
	public Adapter caseISystemEntity(ISystemEntity object) {
		return adapterFactory.createISystemEntityAdapter();
	}

	@Override
	public Adapter caseSSPSystemEntity(SSPSystemEntity object) {
		return adapterFactory.createSSPSystemEntityAdapter();
	}

	@Override
	public Adapter caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
		return adapterFactory.createSSPEndPointSystemEntityAdapter();
	}

	@Override
	public Adapter caseSerializable(Serializable object) {
		return adapterFactory.createSerializableAdapter();
	}

	@Override
	public Adapter casePBaseObject(PBaseObject object) {
		return adapterFactory.createPBaseObjectAdapter();
	}

	@Override
	public Adapter caseIAdaptable(IAdaptable object) {
		return adapterFactory.createIAdaptableAdapter();
	}

	@Override
	public Adapter casePObject(PObject object) {
		return adapterFactory.createPObjectAdapter();
	}

	@Override
	public Adapter caseDataFlowNode(DataFlowNode object) {
		return adapterFactory.createDataFlowNodeAdapter();
	}

	@Override
	public Adapter caseProduction(Production object) {
		return adapterFactory.createProductionAdapter();
	}

	@Override
	public Adapter caseConsumption(Consumption object) {
		return adapterFactory.createConsumptionAdapter();
	}

	/**
	 * Used when no specific case above returns an adapter.
	 */
	@Override
	public Adapter defaultCase(EObject object) {
		return adapterFactory.createEObjectAdapter();
	}

}
