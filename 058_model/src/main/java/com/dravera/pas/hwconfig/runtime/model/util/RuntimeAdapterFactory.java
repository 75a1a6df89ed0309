/*
 * Maps objects of the runtime hardware-configuration model to EMF adapters through a
 * type-dispatching switch, with one overridable factory method for each model type and for each
 * platform, Java, Eclipse or build-system type those classes inherit. createAdapter passes the
 * target EObject to modelSwitch, whose case methods each forward to the matching create...Adapter
 * method, and defaultCase covers anything no case claims. As written, every create method returns
 * null, so this class produces no adapters on its own; a subclass overrides the methods for the
 * types it cares about. isFactoryForType limits the factory to the runtime package and to EObjects
 * whose class belongs to it. All instances share one static package reference, set by the first
 * constructor.
 */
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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The inherited adapt methods first reuse an adapter already on the target that matches the
 * requested type, and only otherwise call createAdapter; a non-null result is added to the
 * target's adapter list, while null leaves the target untouched, which is what happens for every
 * type unless a subclass overrides a create method.
 */
public class RuntimeAdapterFactory extends AdapterFactoryImpl {

    /**
     * Static, so it is shared by every instance of this factory and of its subclasses; it stays
     * null until the first constructor runs, and isFactoryForType compares against it by identity.
     */
    protected static RuntimePackage modelPackage;

    public RuntimeAdapterFactory() {
        // The null guard means only the first construction assigns the package singleton; later
        // instances keep the same reference rather than assigning it again.
        if (modelPackage == null) {
            modelPackage = RuntimePackage.eINSTANCE;
        }
    }

    @Override
    public boolean isFactoryForType(Object object) {
        // Identity check: passing the runtime package object itself as the type asks whether this
        // factory serves the whole package, and the answer is yes.
        if (object == modelPackage) {
            return true;
        }

        if (object instanceof EObject) {
            // Only the package of the object's own EClass counts, not the packages of its
            // supertypes. For example, an object whose class is declared in the runtime package
            // and extends an imported build-system type returns true, while a plain instance of a
            // class declared in the build-system package returns false, even though modelSwitch
            // has a case such as caseDataFlowNode for that type.
            if (((EObject) object).eClass().getEPackage() == modelPackage) {
                return true;
            }
            return false;
        }
        // A null argument fails the instanceof test and lands here, as do non-EObject values such
        // as a String or a Class object, so these are never claimed by this factory.
        return false;
    }

