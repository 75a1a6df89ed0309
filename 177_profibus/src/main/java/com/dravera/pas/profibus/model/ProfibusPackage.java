/*
 * Describes the PROFIBUS metamodel: an EClass for each model type, accessors for each attribute
 * and reference, the diagnostics enum and the factory. The integer constants are classifier IDs,
 * and ProfibusFactoryImpl.create switches on them to pick a constructor. The nested Literals
 * interface caches the EClass objects that implementation classes such as
 * ProfibusConfigurationImpl return from eStaticClass.
 */
package com.dravera.pas.profibus.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of the PROFIBUS model: its classes and features.
 */
public interface ProfibusPackage extends EPackage {

	String eNAME = "profibus";

	/**
	 * Key under which ProfibusFactoryImpl.init looks up an already registered factory in the
	 * global EPackage registry.
	 */
	String eNS_URI = "http://www.dravera.com/pas/profibus/model/1.0.0";

	String eNS_PREFIX = "com.dravera.pas.profibus.model";

	ProfibusPackage eINSTANCE = com.dravera.pas.profibus.model.impl.ProfibusPackageImpl.init();

	/**
	 * Classifier IDs 0 to 7 each match one case of the factory's create switch, so renumbering one
	 * without the other makes create build the wrong type.
	 */
	int PROFIBUS_CONFIGURATION = 0;
	int PROFIBUS_IM_VARIABLE = 1;
	int PROFIBUS_IO_POINT = 2;
	int PROFIBUS_INPUT = 3;
	int PROFIBUS_OUTPUT = 4;
	int PROFIBUS_MODULE = 5;
	int PROFIBUS_FAILSAFE_MODULE = 6;
	int PROFIBUS_IM_VARIABLE_EXTENSION = 7;
	/**
	 * ID 8 has no case in the factory's create switch, so create throws IllegalArgumentException
	 * for it.
	 */
	int PROFIBUS_DIAGNOTICS_ENUM = 8;

	EClass getProfibusConfiguration();

	EReference getProfibusConfiguration_Modules();

	EReference getProfibusConfiguration_ValidBits();

	EAttribute getProfibusConfiguration_AutoCalcCycleTimeEnabled();

	EAttribute getProfibusConfiguration_ConfigCycleTime();

	EAttribute getProfibusConfiguration_MaxInputBytes();

	EAttribute getProfibusConfiguration_MaxOutputBytes();

	EAttribute getProfibusConfiguration_InputBytesRemaining();

	EAttribute getProfibusConfiguration_OutputBytesRemaining();

	EAttribute getProfibusConfiguration_ModulesRemaining();

	EAttribute getProfibusConfiguration_ByteSwap();

	EAttribute getProfibusConfiguration_Diagnostics();

	EReference getProfibusConfiguration_DiagnosisConfig();

	EClass getProfibusIMVariable();

	EClass getProfibusIOPoint();

	EClass getProfibusInput();

	EClass getProfibusOutput();

	EClass getProfibusModule();

	EReference getProfibusModule_ModuleDefinition();

	EReference getProfibusModule_Inputs();

	EReference getProfibusModule_Outputs();

	EAttribute getProfibusModule_Slid();

	EReference getProfibusModule_ValidBit();

	EAttribute getProfibusModule_ContainerID();

	EAttribute getProfibusModule_Name();

	EClass getProfibusFailsafeModule();

	EReference getProfibusFailsafeModule_SubModules();

	EAttribute getProfibusFailsafeModule_F_destAddress();

	EClass getProfibusIMVariableExtension();

	/** The diagnostics a configuration can report; a literal's value is its index in the diagnosis config. */
	EEnum getProfibusDiagnoticsEnum();

	ProfibusFactory getProfibusFactory();

	/**
	 * These fields are filled from eINSTANCE when Literals is first used, so reading any of them
	 * also initializes the package; the diagnostics enum has no entry here.
	 */
	interface Literals {
		EClass PROFIBUS_CONFIGURATION = eINSTANCE.getProfibusConfiguration();
		EClass PROFIBUS_IM_VARIABLE = eINSTANCE.getProfibusIMVariable();
		EClass PROFIBUS_IO_POINT = eINSTANCE.getProfibusIOPoint();
		EClass PROFIBUS_INPUT = eINSTANCE.getProfibusInput();
		EClass PROFIBUS_OUTPUT = eINSTANCE.getProfibusOutput();
		EClass PROFIBUS_MODULE = eINSTANCE.getProfibusModule();
		EClass PROFIBUS_FAILSAFE_MODULE = eINSTANCE.getProfibusFailsafeModule();
		EClass PROFIBUS_IM_VARIABLE_EXTENSION = eINSTANCE.getProfibusIMVariableExtension();
	}
}
