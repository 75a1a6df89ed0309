/*
 * Declares how runtime model objects are obtained: each create method returns an object of one
 * model class. eINSTANCE holds the shared factory, which RuntimeFactoryImpl.init() sets up when
 * the interface is first loaded.
 */
package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.hwconfig.runtime.model.impl.RuntimeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The factory of the runtime model: one create method for each class that is not abstract.
 */
public interface RuntimeFactory extends EFactory {

	/**
	 * The shared factory, the one registered for the package namespace URI if there is one.
	 */
	RuntimeFactory eINSTANCE = RuntimeFactoryImpl.init();

	/**
	 * The standard and failsafe side contents come from their own create methods and are attached
	 * through setStContent and setFsContent.
	 */
	MBUSConfiguration createMBUSConfiguration();

	MBUSFsConfig createMBUSFsConfig();

	MBUSStConfig createMBUSStConfig();

	Output createOutput();

	Input createInput();

	RIOGenericConfiguration createRIOGenericConfiguration();

	BitMappingEntry createBitMappingEntry();

	CopyAction createCopyAction();

	/**
	 * IOGrouping and ProductionGrouping can be created directly, besides the specialised groupings
	 * below.
	 */
	IOGrouping createIOGrouping();

	DocumentTranslationEntry createDocumentTranslationEntry();

	/**
	 * The MBUS, generic remote IO and address content parts of an entity are created separately
	 * and set into it through its setters.
	 */
	IOSystemEntity createIOSystemEntity();

	DataFlowBlock createDataFlowBlock();

	ProductionDataFlowList createProductionDataFlowList();

	ConsumptionDataFlowList createConsumptionDataFlowList();

	ProductionGrouping createProductionGrouping();

	AdressvergabeProductionGrouping createAdressvergabeProductionGrouping();

	AdressvergabeConsumptionGrouping createAdressvergabeConsumptionGrouping();

	SimulatedProductionGrouping createSimulatedProductionGrouping();

	SimulatedConsumptionGrouping createSimulatedConsumptionGrouping();

	HardwareProductionGrouping createHardwareProductionGrouping();

	HardwareConsumptionGrouping createHardwareConsumptionGrouping();

	InternalStatusProductionGrouping createInternalStatusProductionGrouping();

	InternalStatusConsumptionGrouping createInternalStatusConsumptionGrouping();

	RuntimeModule createRuntimeModule();

	AnalogueModule createAnalogueModule();

	AnalogueModuleParameter createAnalogueModuleParameter();

	AnalogueModuleChannel createAnalogueModuleChannel();

	AnalogueDefaultValues createAnalogueDefaultValues();

	AnalogueModuleDefault createAnalogueModuleDefault();

	AnalogueChannelDefault createAnalogueChannelDefault();

	/**
	 * The analogue PII, PIO and status switches call this once per variable, then set the union's
	 * number and type it after the variable's datatype.
	 */
	AnalogueDataUnion createAnalogueDataUnion();

	RIOMBUSAdressContent createRIOMBUSAdressContent();

	PVMProductionGrouping createPVMProductionGrouping();

	PvmProduction createPvmProduction();

	/**
	 * Returns the package this factory creates objects for.
	 */
	RuntimePackage getRuntimePackage();

} // RuntimeFactory
