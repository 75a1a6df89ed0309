package com.dravera.pas.hwconfig.runtime.model.util;

import com.dravera.pas.hwconfig.runtime.model.AdressvergabeConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.AdressvergabeProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.AnalogueChannelDefault;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDefaultValues;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleChannel;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleDefault;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.runtime.model.BitMappingEntry;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.CopyAction;
import com.dravera.pas.hwconfig.runtime.model.DataFlowBlock;
import com.dravera.pas.hwconfig.runtime.model.DataFlowList;
import com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.hwconfig.runtime.model.HardwareConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.HardwareProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.IOGrouping;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.InternalStatusConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.InternalStatusProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.MBUSConfiguration;
import com.dravera.pas.hwconfig.runtime.model.MBUSFsConfig;
import com.dravera.pas.hwconfig.runtime.model.MBUSStConfig;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.hwconfig.runtime.model.PVMProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.ProductionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.PvmProduction;
import com.dravera.pas.hwconfig.runtime.model.RIOGenericConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RIOMBUSAdressContent;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.hwconfig.runtime.model.SimulatedConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.SimulatedProductionGrouping;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.hwconfig.runtime.model.RuntimePackage
 */
public class RuntimeSwitch<T> extends Switch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected static RuntimePackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public RuntimeSwitch() {
		if (modelPackage == null) {
			// The package is looked up once and kept in a static field shared by every instance of
			// this switch and its subclasses. RuntimePackage.eINSTANCE is always the same object,
			// so two constructors racing here both store the same reference.
			modelPackage = RuntimePackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// This is an identity check, not equals. The inherited doSwitch(EObject) takes the numeric
		// route below only when the object's EClass belongs to this very package instance. For a
		// class from another package, Switch moves to the first listed supertype and asks again,
		// and falls back to defaultCase when no supertypes are left. For example, a foreign
		// subclass of ProductionGrouping is dispatched with ProductionGrouping's classifier ID, so
		// it runs the chain of that branch and never reaches a case of its own.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// classifierID is the classifier ID, within RuntimePackage, of the object's EClass or of
		// the first supertype that lies in this package. Each case number must match that ID. If
		// they drift apart, the cast at the top of a branch throws ClassCastException, or the
		// object runs the case chain meant for a different class.
		switch (classifierID) {
		// Every branch follows one rule. The most specific case is tried first, then each
		// supertype from nearest to farthest, then defaultCase, and the first non-null result ends
		// the chain. Because of that, null can never serve as a meaningful answer; it always means
		// "try the next case". For MBUSConfiguration the order is caseMBUSConfiguration,
		// casePObject, casePBaseObject, caseIAdaptable, caseSerializable, defaultCase.
		case 0: {
			MBUSConfiguration mbusConfiguration = (MBUSConfiguration) theEObject;
			T result = caseMBUSConfiguration(mbusConfiguration);
			// A non-null result from a casePObject override stops here. It shadows
			// casePBaseObject, caseIAdaptable and caseSerializable for this object, and for every
			// other class whose chain lists PObject.
			if (result == null)
				result = casePObject(mbusConfiguration);
			if (result == null)
				result = casePBaseObject(mbusConfiguration);
			if (result == null)
				result = caseIAdaptable(mbusConfiguration);
			if (result == null)
				result = caseSerializable(mbusConfiguration);
			// defaultCase gets the uncast EObject. An override there therefore sees any object
			// that no earlier case claimed.
			if (result == null)
				result = defaultCase(theEObject);
			// The result may still be null if defaultCase returned null. Callers of doSwitch must
			// then treat null as "nothing handled this object".
			return result;
		}
		case 1: {
			MBUSFsConfig mbusFsConfig = (MBUSFsConfig) theEObject;
			T result = caseMBUSFsConfig(mbusFsConfig);
			if (result == null)
				result = casePObject(mbusFsConfig);
			if (result == null)
				result = casePBaseObject(mbusFsConfig);
			if (result == null)
				result = caseIAdaptable(mbusFsConfig);
			if (result == null)
				result = caseSerializable(mbusFsConfig);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			MBUSStConfig mbusStConfig = (MBUSStConfig) theEObject;
			T result = caseMBUSStConfig(mbusStConfig);
			if (result == null)
				result = casePObject(mbusStConfig);
			if (result == null)
				result = casePBaseObject(mbusStConfig);
			if (result == null)
				result = caseIAdaptable(mbusStConfig);
			if (result == null)
				result = caseSerializable(mbusStConfig);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 3: {
			Output output = (Output) theEObject;
			T result = caseOutput(output);
			if (result == null)
				result = casePObject(output);
			if (result == null)
				result = casePBaseObject(output);
			if (result == null)
				result = caseIAdaptable(output);
			if (result == null)
				result = caseSerializable(output);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 4: {
			Input input = (Input) theEObject;
			T result = caseInput(input);
			if (result == null)
				result = casePObject(input);
			if (result == null)
				result = casePBaseObject(input);
			if (result == null)
				result = caseIAdaptable(input);
			if (result == null)
				result = caseSerializable(input);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 5: {
			RIOGenericConfiguration rioGenericConfiguration = (RIOGenericConfiguration) theEObject;
			T result = caseRIOGenericConfiguration(rioGenericConfiguration);
			if (result == null)
				result = casePObject(rioGenericConfiguration);
			if (result == null)
				result = casePBaseObject(rioGenericConfiguration);
			if (result == null)
				result = caseIAdaptable(rioGenericConfiguration);
			if (result == null)
				result = caseSerializable(rioGenericConfiguration);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 6: {
			BitMappingEntry bitMappingEntry = (BitMappingEntry) theEObject;
			T result = caseBitMappingEntry(bitMappingEntry);
			if (result == null)
				result = casePObject(bitMappingEntry);
			if (result == null)
				result = casePBaseObject(bitMappingEntry);
			if (result == null)
				result = caseIAdaptable(bitMappingEntry);
			if (result == null)
				result = caseSerializable(bitMappingEntry);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 7: {
			CopyAction copyAction = (CopyAction) theEObject;
			T result = caseCopyAction(copyAction);
			if (result == null)
				result = casePObject(copyAction);
			if (result == null)
				result = casePBaseObject(copyAction);
			if (result == null)
				result = caseIAdaptable(copyAction);
			if (result == null)
				result = caseSerializable(copyAction);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 8: {
			IOGrouping ioGrouping = (IOGrouping) theEObject;
			T result = caseIOGrouping(ioGrouping);
			if (result == null)
				result = casePObject(ioGrouping);
			if (result == null)
				result = casePBaseObject(ioGrouping);
			if (result == null)
				result = caseIAdaptable(ioGrouping);
			if (result == null)
				result = caseSerializable(ioGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 9: {
			DocumentTranslationEntry documentTranslationEntry = (DocumentTranslationEntry) theEObject;
			T result = caseDocumentTranslationEntry(documentTranslationEntry);
			if (result == null)
				result = casePObject(documentTranslationEntry);
			if (result == null)
				result = casePBaseObject(documentTranslationEntry);
			if (result == null)
				result = caseIAdaptable(documentTranslationEntry);
			if (result == null)
				result = caseSerializable(documentTranslationEntry);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 10: {
			IOSystemEntity ioSystemEntity = (IOSystemEntity) theEObject;
			// IOSystemEntity has a different ancestry from the PObject-based classes: SSP
			// end-point entity, SSP system entity, ISystemEntity, IEntity. Overrides of
			// casePObject, casePBaseObject, caseIAdaptable or caseSerializable never see this
			// class.
			T result = caseIOSystemEntity(ioSystemEntity);
			if (result == null)
				result = caseSSPEndPointSystemEntity(ioSystemEntity);
			if (result == null)
				result = caseSSPSystemEntity(ioSystemEntity);
			if (result == null)
				result = caseISystemEntity(ioSystemEntity);
			if (result == null)
				result = caseIEntity(ioSystemEntity);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 11: {
			DataFlowBlock dataFlowBlock = (DataFlowBlock) theEObject;
			// DataFlowBlock goes straight from its own case to defaultCase, and no shared
			// supertype case is tried. A handler meant for it must override caseDataFlowBlock or
			// defaultCase.
			T result = caseDataFlowBlock(dataFlowBlock);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 12: {
			DataFlowList dataFlowList = (DataFlowList) theEObject;
			T result = caseDataFlowList(dataFlowList);
			if (result == null)
				result = casePObject(dataFlowList);
			if (result == null)
				result = casePBaseObject(dataFlowList);
			if (result == null)
				result = caseIAdaptable(dataFlowList);
			if (result == null)
				result = caseSerializable(dataFlowList);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 13: {
			ProductionDataFlowList productionDataFlowList = (ProductionDataFlowList) theEObject;
			// ProductionDataFlowList is offered as a DataFlowList before the PObject chain. One
			// caseDataFlowList override therefore covers cases 12, 13 and 14, unless a more
			// specific override answers first.
			T result = caseProductionDataFlowList(productionDataFlowList);
			if (result == null)
				result = caseDataFlowList(productionDataFlowList);
			if (result == null)
				result = casePObject(productionDataFlowList);
			if (result == null)
				result = casePBaseObject(productionDataFlowList);
			if (result == null)
				result = caseIAdaptable(productionDataFlowList);
			if (result == null)
				result = caseSerializable(productionDataFlowList);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 14: {
			ConsumptionDataFlowList consumptionDataFlowList = (ConsumptionDataFlowList) theEObject;
			// This mirrors case 13: ConsumptionDataFlowList, then DataFlowList, then the PObject
			// chain.
			T result = caseConsumptionDataFlowList(consumptionDataFlowList);
			if (result == null)
				result = caseDataFlowList(consumptionDataFlowList);
			if (result == null)
				result = casePObject(consumptionDataFlowList);
			if (result == null)
				result = casePBaseObject(consumptionDataFlowList);
			if (result == null)
				result = caseIAdaptable(consumptionDataFlowList);
			if (result == null)
				result = caseSerializable(consumptionDataFlowList);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 15: {
			ConsumptionGrouping consumptionGrouping = (ConsumptionGrouping) theEObject;
			// ConsumptionGrouping is tried as an IOGrouping before the PObject chain.
			// caseIOGrouping thus sees it only after caseConsumptionGrouping returned null.
			T result = caseConsumptionGrouping(consumptionGrouping);
			if (result == null)
				result = caseIOGrouping(consumptionGrouping);
			if (result == null)
				result = casePObject(consumptionGrouping);
			if (result == null)
				result = casePBaseObject(consumptionGrouping);
			if (result == null)
				result = caseIAdaptable(consumptionGrouping);
			if (result == null)
				result = caseSerializable(consumptionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 16: {
			ProductionGrouping productionGrouping = (ProductionGrouping) theEObject;
			// This mirrors case 15 for the production side: ProductionGrouping, then IOGrouping,
			// then the PObject chain.
			T result = caseProductionGrouping(productionGrouping);
			if (result == null)
				result = caseIOGrouping(productionGrouping);
			if (result == null)
				result = casePObject(productionGrouping);
			if (result == null)
				result = casePBaseObject(productionGrouping);
			if (result == null)
				result = caseIAdaptable(productionGrouping);
			if (result == null)
				result = caseSerializable(productionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 17: {
			AdressvergabeProductionGrouping adressvergabeProductionGrouping = (AdressvergabeProductionGrouping) theEObject;
			// This chain has three levels above the PObject chain: its own case, then
			// ProductionGrouping, then IOGrouping. Suppose a subclass overrides only
			// caseProductionGrouping and returns non-null. It answers for cases 16, 17, 19, 21, 23
			// and 34, and caseIOGrouping then sees only plain IOGrouping and the consumption
			// variants.
			T result = caseAdressvergabeProductionGrouping(adressvergabeProductionGrouping);
			if (result == null)
				result = caseProductionGrouping(adressvergabeProductionGrouping);
			if (result == null)
				result = caseIOGrouping(adressvergabeProductionGrouping);
			if (result == null)
				result = casePObject(adressvergabeProductionGrouping);
			if (result == null)
				result = casePBaseObject(adressvergabeProductionGrouping);
			if (result == null)
				result = caseIAdaptable(adressvergabeProductionGrouping);
			if (result == null)
				result = caseSerializable(adressvergabeProductionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 18: {
			AdressvergabeConsumptionGrouping adressvergabeConsumptionGrouping = (AdressvergabeConsumptionGrouping) theEObject;
			// This mirrors case 17: the specific case, then ConsumptionGrouping, then IOGrouping,
			// then the PObject chain. The consumption variants with the same shape are cases 18,
			// 20, 22 and 24.
			T result = caseAdressvergabeConsumptionGrouping(adressvergabeConsumptionGrouping);
			if (result == null)
				result = caseConsumptionGrouping(adressvergabeConsumptionGrouping);
			if (result == null)
				result = caseIOGrouping(adressvergabeConsumptionGrouping);
			if (result == null)
				result = casePObject(adressvergabeConsumptionGrouping);
			if (result == null)
				result = casePBaseObject(adressvergabeConsumptionGrouping);
			if (result == null)
				result = caseIAdaptable(adressvergabeConsumptionGrouping);
			if (result == null)
				result = caseSerializable(adressvergabeConsumptionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 19: {
			SimulatedProductionGrouping simulatedProductionGrouping = (SimulatedProductionGrouping) theEObject;
			// The order here matches case 17. Any production variant added later needs the same
			// ProductionGrouping-then-IOGrouping steps, or overrides of those cases will silently
			// skip it.
			T result = caseSimulatedProductionGrouping(simulatedProductionGrouping);
			if (result == null)
				result = caseProductionGrouping(simulatedProductionGrouping);
			if (result == null)
				result = caseIOGrouping(simulatedProductionGrouping);
			if (result == null)
				result = casePObject(simulatedProductionGrouping);
			if (result == null)
				result = casePBaseObject(simulatedProductionGrouping);
			if (result == null)
				result = caseIAdaptable(simulatedProductionGrouping);
			if (result == null)
				result = caseSerializable(simulatedProductionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 20: {
			SimulatedConsumptionGrouping simulatedConsumptionGrouping = (SimulatedConsumptionGrouping) theEObject;
			// The order here matches case 18, with ConsumptionGrouping before IOGrouping.
			T result = caseSimulatedConsumptionGrouping(simulatedConsumptionGrouping);
			if (result == null)
				result = caseConsumptionGrouping(simulatedConsumptionGrouping);
			if (result == null)
				result = caseIOGrouping(simulatedConsumptionGrouping);
			if (result == null)
				result = casePObject(simulatedConsumptionGrouping);
			if (result == null)
				result = casePBaseObject(simulatedConsumptionGrouping);
			if (result == null)
				result = caseIAdaptable(simulatedConsumptionGrouping);
			if (result == null)
				result = caseSerializable(simulatedConsumptionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 21: {
			HardwareProductionGrouping hardwareProductionGrouping = (HardwareProductionGrouping) theEObject;
			T result = caseHardwareProductionGrouping(hardwareProductionGrouping);
			if (result == null)
				result = caseProductionGrouping(hardwareProductionGrouping);
			if (result == null)
				result = caseIOGrouping(hardwareProductionGrouping);
			if (result == null)
				result = casePObject(hardwareProductionGrouping);
			if (result == null)
				result = casePBaseObject(hardwareProductionGrouping);
			if (result == null)
				result = caseIAdaptable(hardwareProductionGrouping);
			if (result == null)
				result = caseSerializable(hardwareProductionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 22: {
			HardwareConsumptionGrouping hardwareConsumptionGrouping = (HardwareConsumptionGrouping) theEObject;
			T result = caseHardwareConsumptionGrouping(hardwareConsumptionGrouping);
			if (result == null)
				result = caseConsumptionGrouping(hardwareConsumptionGrouping);
			if (result == null)
				result = caseIOGrouping(hardwareConsumptionGrouping);
			if (result == null)
				result = casePObject(hardwareConsumptionGrouping);
			if (result == null)
				result = casePBaseObject(hardwareConsumptionGrouping);
			if (result == null)
				result = caseIAdaptable(hardwareConsumptionGrouping);
			if (result == null)
				result = caseSerializable(hardwareConsumptionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 23: {
			InternalStatusProductionGrouping internalStatusProductionGrouping = (InternalStatusProductionGrouping) theEObject;
			T result = caseInternalStatusProductionGrouping(internalStatusProductionGrouping);
			if (result == null)
				result = caseProductionGrouping(internalStatusProductionGrouping);
			if (result == null)
				result = caseIOGrouping(internalStatusProductionGrouping);
			if (result == null)
				result = casePObject(internalStatusProductionGrouping);
			if (result == null)
				result = casePBaseObject(internalStatusProductionGrouping);
			if (result == null)
				result = caseIAdaptable(internalStatusProductionGrouping);
			if (result == null)
				result = caseSerializable(internalStatusProductionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 24: {
			InternalStatusConsumptionGrouping internalStatusConsumptionGrouping = (InternalStatusConsumptionGrouping) theEObject;
			T result = caseInternalStatusConsumptionGrouping(internalStatusConsumptionGrouping);
			if (result == null)
				result = caseConsumptionGrouping(internalStatusConsumptionGrouping);
			if (result == null)
				result = caseIOGrouping(internalStatusConsumptionGrouping);
			if (result == null)
				result = casePObject(internalStatusConsumptionGrouping);
			if (result == null)
				result = casePBaseObject(internalStatusConsumptionGrouping);
			if (result == null)
				result = caseIAdaptable(internalStatusConsumptionGrouping);
			if (result == null)
				result = caseSerializable(internalStatusConsumptionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 25: {
			RuntimeModule runtimeModule = (RuntimeModule) theEObject;
			T result = caseRuntimeModule(runtimeModule);
			if (result == null)
				result = casePObject(runtimeModule);
			if (result == null)
				result = casePBaseObject(runtimeModule);
			if (result == null)
				result = caseIAdaptable(runtimeModule);
			if (result == null)
				result = caseSerializable(runtimeModule);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 26: {
			AnalogueModule analogueModule = (AnalogueModule) theEObject;
			// Cases 26 to 33 are single-step: their own case, then defaultCase. Overrides of
			// shared cases such as casePObject never reach these classes.
			T result = caseAnalogueModule(analogueModule);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 27: {
			AnalogueModuleParameter analogueModuleParameter = (AnalogueModuleParameter) theEObject;
			T result = caseAnalogueModuleParameter(analogueModuleParameter);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 28: {
			AnalogueModuleChannel analogueModuleChannel = (AnalogueModuleChannel) theEObject;
			T result = caseAnalogueModuleChannel(analogueModuleChannel);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 29: {
			AnalogueDefaultValues analogueDefaultValues = (AnalogueDefaultValues) theEObject;
			T result = caseAnalogueDefaultValues(analogueDefaultValues);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 30: {
			AnalogueModuleDefault analogueModuleDefault = (AnalogueModuleDefault) theEObject;
			T result = caseAnalogueModuleDefault(analogueModuleDefault);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 31: {
			AnalogueChannelDefault analogueChannelDefault = (AnalogueChannelDefault) theEObject;
			T result = caseAnalogueChannelDefault(analogueChannelDefault);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 32: {
			AnalogueDataUnion analogueDataUnion = (AnalogueDataUnion) theEObject;
			T result = caseAnalogueDataUnion(analogueDataUnion);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 33: {
			RIOMBUSAdressContent riombusAdressContent = (RIOMBUSAdressContent) theEObject;
			// This is the last of the single-step branches that start at case 26. Nothing between
			// the specific case and defaultCase is tried.
			T result = caseRIOMBUSAdressContent(riombusAdressContent);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 34: {
			PVMProductionGrouping pvmProductionGrouping = (PVMProductionGrouping) theEObject;
			// Although it is numbered after the analogue and RIOMBUS classes, this branch has the
			// same ProductionGrouping, IOGrouping, PObject ancestry as cases 17, 19, 21 and 23.
			T result = casePVMProductionGrouping(pvmProductionGrouping);
			if (result == null)
				result = caseProductionGrouping(pvmProductionGrouping);
			if (result == null)
				result = caseIOGrouping(pvmProductionGrouping);
			if (result == null)
				result = casePObject(pvmProductionGrouping);
			if (result == null)
				result = casePBaseObject(pvmProductionGrouping);
			if (result == null)
				result = caseIAdaptable(pvmProductionGrouping);
			if (result == null)
				result = caseSerializable(pvmProductionGrouping);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 35: {
			PvmProduction pvmProduction = (PvmProduction) theEObject;
			// PvmProduction's chain runs through Production and DataFlowNode from the build-system
			// model, not through PObject. It is the only branch that reaches caseProduction or
			// caseDataFlowNode.
			T result = casePvmProduction(pvmProduction);
			if (result == null)
				result = caseProduction(pvmProduction);
			if (result == null)
				result = caseDataFlowNode(pvmProduction);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// Any ID outside 0 to 35 skips every specific case and goes to defaultCase. A class added
		// to RuntimePackage without a matching branch here is handled only by defaultCase.
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>MBUS Configuration</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>MBUS Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMBUSConfiguration(MBUSConfiguration object) {
		// Every case method in this class returns null. A subclass overrides only the cases it
		// cares about, and each case it leaves alone passes the object on to the next step of its
		// chain.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MBUS
	 * Fs Config</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>MBUS Fs Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMBUSFsConfig(MBUSFsConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MBUS
	 * St Config</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>MBUS St Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMBUSStConfig(MBUSStConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Output</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Output</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOutput(Output object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Input</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInput(Input object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>RIO
	 * Generic Configuration</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>RIO Generic Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRIOGenericConfiguration(RIOGenericConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Bit
	 * Mapping Entry</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Bit Mapping Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBitMappingEntry(BitMappingEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Copy
	 * Action</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Copy Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCopyAction(CopyAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IO
	 * Grouping</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>IO Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIOGrouping(IOGrouping object) {
		// This case is reached from cases 8, 15 to 24 and 34, each time after any more specific
		// grouping case has returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Document
	 * Translation Entry</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Document Translation Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDocumentTranslationEntry(DocumentTranslationEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IO System
	 * Entity</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>IO System Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIOSystemEntity(IOSystemEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Flow
	 * Block</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Data Flow Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataFlowBlock(DataFlowBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Flow
	 * List</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Data Flow List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataFlowList(DataFlowList object) {
		// This case is reached from cases 12, 13 and 14. For 13 and 14 it comes after the
		// production or consumption list case.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Production
	 * Data Flow List</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Production Data Flow List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProductionDataFlowList(ProductionDataFlowList object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Consumption
	 * Data Flow List</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Consumption Data Flow List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConsumptionDataFlowList(ConsumptionDataFlowList object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Consumption
	 * Grouping</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Consumption Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConsumptionGrouping(ConsumptionGrouping object) {
		// This case is reached from cases 15, 18, 20, 22 and 24, before caseIOGrouping.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Production
	 * Grouping</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Production Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProductionGrouping(ProductionGrouping object) {
		// This case is reached from cases 16, 17, 19, 21, 23 and 34, before caseIOGrouping.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Adressvergabe
	 * Production Grouping</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Adressvergabe Production Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAdressvergabeProductionGrouping(
			AdressvergabeProductionGrouping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Adressvergabe
	 * Consumption Grouping</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Adressvergabe Consumption Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAdressvergabeConsumptionGrouping(
			AdressvergabeConsumptionGrouping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Simulated
	 * Production Grouping</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Simulated Production Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSimulatedProductionGrouping(
			SimulatedProductionGrouping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Simulated
	 * Consumption Grouping</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Simulated Consumption Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSimulatedConsumptionGrouping(
			SimulatedConsumptionGrouping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Hardware
	 * Production Grouping</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Hardware Production Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseHardwareProductionGrouping(HardwareProductionGrouping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Hardware
	 * Consumption Grouping</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Hardware Consumption Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseHardwareConsumptionGrouping(HardwareConsumptionGrouping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Internal
	 * Status Production Grouping</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Internal Status Production Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInternalStatusProductionGrouping(
			InternalStatusProductionGrouping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Internal
	 * Status Consumption Grouping</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Internal Status Consumption Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInternalStatusConsumptionGrouping(
			InternalStatusConsumptionGrouping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime
	 * Module</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Runtime Module</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRuntimeModule(RuntimeModule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Analogue
	 * Module</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Analogue Module</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAnalogueModule(AnalogueModule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Analogue
	 * Module Parameter</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Analogue Module Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAnalogueModuleParameter(AnalogueModuleParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Analogue
	 * Module Channel</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Analogue Module Channel</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAnalogueModuleChannel(AnalogueModuleChannel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Analogue
	 * Default Values</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Analogue Default Values</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAnalogueDefaultValues(AnalogueDefaultValues object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Analogue
	 * Module Default</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Analogue Module Default</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAnalogueModuleDefault(AnalogueModuleDefault object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Analogue
	 * Channel Default</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Analogue Channel Default</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAnalogueChannelDefault(AnalogueChannelDefault object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Analogue
	 * Data Union</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Analogue Data Union</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAnalogueDataUnion(AnalogueDataUnion object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>RIOMBUS
	 * Adress Content</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>RIOMBUS Adress Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRIOMBUSAdressContent(RIOMBUSAdressContent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PVM
	 * Production Grouping</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PVM
	 *         Production Grouping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePVMProductionGrouping(PVMProductionGrouping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Pvm
	 * Production</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Pvm Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePvmProduction(PvmProduction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Serializable</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Serializable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSerializable(Serializable object) {
		// In every chain that lists PObject, this is the last shared case before defaultCase. It
		// is never reached for cases 10, 11, 26 to 33 or 35.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBase
	 * Object</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>PBase Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePBaseObject(PBaseObject object) {
		// This case is reached only after casePObject returned null, on the same branches that
		// list PObject.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>IAdaptable</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIAdaptable(IAdaptable object) {
		// This case sits between casePBaseObject and caseSerializable in every chain that lists
		// PObject. Objects from cases 10, 11, 26 to 33 and 35 never get here, even if they are
		// adaptable at runtime.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>PObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePObject(PObject object) {
		// This case is reached from cases 0 to 9, 12 to 25 and 34. It comes right after the
		// nearest model-specific case of each branch.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IEntity</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>IEntity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIEntity(IEntity object) {
		// This case is reached only from case 10, as the last step before defaultCase.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ISystem
	 * Entity</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>ISystem Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseISystemEntity(ISystemEntity object) {
		// This case is reached only from case 10, between caseSSPSystemEntity and caseIEntity.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SSP System
	 * Entity</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>SSP System Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSSPSystemEntity(SSPSystemEntity object) {
		// This case is reached only from case 10, after the end-point case returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SSP End
	 * Point System Entity</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>SSP End Point System Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
		// This case is reached only from case 10, directly after caseIOSystemEntity.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Flow
	 * Node</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Data Flow Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataFlowNode(DataFlowNode object) {
		// This case is reached only from case 35, after caseProduction returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Production</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProduction(Production object) {
		// This case is reached only from case 35, between casePvmProduction and caseDataFlowNode.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T defaultCase(EObject object) {
		// This is the final fallback for every branch and for unknown classifier IDs. Whatever it
		// returns, null included, is what doSwitch returns.
		return null;
	}

} //RuntimeSwitch
