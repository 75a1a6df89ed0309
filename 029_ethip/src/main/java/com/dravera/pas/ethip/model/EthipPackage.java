/*
 * Ecore metadata for the model. It names the namespace, gives each class an integer ID and each
 * structural feature a per-class index, and exposes getters for the EClass, EAttribute and
 * EReference objects. Most classes start with the shared platform-object features (ID, children,
 * object type, name and the two dates), then add their own. Each class ends with a FEATURE_COUNT
 * equal to its last index plus one. The Literals interface caches the meta-objects from eINSTANCE
 * so that reflective code can name them as constants. The indexes are plain literals, so
 * reordering a feature means editing the numbers here and everywhere they are used.
 */
package com.dravera.pas.ethip.model;

import com.dravera.pas.ethip.model.impl.EthipPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface EthipPackage extends EPackage {
	/**
	 * Short package name. eNS_URI below is the namespace that identifies the model, and eNS_PREFIX
	 * is the prefix paired with it in serialized form.
	 */
	String eNAME = "model";
	String eNS_URI = "http://www.dravera.com/pas/ethip/model/1.0.0";
	String eNS_PREFIX = "com.dravera.pas.ethip.model";
	/**
	 * Set from EthipPackageImpl.init() the first time this interface is loaded. Every Literals
	 * constant reads from it.
	 */
	EthipPackage eINSTANCE = EthipPackageImpl.init();
	
	/**
	 * Class IDs are configuration 0, assembly 1, module 2, IO point 3, input assembly 4, output
	 * assembly 5, IM variable 6 and extension 7. They are spread through the file rather than
	 * declared in order.
	 */
	int ETHIP_CONFIGURATION = 0;
	/**
	 * Indexes 0 to 5 are the platform-object features. Every class here except the variable
	 * extension places them first.
	 */
	int ETHIP_CONFIGURATION__ID = 0;
	int ETHIP_CONFIGURATION__CHILDREN = 1;
	int ETHIP_CONFIGURATION__OBJECT_TYPE = 2;
	int ETHIP_CONFIGURATION__NAME = 3;
	int ETHIP_CONFIGURATION__CREATION_DATE = 4;
	int ETHIP_CONFIGURATION__LAST_MODIFICATION_DATE = 5;
	/**
	 * Indexes 6 to 11 appear only on the configuration and come before its own features, so the
	 * first configuration-specific feature is 12.
	 */
	int ETHIP_CONFIGURATION__VERSION = 6;
	int ETHIP_CONFIGURATION__USER = 7;
	int ETHIP_CONFIGURATION__AUTHOR = 8;
	int ETHIP_CONFIGURATION__VERSION_LABEL = 9;
	int ETHIP_CONFIGURATION__COMMENT = 10;
	int ETHIP_CONFIGURATION__PARENT_LINK = 11;
	int ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED = 12;
	int ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME = 13;
	int ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST = 14;
	int ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST = 15;
	int ETHIP_CONFIGURATION__PRODUCT_DEFAULT = 16;
	/**
	 * Count is the last index, 16, plus one. A new configuration feature would take 17 and raise
	 * this count to 18.
	 */
	int ETHIP_CONFIGURATION_FEATURE_COUNT = 17;
	
	/**
	 * Base for the two assembly classes. The factory has no create method for it, and its three
	 * own features take indexes 6 to 8.
	 */
	int ETHIP_ASSEMBLY = 1;
	int ETHIP_ASSEMBLY__ID = 0;
	int ETHIP_ASSEMBLY__CHILDREN = 1;
	int ETHIP_ASSEMBLY__OBJECT_TYPE = 2;
	int ETHIP_ASSEMBLY__NAME = 3;
	int ETHIP_ASSEMBLY__CREATION_DATE = 4;
	int ETHIP_ASSEMBLY__LAST_MODIFICATION_DATE = 5;
	int ETHIP_ASSEMBLY__INSTANCE_NBR = 6;
	int ETHIP_ASSEMBLY__ENDIANESS = 7;
	/**
	 * Bytes remaining has a feature index, but EthipAssembly exposes only a getter for it.
	 */
	int ETHIP_ASSEMBLY__BYTES_REMAINING = 8;
	/**
	 * Value 9 is the first free index, and both StInputAssembly and StOutputAssembly number their
	 * own features from it.
	 */
	int ETHIP_ASSEMBLY_FEATURE_COUNT = 9;
	
	int ETHIP_MODULE = 2;
	int ETHIP_MODULE__ID = 0;
	int ETHIP_MODULE__CHILDREN = 1;
	int ETHIP_MODULE__OBJECT_TYPE = 2;
	int ETHIP_MODULE__NAME = 3;
	int ETHIP_MODULE__CREATION_DATE = 4;
	int ETHIP_MODULE__LAST_MODIFICATION_DATE = 5;
	int ETHIP_MODULE__MODULE_NAME = 6;
	/**
	 * IO points is a reference (see getEthipModule_IoPoints), while every other module-specific
	 * index here names an attribute.
	 */
	int ETHIP_MODULE__IO_POINTS = 7;
	int ETHIP_MODULE__DATA = 8;
	int ETHIP_MODULE__CONFIG = 9;
	int ETHIP_MODULE__MODULE_TYPE = 10;
	int ETHIP_MODULE__COMMENT = 11;
	int ETHIP_MODULE__DESCRIPTION = 12;
	int ETHIP_MODULE__SLID = 13;
	/**
	 * Covers indexes 0 to 13. A new module feature would take 14 and raise this count to 15.
	 */
	int ETHIP_MODULE_FEATURE_COUNT = 14;
	
	/**
	 * Declared apart from its feature block further down. The value 6 follows the output
	 * assembly's 5 in the class numbering.
	 */
	int ETHIP_IM_VARIABLE = 6;
	
	/**
	 * IO point repeats the 22 IM variable indexes 0 to 21 in the same order, then adds its nested
	 * IO point list at 22.
	 */
	int ETHIP_IO_POINT = 3;	
	int ETHIP_IO_POINT__ID = 0;
	int ETHIP_IO_POINT__CHILDREN = 1;
	int ETHIP_IO_POINT__OBJECT_TYPE = 2;
	int ETHIP_IO_POINT__NAME = 3;
	int ETHIP_IO_POINT__CREATION_DATE = 4;
	int ETHIP_IO_POINT__LAST_MODIFICATION_DATE = 5;
	/**
	 * Indexes 6 to 21 match ETHIP_IM_VARIABLE__INTERFACE_NAME through __REFERENCED_EXEC one for
	 * one.
	 */
	int ETHIP_IO_POINT__INTERFACE_NAME = 6;
	int ETHIP_IO_POINT__ASPECT_ID = 7;
	int ETHIP_IO_POINT__SAFETYTYPE = 8;
	int ETHIP_IO_POINT__DISPLAY_NAME = 9;
	int ETHIP_IO_POINT__INSTANCE_TREE = 10;
	int ETHIP_IO_POINT__CONTAINING_ICM_INTERFACE = 11;
	int ETHIP_IO_POINT__IN_LIBRARY = 12;
	int ETHIP_IO_POINT__DATATYPE = 13;
	int ETHIP_IO_POINT__INPUT = 14;
	int ETHIP_IO_POINT__OUTPUT = 15;
	int ETHIP_IO_POINT__PATH = 16;
	int ETHIP_IO_POINT__EXTENSIONS = 17;
	int ETHIP_IO_POINT__SUB_VARIABLES = 18;
	int ETHIP_IO_POINT__VARIABLE_PARENT = 19;
	int ETHIP_IO_POINT__TYPE_REF = 20;
	int ETHIP_IO_POINT__REFERENCED_EXEC = 21;
	int ETHIP_IO_POINT__IO_POINTS = 22;
	/**
	 * Written as the literal 23 rather than ETHIP_IM_VARIABLE_FEATURE_COUNT + 1, so any change to
	 * the IM variable block must be copied here by hand.
	 */
	int ETHIP_IO_POINT_FEATURE_COUNT = 23;
	
	int ST_INPUT_ASSEMBLY = 4;
	/**
	 * The inherited indexes are aliased to the assembly constants, so the first nine
	 * input-assembly features follow any change to the assembly block automatically.
	 */
	int ST_INPUT_ASSEMBLY__ID = ETHIP_ASSEMBLY__ID;
	int ST_INPUT_ASSEMBLY__CHILDREN = ETHIP_ASSEMBLY__CHILDREN;
	int ST_INPUT_ASSEMBLY__OBJECT_TYPE = ETHIP_ASSEMBLY__OBJECT_TYPE;
	int ST_INPUT_ASSEMBLY__NAME = ETHIP_ASSEMBLY__NAME;
	int ST_INPUT_ASSEMBLY__CREATION_DATE = ETHIP_ASSEMBLY__CREATION_DATE;
	int ST_INPUT_ASSEMBLY__LAST_MODIFICATION_DATE = ETHIP_ASSEMBLY__LAST_MODIFICATION_DATE;
	int ST_INPUT_ASSEMBLY__INSTANCE_NBR = ETHIP_ASSEMBLY__INSTANCE_NBR;
	int ST_INPUT_ASSEMBLY__ENDIANESS = ETHIP_ASSEMBLY__ENDIANESS;
	int ST_INPUT_ASSEMBLY__BYTES_REMAINING = ETHIP_ASSEMBLY__BYTES_REMAINING;
	/**
	 * Own features are offset from the assembly count: 9 + 0 = 9 for the run/idle header, 9 + 1 =
	 * 10 for the module list and 9 + 2 = 11 for the valid bit.
	 */
	int ST_INPUT_ASSEMBLY__RUN_IDLE_HEADER = ETHIP_ASSEMBLY_FEATURE_COUNT + 0;
	int ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST = ETHIP_ASSEMBLY_FEATURE_COUNT + 1;
	int ST_INPUT_ASSEMBLY__VALIDBIT = ETHIP_ASSEMBLY_FEATURE_COUNT + 2;
	/**
	 * Gives 9 + 3 = 12 features in total. A new assembly feature would shift all three own indexes
	 * up by one with no edit here.
	 */
	int ST_INPUT_ASSEMBLY_FEATURE_COUNT = ETHIP_ASSEMBLY_FEATURE_COUNT + 3;
	
	/**
	 * Built the same way as the input assembly, by aliasing the nine assembly indexes.
	 */
	int ST_OUTPUT_ASSEMBLY = 5;
	int ST_OUTPUT_ASSEMBLY__ID = ETHIP_ASSEMBLY__ID;
	int ST_OUTPUT_ASSEMBLY__CHILDREN = ETHIP_ASSEMBLY__CHILDREN;
	int ST_OUTPUT_ASSEMBLY__OBJECT_TYPE = ETHIP_ASSEMBLY__OBJECT_TYPE;
	int ST_OUTPUT_ASSEMBLY__NAME = ETHIP_ASSEMBLY__NAME;
	int ST_OUTPUT_ASSEMBLY__CREATION_DATE = ETHIP_ASSEMBLY__CREATION_DATE;
	int ST_OUTPUT_ASSEMBLY__LAST_MODIFICATION_DATE = ETHIP_ASSEMBLY__LAST_MODIFICATION_DATE;
	int ST_OUTPUT_ASSEMBLY__INSTANCE_NBR = ETHIP_ASSEMBLY__INSTANCE_NBR;
	int ST_OUTPUT_ASSEMBLY__ENDIANESS = ETHIP_ASSEMBLY__ENDIANESS;
	int ST_OUTPUT_ASSEMBLY__BYTES_REMAINING = ETHIP_ASSEMBLY__BYTES_REMAINING;
	/**
	 * The status-word flag takes 9 + 0 = 9 and the output module list takes 10.
	 */
	int ST_OUTPUT_ASSEMBLY__USE_STATUS_WORD = ETHIP_ASSEMBLY_FEATURE_COUNT + 0;
	int ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST = ETHIP_ASSEMBLY_FEATURE_COUNT + 1;
	/**
	 * Gives 9 + 2 = 11 features.
	 */
	int ST_OUTPUT_ASSEMBLY_FEATURE_COUNT = ETHIP_ASSEMBLY_FEATURE_COUNT + 2;
	
	/**
	 * IM variable features are the six platform-object indexes followed by sixteen interface-model
	 * ones, 22 in all.
	 */
	int ETHIP_IM_VARIABLE__ID = 0;
	int ETHIP_IM_VARIABLE__CHILDREN = 1;
	int ETHIP_IM_VARIABLE__OBJECT_TYPE = 2;
	int ETHIP_IM_VARIABLE__NAME = 3;
	int ETHIP_IM_VARIABLE__CREATION_DATE = 4;
	int ETHIP_IM_VARIABLE__LAST_MODIFICATION_DATE = 5;
	int ETHIP_IM_VARIABLE__INTERFACE_NAME = 6;
	int ETHIP_IM_VARIABLE__ASPECT_ID = 7;
	int ETHIP_IM_VARIABLE__SAFETYTYPE = 8;
	int ETHIP_IM_VARIABLE__DISPLAY_NAME = 9;
	int ETHIP_IM_VARIABLE__INSTANCE_TREE = 10;
	int ETHIP_IM_VARIABLE__CONTAINING_ICM_INTERFACE = 11;
	int ETHIP_IM_VARIABLE__IN_LIBRARY = 12;
	int ETHIP_IM_VARIABLE__DATATYPE = 13;
	int ETHIP_IM_VARIABLE__INPUT = 14;
	int ETHIP_IM_VARIABLE__OUTPUT = 15;
	int ETHIP_IM_VARIABLE__PATH = 16;
	int ETHIP_IM_VARIABLE__EXTENSIONS = 17;
	int ETHIP_IM_VARIABLE__SUB_VARIABLES = 18;
	int ETHIP_IM_VARIABLE__VARIABLE_PARENT = 19;
	int ETHIP_IM_VARIABLE__TYPE_REF = 20;
	int ETHIP_IM_VARIABLE__REFERENCED_EXEC = 21;
	int ETHIP_IM_VARIABLE_FEATURE_COUNT = 22;
	
	/**
	 * The variable extension, class 7, orders its features differently from every other class
	 * here.
	 */
	int ETHIP_IM_VARIABLE_EXTENSION = 7;
	
	int ETHIP_IM_VARIABLE_EXTENSION__ID = 0;
	int ETHIP_IM_VARIABLE_EXTENSION__CHILDREN = 1;
	int ETHIP_IM_VARIABLE_EXTENSION__OBJECT_TYPE = 2;
	/**
	 * The interface-model features begin at index 3, which pushes name and the two dates to the
	 * end.
	 */
	int ETHIP_IM_VARIABLE_EXTENSION__INTERFACE_NAME = 3;
	int ETHIP_IM_VARIABLE_EXTENSION__ASPECT_ID = 4;
	int ETHIP_IM_VARIABLE_EXTENSION__SAFETYTYPE = 5;
	int ETHIP_IM_VARIABLE_EXTENSION__DISPLAY_NAME = 6;
	int ETHIP_IM_VARIABLE_EXTENSION__INSTANCE_TREE = 7;
	int ETHIP_IM_VARIABLE_EXTENSION__CONTAINING_ICM_INTERFACE = 8;
	int ETHIP_IM_VARIABLE_EXTENSION__IN_LIBRARY = 9;
	int ETHIP_IM_VARIABLE_EXTENSION__DATATYPE = 10;
	int ETHIP_IM_VARIABLE_EXTENSION__INPUT = 11;
	int ETHIP_IM_VARIABLE_EXTENSION__OUTPUT = 12;
	int ETHIP_IM_VARIABLE_EXTENSION__PATH = 13;
	int ETHIP_IM_VARIABLE_EXTENSION__EXTENSIONS = 14;
	int ETHIP_IM_VARIABLE_EXTENSION__SUB_VARIABLES = 15;
	int ETHIP_IM_VARIABLE_EXTENSION__VARIABLE_PARENT = 16;
	/**
	 * Extension type and extended-from, at 17 and 18, take the places that type ref and referenced
	 * exec hold in the IM variable block.
	 */
	int ETHIP_IM_VARIABLE_EXTENSION__EXTENSION_TYPE = 17;
	int ETHIP_IM_VARIABLE_EXTENSION__EXTENDED_FROM = 18;
	/**
	 * Name, creation date and last modification date sit at 19 to 21 here, not at 3 to 5. Code
	 * that assumes index 3 is the name for every class would read the interface name on this one.
	 */
	int ETHIP_IM_VARIABLE_EXTENSION__NAME = 19;
	int ETHIP_IM_VARIABLE_EXTENSION__CREATION_DATE = 20;
	int ETHIP_IM_VARIABLE_EXTENSION__LAST_MODIFICATION_DATE = 21;
	/**
	 * Gives 22 features, the same count as IM variable, but several indexes hold different
	 * features.
	 */
	int ETHIP_IM_VARIABLE_EXTENSION_FEATURE_COUNT = 22;
	
	/**
	 * Each meta-object getter returns the EClass, EAttribute or EReference for one class or
	 * feature, and the Literals constants are filled from these.
	 */
	EClass getEthipConfiguration();
	EAttribute getEthipConfiguration_AutoCalcCycleTimeEnabled();
	EAttribute getEthipConfiguration_ConfigCycleTime();
	EReference getEthipConfiguration_StInputAssemblyList();
	EReference getEthipConfiguration_StOutputAssemblyList();
	EAttribute getEthipConfiguration_ProductDefault();
	
	/**
	 * Shared by both assembly classes. Instance number, endianess and bytes remaining are all
	 * attributes.
	 */
	EClass getEthipAssembly();
	EAttribute getEthipAssembly_InstanceNbr();
	EAttribute getEthipAssembly_Endianess();
	EAttribute getEthipAssembly_BytesRemaining();
	
	EClass getEthipModule();
	EAttribute getEthipModule_ModuleName();
	EReference getEthipModule_IoPoints();
	EAttribute getEthipModule_Data();
	EAttribute getEthipModule_Config();
	EAttribute getEthipModule_ModuleType();
	EAttribute getEthipModule_Comment();
	EAttribute getEthipModule_Description();
	EAttribute getEthipModule_Slid();
	
	EClass getEthipIOPoint();
	EReference getEthipIOPoint_IoPoints();
	
	EClass getStInputAssembly();
	EAttribute getStInputAssembly_RunIdleHeader();
	EReference getStInputAssembly_InputModuleList();
	/**
	 * Returned as an EReference, which matches the single EthipIMVariableExtension that
	 * StInputAssembly holds.
	 */
	EReference getStInputAssembly_Validbit();
	
	EClass getStOutputAssembly();
	EAttribute getStOutputAssembly_UseStatusWord();
	EReference getStOutputAssembly_OutputModuleList();
	
	/**
	 * These two classes have no feature getters here. Their features exist only as the integer
	 * indexes above.
	 */
	EClass getEthipIMVariable();
	EClass getEthipIMVariableExtension();
	
	/**
	 * Gives access to the factory from the package object itself.
	 */
	EthipFactory getEthipFactory();
	
	/**
	 * Constant meta-objects read once from eINSTANCE when Literals is first used. Touching any of
	 * them forces EthipPackage to initialize first.
	 */
	interface Literals {
		EClass ETHIP_CONFIGURATION = EthipPackage.eINSTANCE.getEthipConfiguration();
		EAttribute ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED = EthipPackage.eINSTANCE.getEthipConfiguration_AutoCalcCycleTimeEnabled();
		EAttribute ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME = EthipPackage.eINSTANCE.getEthipConfiguration_ConfigCycleTime();
		EReference ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST = EthipPackage.eINSTANCE.getEthipConfiguration_StInputAssemblyList();
		EReference ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST = EthipPackage.eINSTANCE.getEthipConfiguration_StOutputAssemblyList();
		EAttribute ETHIP_CONFIGURATION__PRODUCT_DEFAULT = EthipPackage.eINSTANCE.getEthipConfiguration_ProductDefault();
		
		EClass ETHIP_ASSEMBLY = EthipPackage.eINSTANCE.getEthipAssembly();
		EAttribute ETHIP_ASSEMBLY__INSTANCE_NBR = EthipPackage.eINSTANCE.getEthipAssembly_InstanceNbr();
		EAttribute ETHIP_ASSEMBLY__ENDIANESS = EthipPackage.eINSTANCE.getEthipAssembly_Endianess();
		EAttribute ETHIP_ASSEMBLY__BYTES_REMAINING = EthipPackage.eINSTANCE.getEthipAssembly_BytesRemaining();
		
		EClass ETHIP_MODULE = EthipPackage.eINSTANCE.getEthipModule();
		EAttribute ETHIP_MODULE__MODULE_NAME = EthipPackage.eINSTANCE.getEthipModule_ModuleName();
		EReference ETHIP_MODULE__IO_POINTS = EthipPackage.eINSTANCE.getEthipModule_IoPoints();
		EAttribute ETHIP_MODULE__DATA = EthipPackage.eINSTANCE.getEthipModule_Data();
		EAttribute ETHIP_MODULE__CONFIG = EthipPackage.eINSTANCE.getEthipModule_Config();
		EAttribute ETHIP_MODULE__MODULE_TYPE = EthipPackage.eINSTANCE.getEthipModule_ModuleType();
		EAttribute ETHIP_MODULE__COMMENT = EthipPackage.eINSTANCE.getEthipModule_Comment();
		EAttribute ETHIP_MODULE__DESCRIPTION = EthipPackage.eINSTANCE.getEthipModule_Description();
		EAttribute ETHIP_MODULE__SLID = EthipPackage.eINSTANCE.getEthipModule_Slid();
		
		/**
		 * IO point has a literal only for its nested list. Its variable features have no
		 * EAttribute or EReference entry here.
		 */
		EClass ETHIP_IO_POINT = EthipPackage.eINSTANCE.getEthipIOPoint();
		EReference ETHIP_IO_POINT__IO_POINTS = EthipPackage.eINSTANCE.getEthipIOPoint_IoPoints();
		
		EClass ST_INPUT_ASSEMBLY = EthipPackage.eINSTANCE.getStInputAssembly();
		EAttribute ST_INPUT_ASSEMBLY__RUN_IDLE_HEADER = EthipPackage.eINSTANCE.getStInputAssembly_RunIdleHeader();
		EReference ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST = EthipPackage.eINSTANCE.getStInputAssembly_InputModuleList();
		EReference ST_INPUT_ASSEMBLY__VALIDBIT = EthipPackage.eINSTANCE.getStInputAssembly_Validbit();

		
		EClass ST_OUTPUT_ASSEMBLY = EthipPackage.eINSTANCE.getStOutputAssembly();
		EAttribute ST_OUTPUT_ASSEMBLY__USE_STATUS_WORD = EthipPackage.eINSTANCE.getStOutputAssembly_UseStatusWord();
		EReference ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST = EthipPackage.eINSTANCE.getStOutputAssembly_OutputModuleList();
		
		/**
		 * Only the EClass is cached for these two, because the package exposes no feature getters
		 * for them.
		 */
		EClass ETHIP_IM_VARIABLE = EthipPackage.eINSTANCE.getEthipIMVariable();
		EClass ETHIP_IM_VARIABLE_EXTENSION = EthipPackage.eINSTANCE.getEthipIMVariableExtension();
	}
}