    /**
     * The dispatch table is an instance field, not static, and is protected, so a subclass can
     * reach it or assign a different switch. Each case ignores the object it receives and calls a
     * no-argument create method, so the adapter produced through this path cannot depend on the
     * particular instance, only on the type the switch matched.
     */
    protected RuntimeSwitch<Adapter> modelSwitch =
        new RuntimeSwitch<Adapter>() {
            @Override
            public Adapter caseMBUSConfiguration(MBUSConfiguration object) {
                return createMBUSConfigurationAdapter();
            }

            @Override
            public Adapter caseMBUSFsConfig(MBUSFsConfig object) {
                return createMBUSFsConfigAdapter();
            }

            @Override
            public Adapter caseMBUSStConfig(MBUSStConfig object) {
                return createMBUSStConfigAdapter();
            }

            @Override
            public Adapter caseOutput(Output object) {
                return createOutputAdapter();
            }

            @Override
            public Adapter caseInput(Input object) {
                return createInputAdapter();
            }

            @Override
            public Adapter caseRIOGenericConfiguration(
                RIOGenericConfiguration object) {
                return createRIOGenericConfigurationAdapter();
            }

            @Override
            public Adapter caseBitMappingEntry(BitMappingEntry object) {
                return createBitMappingEntryAdapter();
            }

            @Override
            public Adapter caseCopyAction(CopyAction object) {
                return createCopyActionAdapter();
            }

            @Override
            public Adapter caseIOGrouping(IOGrouping object) {
                return createIOGroupingAdapter();
            }

            @Override
            public Adapter caseDocumentTranslationEntry(
                DocumentTranslationEntry object) {
                return createDocumentTranslationEntryAdapter();
            }

            @Override
            public Adapter caseIOSystemEntity(IOSystemEntity object) {
                return createIOSystemEntityAdapter();
            }

            @Override
            public Adapter caseDataFlowBlock(DataFlowBlock object) {
                return createDataFlowBlockAdapter();
            }

            @Override
            public Adapter caseDataFlowList(DataFlowList object) {
                return createDataFlowListAdapter();
            }

            @Override
            public Adapter caseProductionDataFlowList(
                ProductionDataFlowList object) {
                return createProductionDataFlowListAdapter();
            }

            @Override
            public Adapter caseConsumptionDataFlowList(
                ConsumptionDataFlowList object) {
                return createConsumptionDataFlowListAdapter();
            }

            @Override
            public Adapter caseConsumptionGrouping(ConsumptionGrouping object) {
                return createConsumptionGroupingAdapter();
            }

            @Override
            public Adapter caseProductionGrouping(ProductionGrouping object) {
                return createProductionGroupingAdapter();
            }

            @Override
            public Adapter caseAdressvergabeProductionGrouping(
                AdressvergabeProductionGrouping object) {
                return createAdressvergabeProductionGroupingAdapter();
            }

            @Override
            public Adapter caseAdressvergabeConsumptionGrouping(
                AdressvergabeConsumptionGrouping object) {
                return createAdressvergabeConsumptionGroupingAdapter();
            }

            @Override
            public Adapter caseSimulatedProductionGrouping(
                SimulatedProductionGrouping object) {
                return createSimulatedProductionGroupingAdapter();
            }

            @Override
            public Adapter caseSimulatedConsumptionGrouping(
                SimulatedConsumptionGrouping object) {
                return createSimulatedConsumptionGroupingAdapter();
            }

            @Override
            public Adapter caseHardwareProductionGrouping(HardwareProductionGrouping object) {
                return createHardwareProductionGroupingAdapter();
            }

            @Override
            public Adapter caseHardwareConsumptionGrouping(
                HardwareConsumptionGrouping object) {
                return createHardwareConsumptionGroupingAdapter();
            }

            @Override
            public Adapter caseInternalStatusProductionGrouping(InternalStatusProductionGrouping object) {
                return createInternalStatusProductionGroupingAdapter();
            }

            @Override
            public Adapter caseInternalStatusConsumptionGrouping(
                InternalStatusConsumptionGrouping object) {
                return createInternalStatusConsumptionGroupingAdapter();
            }

            @Override
            public Adapter caseRuntimeModule(RuntimeModule object) {
                return createRuntimeModuleAdapter();
            }

            @Override
            public Adapter caseAnalogueModule(AnalogueModule object) {
                return createAnalogueModuleAdapter();
            }

            @Override
            public Adapter caseAnalogueModuleParameter(AnalogueModuleParameter object) {
                return createAnalogueModuleParameterAdapter();
            }

            @Override
            public Adapter caseAnalogueModuleChannel(AnalogueModuleChannel object) {
                return createAnalogueModuleChannelAdapter();
            }

            @Override
            public Adapter caseAnalogueDefaultValues(
                AnalogueDefaultValues object) {
                return createAnalogueDefaultValuesAdapter();
            }

            @Override
            public Adapter caseAnalogueModuleDefault(
                AnalogueModuleDefault object) {
                return createAnalogueModuleDefaultAdapter();
            }

            @Override
            public Adapter caseAnalogueChannelDefault(
                AnalogueChannelDefault object) {
                return createAnalogueChannelDefaultAdapter();
            }

            @Override
            public Adapter caseAnalogueDataUnion(AnalogueDataUnion object) {
                return createAnalogueDataUnionAdapter();
            }

            @Override
            public Adapter caseRIOMBUSAdressContent(RIOMBUSAdressContent object) {
                return createRIOMBUSAdressContentAdapter();
            }

            @Override
            public Adapter casePVMProductionGrouping(
                PVMProductionGrouping object) {
                return createPVMProductionGroupingAdapter();
            }

            @Override
            public Adapter casePvmProduction(PvmProduction object) {
                return createPvmProductionAdapter();
            }

            // The Serializable, PBaseObject, IAdaptable and PObject cases cover supertypes from
            // Java, the platform model and the Eclipse runtime, so a subclass can attach one
            // adapter to every runtime object that shares such a supertype by overriding a single
            // create method.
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

            // The cases from here to caseProduction handle the build-system types that runtime
            // classes extend; they are reached for runtime objects of those kinds, even though
            // isFactoryForType rejects plain instances of the build-system package.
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
            public Adapter caseSSPEndPointSystemEntity(
                SSPEndPointSystemEntity object) {
                return createSSPEndPointSystemEntityAdapter();
            }

            @Override
            public Adapter caseDataFlowNode(DataFlowNode object) {
                return createDataFlowNodeAdapter();
            }

            @Override
            public Adapter caseProduction(Production object) {
                return createProductionAdapter();
            }

            // Reached when no specific case produced an adapter for the target's class, and
            // forwards to createEObjectAdapter, which also returns null here.
            @Override
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    @Override
    public Adapter createAdapter(Notifier target) {
        // The target must be an EObject: the cast throws ClassCastException for any other
        // Notifier, and the result is whatever the chosen case returns, which is null for every
        // type unless a subclass overrides a create method.
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Hook for MBUSConfiguration objects; returning null means no adapter is created, and
     * overriding it in a subclass is how an adapter is supplied for this type. The same holds for
     * each create method below.
     */
    public Adapter createMBUSConfigurationAdapter() {
        return null;
    }

    public Adapter createMBUSFsConfigAdapter() {
        return null;
    }

    public Adapter createMBUSStConfigAdapter() {
        return null;
    }

    public Adapter createOutputAdapter() {
        return null;
    }

    public Adapter createInputAdapter() {
        return null;
    }

    public Adapter createRIOGenericConfigurationAdapter() {
        return null;
    }

    public Adapter createBitMappingEntryAdapter() {
        return null;
    }

    public Adapter createCopyActionAdapter() {
        return null;
    }

    public Adapter createIOGroupingAdapter() {
        return null;
    }

    public Adapter createDocumentTranslationEntryAdapter() {
        return null;
    }

    /**
     * Hook for IOSystemEntity; the same object may also be matched later through its build-system
     * supertypes, whose hooks are further down this class.
     */
    public Adapter createIOSystemEntityAdapter() {
        return null;
    }

    public Adapter createDataFlowBlockAdapter() {
        return null;
    }

    public Adapter createDataFlowListAdapter() {
        return null;
    }

    public Adapter createProductionDataFlowListAdapter() {
        return null;
    }

    public Adapter createConsumptionDataFlowListAdapter() {
        return null;
    }

    /**
     * Hook for the general consumption grouping; the more specific Adressvergabe, simulated,
     * hardware and internal-status consumption groupings each have their own case and hook below.
     */
    public Adapter createConsumptionGroupingAdapter() {
        return null;
    }

    /**
     * Hook for the general production grouping, with the specialised production groupings,
     * including the PVM one, handled by their own hooks further down.
     */
    public Adapter createProductionGroupingAdapter() {
        return null;
    }

    public Adapter createAdressvergabeProductionGroupingAdapter() {
        return null;
    }

    public Adapter createAdressvergabeConsumptionGroupingAdapter() {
        return null;
    }

    public Adapter createSimulatedProductionGroupingAdapter() {
        return null;
    }

    public Adapter createSimulatedConsumptionGroupingAdapter() {
        return null;
    }

    public Adapter createHardwareProductionGroupingAdapter() {
        return null;
    }

    public Adapter createHardwareConsumptionGroupingAdapter() {
        return null;
    }

    public Adapter createInternalStatusProductionGroupingAdapter() {
        return null;
    }

    public Adapter createInternalStatusConsumptionGroupingAdapter() {
        return null;
    }

    /**
     * Hook for RuntimeModule objects, the first of the runtime-module and analogue-module types
     * whose hooks follow.
     */
    public Adapter createRuntimeModuleAdapter() {
        return null;
    }

    public Adapter createAnalogueModuleAdapter() {
        return null;
    }

    public Adapter createAnalogueModuleParameterAdapter() {
        return null;
    }

    public Adapter createAnalogueModuleChannelAdapter() {
        return null;
    }

    /**
     * Hook for AnalogueDefaultValues, which sits alongside the module and channel default hooks
     * that follow.
     */
    public Adapter createAnalogueDefaultValuesAdapter() {
        return null;
    }
    public Adapter createAnalogueModuleDefaultAdapter() {
        return null;
    }

    public Adapter createAnalogueChannelDefaultAdapter() {
        return null;
    }

    public Adapter createAnalogueDataUnionAdapter() {
        return null;
    }

    public Adapter createRIOMBUSAdressContentAdapter() {
        return null;
    }

    /**
     * Hook for PVMProductionGrouping, which has its own case separate from the other production
     * groupings.
     */
    public Adapter createPVMProductionGroupingAdapter() {
        return null;
    }

    public Adapter createPvmProductionAdapter() {
        return null;
    }

    /**
     * Hook reached through the Serializable case; overriding it affects every runtime object whose
     * dispatch reaches that case, not one model class.
     */
    public Adapter createSerializableAdapter() {
        return null;
    }

    /**
     * Hook reached through the PBaseObject case for objects that extend the platform base class.
     */
    public Adapter createPBaseObjectAdapter() {
        return null;
    }

    public Adapter createIAdaptableAdapter() {
        return null;
    }

    /**
     * Hook reached through the PObject case, another platform supertype with its own dispatch
     * entry.
     */
    public Adapter createPObjectAdapter() {
        return null;
    }

    /**
     * Hook reached through the IEntity case, the first of the build-system supertypes.
     */
    public Adapter createIEntityAdapter() {
        return null;
    }

    public Adapter createISystemEntityAdapter() {
        return null;
    }

    /**
     * Hook reached through the SSPSystemEntity case, with SSPEndPointSystemEntity handled by the
     * next hook.
     */
    public Adapter createSSPSystemEntityAdapter() {
        return null;
    }

    public Adapter createSSPEndPointSystemEntityAdapter() {
        return null;
    }

    public Adapter createDataFlowNodeAdapter() {
        return null;
    }

    /**
     * Hook reached through the Production case, the last supertype case before defaultCase.
     */
    public Adapter createProductionAdapter() {
        return null;
    }

    /**
     * Hook for the fallback; it is only reached through defaultCase, so overriding it gives an
     * adapter to any target no earlier case claimed.
     */
    public Adapter createEObjectAdapter() {
        return null;
    }
}
