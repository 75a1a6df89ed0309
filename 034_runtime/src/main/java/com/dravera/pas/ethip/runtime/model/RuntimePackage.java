/*
 * Holds the classifier ids, feature ids and metadata accessors of the runtime model. eINSTANCE
 * comes from RuntimePackageImpl.init(). The Literals constants are read from eINSTANCE when
 * Literals is first initialized. The impl classes' eStaticClass methods return those Literals, so
 * the package must be initialized before any model object can report its class.
 */
package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.ethip.runtime.model.impl.RuntimePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The EtherNet/IP runtime model. Classifier ids follow RuntimeSwitch; the namespace URI is
 * inferred. Only the containments and the task cycle times are features of the classes; the other
 * values are plain state, built and read within one build.
 */
public interface RuntimePackage extends EPackage {
	String eNAME = "model";
	String eNS_URI = "http://www.dravera.com/pas/ethip/runtime/model/1.0.0";
	String eNS_PREFIX = "com.dravera.pas.ethip.runtime.model";
	RuntimePackage eINSTANCE = RuntimePackageImpl.init();

	/**
	 * Classifier ids run from 0 to 11, one per class. ETHIP_RUNTIME_ASSEMBLY sits at 3, although
	 * the two assemblies that extend it come first at 1 and 2.
	 */
	int ETHIP_RUNTIME_CONFIGURATION = 0;
	int ETHIP_RUNTIME_ST_INPUT_ASSEMBLY = 1;
	int ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY = 2;
	int ETHIP_RUNTIME_ASSEMBLY = 3;
	int ETHIP_RUNTIME_MODULE = 4;
	int ETHIP_RIO_GENERIC_CONFIGURATION = 5;
	int ETHIP_DOCUMENT_TRANSLATION_ENTRY = 6;
	int ETHIP_PRODUCTION = 7;
	int ETHIP_CONSUMPTION = 8;
	int ETHIP_DATA_FLOW_MAPPING = 9;
	int ETHIP_FLOW = 10;
	int ETHIP_TASK_CYCLE_TIME = 11;

	/**
	 * Feature ids are numbered within each class, so the same value repeats across classes. For
	 * example, 1 is the production of an input assembly, the consumption of an output assembly and
	 * the RPI of a task cycle time. Each impl's eGet and eInverseRemove compares an id only
	 * against its own class's ids.
	 */
	int ETHIP_RUNTIME_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST = 18;
	int ETHIP_RUNTIME_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST = 19;
	int ETHIP_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION = 20;
	int ETHIP_RUNTIME_CONFIGURATION__ETHIP_TASK_CYCLE_TIME = 21;
	/**
	 * The module list, which both assembly kinds inherit, is at 0, so their own reference follows
	 * at 1.
	 */
	int ETHIP_RUNTIME_ASSEMBLY__MODULE_LIST = 0;
	int ETHIP_RUNTIME_ST_INPUT_ASSEMBLY__PRODUCTION = 1;
	int ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY__CONSUMPTION = 1;
	int ETHIP_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST = 6;
	int ETHIP_RIO_GENERIC_CONFIGURATION__DATA_FLOW_MAPPING = 7;
	int ETHIP_DATA_FLOW_MAPPING__PRODUCTIONS = 6;
	int ETHIP_DATA_FLOW_MAPPING__CONSUMPTIONS = 7;
	int ETHIP_TASK_CYCLE_TIME__ETHIP_TASK_CYCLE_TIME_MIN = 0;
	int ETHIP_TASK_CYCLE_TIME__ETHIP_TASK_RPI = 1;

	EClass getEthipRuntimeConfiguration();
	EClass getEthipRuntimeStInputAssembly();
	EClass getEthipRuntimeStOutputAssembly();
	EClass getEthipRuntimeAssembly();
	EClass getEthipRuntimeModule();
	EClass getEthipRioGenericConfiguration();
	EClass getEthipDocumentTranslationEntry();
	EClass getEthipProduction();
	EClass getEthipConsumption();
	EClass getEthipDataFlowMapping();
	EClass getEthipFlow();
	EClass getEthipTaskCycleTime();
	/**
	 * Feature accessors exist only for the task cycle time reference and its two attributes. The
	 * containment lists have ids but no accessor here.
	 */
	EReference getEthipRuntimeConfiguration_EthipTaskCycleTime();
	EAttribute getEthipTaskCycleTime_EthipTaskCycleTimeMin();
	EAttribute getEthipTaskCycleTime_EthipTaskRPI();

	RuntimeFactory getRuntimeFactory();

	/**
	 * Shortcuts to the same metadata objects that eINSTANCE returns, each read once when this
	 * interface is first loaded.
	 */
	interface Literals {
		EClass ETHIP_RUNTIME_CONFIGURATION = eINSTANCE.getEthipRuntimeConfiguration();
		EClass ETHIP_RUNTIME_ST_INPUT_ASSEMBLY = eINSTANCE.getEthipRuntimeStInputAssembly();
		EClass ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY = eINSTANCE.getEthipRuntimeStOutputAssembly();
		EClass ETHIP_RUNTIME_ASSEMBLY = eINSTANCE.getEthipRuntimeAssembly();
		EClass ETHIP_RUNTIME_MODULE = eINSTANCE.getEthipRuntimeModule();
		EClass ETHIP_RIO_GENERIC_CONFIGURATION = eINSTANCE.getEthipRioGenericConfiguration();
		EClass ETHIP_DOCUMENT_TRANSLATION_ENTRY = eINSTANCE.getEthipDocumentTranslationEntry();
		EClass ETHIP_PRODUCTION = eINSTANCE.getEthipProduction();
		EClass ETHIP_CONSUMPTION = eINSTANCE.getEthipConsumption();
		EClass ETHIP_DATA_FLOW_MAPPING = eINSTANCE.getEthipDataFlowMapping();
		EClass ETHIP_FLOW = eINSTANCE.getEthipFlow();
		EClass ETHIP_TASK_CYCLE_TIME = eINSTANCE.getEthipTaskCycleTime();
		EReference ETHIP_RUNTIME_CONFIGURATION__ETHIP_TASK_CYCLE_TIME = eINSTANCE.getEthipRuntimeConfiguration_EthipTaskCycleTime();
		EAttribute ETHIP_TASK_CYCLE_TIME__ETHIP_TASK_CYCLE_TIME_MIN = eINSTANCE.getEthipTaskCycleTime_EthipTaskCycleTimeMin();
		EAttribute ETHIP_TASK_CYCLE_TIME__ETHIP_TASK_RPI = eINSTANCE.getEthipTaskCycleTime_EthipTaskRPI();
	}
}
