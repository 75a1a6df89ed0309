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
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import org.eclipse.emf.ecore.EObject;

/**
 * The adapter factory of the EtherNet/IP runtime model: a switch picks the create method of the
 * object's most specific class, falling back on its supertypes.
 */
public class RuntimeAdapterFactory extends AdapterFactoryImpl {

	protected static RuntimePackage modelPackage;

	public RuntimeAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = RuntimePackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch the factory uses to choose which adapter to create for a model object. Each case
	 * ignores its object argument and calls the matching create method. The Ethip types come first,
	 * followed by the build-system and platform supertypes they extend.
	 */
	protected RuntimeSwitch<Adapter> modelSwitch = new RuntimeSwitch<Adapter>() {



		@Override
		public Adapter caseEthipRuntimeConfiguration(
				EthipRuntimeConfiguration object) {
			return createEthipRuntimeConfigurationAdapter();
		}

		@Override
		public Adapter caseEthipRuntimeStInputAssembly(
				EthipRuntimeStInputAssembly object) {
			return createEthipRuntimeStInputAssemblyAdapter();
		}

		@Override
		public Adapter caseEthipRuntimeStOutputAssembly(
				EthipRuntimeStOutputAssembly object) {
			return createEthipRuntimeStOutputAssemblyAdapter();
		}

		@Override
		public Adapter caseEthipRuntimeAssembly(EthipRuntimeAssembly object) {
			return createEthipRuntimeAssemblyAdapter();
		}

		@Override
		public Adapter caseEthipRuntimeModule(EthipRuntimeModule object) {
			return createEthipRuntimeModuleAdapter();
		}

		@Override
		public Adapter caseEthipRioGenericConfiguration(
				EthipRioGenericConfiguration object) {
			return createEthipRioGenericConfigurationAdapter();
		}

		@Override
		public Adapter caseEthipDocumentTranslationEntry(
				EthipDocumentTranslationEntry object) {
			return createEthipDocumentTranslationEntryAdapter();
		}

		@Override
		public Adapter caseEthipProduction(EthipProduction object) {
			return createEthipProductionAdapter();
		}

		@Override
		public Adapter caseEthipConsumption(EthipConsumption object) {
			return createEthipConsumptionAdapter();
		}

		@Override
		public Adapter caseEthipDataFlowMapping(EthipDataFlowMapping object) {
			return createEthipDataFlowMappingAdapter();
		}

		@Override
		public Adapter caseEthipFlow(EthipFlow object) {
			return createEthipFlowAdapter();
		}

		@Override
		public Adapter caseEthipTaskCycleTime(EthipTaskCycleTime object) {
			return createEthipTaskCycleTimeAdapter();
		}

		/**
		 * The cases from here on cover interfaces and base types from other packages, so objects of
		 * those kinds still get an adapter from this factory.
		 */
		@Override
		public Adapter caseIEntity(IEntity object) {
			return createIEntityAdapter();
		}

		@Override
		public Adapter caseISystemEntity(ISystemEntity object) {
			return createISystemEntityAdapter();
		}

		@Override
		public Adapter caseSSPSystemEntity(SSPSystemEntity object) {
			return createSSPSystemEntityAdapter();
		}

		@Override
		public Adapter caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
			return createSSPEndPointSystemEntityAdapter();
		}

		@Override
		public Adapter caseSerializable(Serializable object) {
			return createSerializableAdapter();
		}

		@Override
		public Adapter casePBaseObject(PBaseObject object) {
			return createPBaseObjectAdapter();
		}

		@Override
		public Adapter caseIAdaptable(IAdaptable object) {
			return createIAdaptableAdapter();
		}

		@Override
		public Adapter casePObject(PObject object) {
			return createPObjectAdapter();
		}

		@Override
		public Adapter caseDataFlowNode(DataFlowNode object) {
			return createDataFlowNodeAdapter();
		}

		@Override
		public Adapter caseProduction(Production object) {
			return createProductionAdapter();
		}

		@Override
		public Adapter caseConsumption(Consumption object) {
			return createConsumptionAdapter();
		}

		/**
		 * Used when no specific case above returns an adapter.
		 */
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}

};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * The adapter for Consumption; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createConsumptionAdapter() {
		return null;
	}

	/**
	 * The adapter for DataFlowNode; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createDataFlowNodeAdapter() {
		return null;
	}

	/**
	 * The adapter for EObject; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipConsumption; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipConsumptionAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipDataFlowMapping; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipDataFlowMappingAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipDocumentTranslationEntry; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipDocumentTranslationEntryAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipFlow; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipFlowAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipProduction; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipProductionAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipRioGenericConfiguration; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipRioGenericConfigurationAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipRuntimeAssembly; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipRuntimeAssemblyAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipRuntimeConfiguration; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipRuntimeConfigurationAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipRuntimeModule; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipRuntimeModuleAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipRuntimeStInputAssembly; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipRuntimeStInputAssemblyAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipRuntimeStOutputAssembly; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipRuntimeStOutputAssemblyAdapter() {
		return null;
	}

	/**
	 * The adapter for EthipTaskCycleTime; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createEthipTaskCycleTimeAdapter() {
		return null;
	}

	/**
	 * The adapter for IAdaptable; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * The adapter for IEntity; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createIEntityAdapter() {
		return null;
	}

	/**
	 * The adapter for ISystemEntity; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createISystemEntityAdapter() {
		return null;
	}

	/**
	 * The adapter for PBaseObject; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * The adapter for PObject; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	/**
	 * The adapter for Production; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createProductionAdapter() {
		return null;
	}

	/**
	 * The adapter for SSPEndPointSystemEntity; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createSSPEndPointSystemEntityAdapter() {
		return null;
	}

	/**
	 * The adapter for SSPSystemEntity; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createSSPSystemEntityAdapter() {
		return null;
	}

	/**
	 * The adapter for Serializable; null here, so such objects get no adapter unless a subclass overrides
	 * this.
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}
}
