/*
 * Builds and registers the Ecore metamodel for the runtime hardware-configuration types: 36
 * classes and one enum covering MBUS and RIO configuration, data-flow lists and groupings,
 * analogue modules with their parameters and defaults, and address content. init() runs the set-up
 * once. createPackageContents allocates each class and its features by numeric id.
 * initializePackageContents then links supertypes and fills in names, types, bounds, defaults and
 * containment. The package is frozen and put in the global EPackage registry under its namespace
 * URI. The getters hand out those classes and features, most by position in a class's own feature
 * list, so their indices are tied to the order of the create calls. Supertypes and several feature
 * types come from the platform framework package and the build-system model package, both looked
 * up in the registry during the second phase.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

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
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntityType;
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
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.hwconfig.runtime.model.SimulatedConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.SimulatedProductionGrouping;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds one field per classifier, and each field stays null until createPackageContents runs. Any
 * getter used before init() therefore returns null, or for the indexed feature getters throws
 * NullPointerException when it calls getEStructuralFeatures on the null class.
 */
public class RuntimePackageImpl extends EPackageImpl implements RuntimePackage {
    private EClass mbusConfigurationEClass = null;
    private EClass mbusFsConfigEClass = null;
    private EClass mbusStConfigEClass = null;
    private EClass outputEClass = null;
    private EClass inputEClass = null;
    private EClass rioGenericConfigurationEClass = null;
    private EClass bitMappingEntryEClass = null;
    private EClass copyActionEClass = null;
    private EClass ioGroupingEClass = null;
    private EClass documentTranslationEntryEClass = null;
    private EClass ioSystemEntityEClass = null;
    private EClass dataFlowBlockEClass = null;
    private EClass dataFlowListEClass = null;
    private EClass productionDataFlowListEClass = null;
    private EClass consumptionDataFlowListEClass = null;
    private EClass consumptionGroupingEClass = null;
    private EClass productionGroupingEClass = null;
    private EClass adressvergabeProductionGroupingEClass = null;
    private EClass adressvergabeConsumptionGroupingEClass = null;
    private EClass simulatedProductionGroupingEClass = null;
    private EClass simulatedConsumptionGroupingEClass = null;
    private EClass hardwareProductionGroupingEClass = null;
    private EClass hardwareConsumptionGroupingEClass = null;
    private EClass internalStatusProductionGroupingEClass = null;
    private EClass internalStatusConsumptionGroupingEClass = null;
    private EClass runtimeModuleEClass = null;
    private EClass analogueModuleEClass = null;
    private EClass analogueModuleParameterEClass = null;
    private EClass analogueModuleChannelEClass = null;
    private EClass analogueDefaultValuesEClass = null;
    private EClass analogueModuleDefaultEClass = null;
    private EClass analogueChannelDefaultEClass = null;
    private EClass analogueDataUnionEClass = null;
    private EClass riombusAdressContentEClass = null;
    private EClass pvmProductionGroupingEClass = null;
    private EClass pvmProductionEClass = null;
    /**
     * The only enum of the package; it gets classifier id 36, after the 36 classes, and its
     * literals are added in initializePackageContents.
     */
    private EEnum ioSystemEntityTypeEEnum = null;
    /**
     * Private, so instances come only through init(). It passes the namespace URI and the factory
     * singleton; getRuntimeFactory later returns that factory through getEFactoryInstance.
     */
    private RuntimePackageImpl() {
        super("http://www.dravera.com/pas/hwconfig/runtime/model/1.0.0", RuntimeFactory.eINSTANCE);
    }
    /**
     * Static guard shared by the whole class: once it is true, init() no longer builds anything
     * and only looks the package up in the registry.
     */
    private static boolean isInited = false;
    // Creates, initializes, freezes and registers the package once; later calls return the registered instance.
    public static RuntimePackage init() {
        // On a repeat call this returns whatever the registry holds under the namespace URI, which
        // after a completed first call is the instance registered at the end of that call.
        if (isInited) return (RuntimePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/hwconfig/runtime/model/1.0.0");
        // Reuses a RuntimePackageImpl already stored in the registry under this URI, otherwise
        // constructs a fresh one. Any other kind of registry entry fails the instanceof test, so a
        // new instance is built and later overwrites that entry when it is put into the registry.
        RuntimePackageImpl theRuntimePackage = (RuntimePackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/hwconfig/runtime/model/1.0.0") instanceof RuntimePackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/hwconfig/runtime/model/1.0.0") : new RuntimePackageImpl());
        // Set before the contents are built. A call to init() that arrives while the dependency
        // package below is being set up therefore returns early instead of starting a second build
        // of this package.
        isInited = true;
        // Touching ModelPackage.eINSTANCE makes that package load before this one is filled in.
        // initializePackageContents fetches it from the registry and takes supertypes, reference
        // targets and the fsst data type from it.
        ModelPackage.eINSTANCE.eClass();
        // The two phases must run in this order. initializePackageContents reads the class fields
        // and calls the indexed feature getters, and all of them depend on objects that only
        // createPackageContents allocates.
        theRuntimePackage.createPackageContents();
        theRuntimePackage.initializePackageContents();
        // Freezing comes only after both phases have filled in every class, feature and enum
        // literal of the package.
        theRuntimePackage.freeze();
        // Registered last, so code that looks up this URI after init() returns finds a fully built
        // package rather than an empty shell.
        EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/hwconfig/runtime/model/1.0.0", theRuntimePackage);
        return theRuntimePackage;
    }
    /**
     * The MBUS configuration class has 16 features of its own, reached by the getters below at
     * list positions 0 to 15.
     */
    public EClass getMBUSConfiguration() {
        return mbusConfigurationEClass;
    }
    /**
     * Each feature getter indexes getEStructuralFeatures, which holds only the class's own
     * features in the order createPackageContents created them, without the inherited ones. Index
     * 0 here is therefore the attribute created with id 6, not id 0. Reordering the create calls
     * without changing these indices would hand out the wrong feature.
     */
    public EAttribute getMBUSConfiguration_StNumInputBytes() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getMBUSConfiguration_FsNumInputBytes() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(1);
    }
    public EAttribute getMBUSConfiguration_StNumOutputBytes() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(2);
    }
    public EAttribute getMBUSConfiguration_FsNumOutputBytes() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(3);
    }
    public EAttribute getMBUSConfiguration_StNumberOfModules() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(4);
    }
    public EAttribute getMBUSConfiguration_FsNumberOfModules() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(5);
    }
    public EAttribute getMBUSConfiguration_StNumAnalogueInputBytes() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(6);
    }
    public EAttribute getMBUSConfiguration_FsNumAnalogueInputBytes() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(7);
    }
    public EAttribute getMBUSConfiguration_StNumAnalogueOutputBytes() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(8);
    }
    public EAttribute getMBUSConfiguration_FsNumAnalogueOutputBytes() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(9);
    }
    public EAttribute getMBUSConfiguration_StNumberOfPVMProduceBytes() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(10);
    }
    public EAttribute getMBUSConfiguration_FsNumberOfPVMProduceBytes() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(11);
    }
    /**
     * Position 12 is the last of the 13 attributes created before the two references;
     * initializePackageContents types it as a long, unlike the int counts before it.
     */
    public EAttribute getMBUSConfiguration_FsCycleTime() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(12);
    }
    /**
     * stContent is at position 14 and fsContent at 13, the reverse of the order these getters
     * appear in the source. The two references were created with ids 19 and 20, and
     * initializePackageContents names the position-13 reference fsContent and the position-14 one
     * stContent, so both getters match what is named.
     */
    public EReference getMBUSConfiguration_StContent() {
        return (EReference)mbusConfigurationEClass.getEStructuralFeatures().get(14);
    }
    /**
     * Position 15 is the attribute created with id 21, after both references. That is why this
     * attribute comes after stContent and fsContent in the list even though the other counts
     * precede them.
     */
    public EAttribute getMBUSConfiguration_NumberOfSTAnalogInputModules() {
        return (EAttribute)mbusConfigurationEClass.getEStructuralFeatures().get(15);
    }
    public EReference getMBUSConfiguration_FsContent() {
        return (EReference)mbusConfigurationEClass.getEStructuralFeatures().get(13);
    }
    public EClass getMBUSFsConfig() {
        return mbusFsConfigEClass;
    }
    /**
     * The three boolean attributes of the fs config take positions 0 to 2. The output list, input
     * list and analogue defaults references follow at positions 3 to 5, matching the create order
     * of ids 6 to 11.
     */
    public EAttribute getMBUSFsConfig_IndicateLEDErrorInput() {
        return (EAttribute)mbusFsConfigEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getMBUSFsConfig_IndicateReleaseLED() {
        return (EAttribute)mbusFsConfigEClass.getEStructuralFeatures().get(1);
    }
    public EAttribute getMBUSFsConfig_OperateReleaseLED() {
        return (EAttribute)mbusFsConfigEClass.getEStructuralFeatures().get(2);
    }
    public EReference getMBUSFsConfig_OutputList() {
        return (EReference)mbusFsConfigEClass.getEStructuralFeatures().get(3);
    }
    public EReference getMBUSFsConfig_InputList() {
        return (EReference)mbusFsConfigEClass.getEStructuralFeatures().get(4);
    }
    public EReference getMBUSFsConfig_TAnalogueDefaults() {
        return (EReference)mbusFsConfigEClass.getEStructuralFeatures().get(5);
    }
    public EClass getMBUSStConfig() {
        return mbusStConfigEClass;
    }
    /**
     * The st config has a single feature of its own, the analogue-defaults reference, so it sits
     * at position 0. It has the same target type and containment as the fs config's reference of
     * the same name.
     */
    public EReference getMBUSStConfig_TAnalogueDefaults() {
        return (EReference)mbusStConfigEClass.getEStructuralFeatures().get(0);
    }
    public EClass getOutput() {
        return outputEClass;
    }
    /**
     * The two boolean test flags of an output are at positions 0 and 1. An input has only its int
     * test pulse at position 0.
     */
    public EAttribute getOutput_ActivationTest() {
        return (EAttribute)outputEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getOutput_DeactivationTest() {
        return (EAttribute)outputEClass.getEStructuralFeatures().get(1);
    }
    public EClass getInput() {
        return inputEClass;
    }
    public EAttribute getInput_TestPulse() {
        return (EAttribute)inputEClass.getEStructuralFeatures().get(0);
    }
    public EClass getRIOGenericConfiguration() {
        return rioGenericConfigurationEClass;
    }
    /**
     * The generic RIO configuration lists one long attribute first and then three references at
     * positions 1 to 3. Changing that order in createPackageContents would shift all four indices.
     */
    public EAttribute getRIOGenericConfiguration_FsCycleTimeTicker() {
        return (EAttribute)rioGenericConfigurationEClass.getEStructuralFeatures().get(0);
    }
    public EReference getRIOGenericConfiguration_ConsumptionList() {
        return (EReference)rioGenericConfigurationEClass.getEStructuralFeatures().get(1);
    }
    public EReference getRIOGenericConfiguration_DocumentTranslationList() {
        return (EReference)rioGenericConfigurationEClass.getEStructuralFeatures().get(2);
    }
    public EReference getRIOGenericConfiguration_DataFlowBlock() {
        return (EReference)rioGenericConfigurationEClass.getEStructuralFeatures().get(3);
    }
    public EClass getBitMappingEntry() {
        return bitMappingEntryEClass;
    }
    /**
     * A bit-mapping entry has just the copy-actions list. Each copy action's five attributes,
     * masks, shift and offsets, are read at positions 0 to 4.
     */
    public EReference getBitMappingEntry_CopyActions() {
        return (EReference)bitMappingEntryEClass.getEStructuralFeatures().get(0);
    }
    public EClass getCopyAction() {
        return copyActionEClass;
    }
    public EAttribute getCopyAction_BitMaskSource() {
        return (EAttribute)copyActionEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getCopyAction_BitMaskTarget() {
        return (EAttribute)copyActionEClass.getEStructuralFeatures().get(1);
    }
    public EAttribute getCopyAction_BitShiftSource() {
        return (EAttribute)copyActionEClass.getEStructuralFeatures().get(2);
    }
    public EAttribute getCopyAction_ByteOffsetSource() {
        return (EAttribute)copyActionEClass.getEStructuralFeatures().get(3);
    }
    public EAttribute getCopyAction_ByteOffsetTarget() {
        return (EAttribute)copyActionEClass.getEStructuralFeatures().get(4);
    }
    public EClass getIOGrouping() {
        return ioGroupingEClass;
    }
    /**
     * The grouping's features mix references and attributes: element list at 0, names at 1 and 2,
     * bit mapping at 3, length at 4 and fsst at 5. Every production and consumption grouping
     * inherits these through its supertype chain.
     */
    public EReference getIOGrouping_ElementList() {
        return (EReference)ioGroupingEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getIOGrouping_InternalName() {
        return (EAttribute)ioGroupingEClass.getEStructuralFeatures().get(1);
    }
    public EAttribute getIOGrouping_ExternalName() {
        return (EAttribute)ioGroupingEClass.getEStructuralFeatures().get(2);
    }
    public EReference getIOGrouping_BitMapping() {
        return (EReference)ioGroupingEClass.getEStructuralFeatures().get(3);
    }
    public EAttribute getIOGrouping_Length() {
        return (EAttribute)ioGroupingEClass.getEStructuralFeatures().get(4);
    }
    public EAttribute getIOGrouping_Fsst() {
        return (EAttribute)ioGroupingEClass.getEStructuralFeatures().get(5);
    }
    public EClass getDocumentTranslationEntry() {
        return documentTranslationEntryEClass;
    }
    /**
     * A translation entry has four attributes: two string ids at positions 0 and 1, then the int
     * chid and channel count at 2 and 3.
     */
    public EAttribute getDocumentTranslationEntry_ExternalID() {
        return (EAttribute)documentTranslationEntryEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getDocumentTranslationEntry_InternalID() {
        return (EAttribute)documentTranslationEntryEClass.getEStructuralFeatures().get(1);
    }
    public EAttribute getDocumentTranslationEntry_Chid() {
        return (EAttribute)documentTranslationEntryEClass.getEStructuralFeatures().get(2);
    }
    public EAttribute getDocumentTranslationEntry_NoOfChannels() {
        return (EAttribute)documentTranslationEntryEClass.getEStructuralFeatures().get(3);
    }
    public EClass getIOSystemEntity() {
        return ioSystemEntityEClass;
    }
    /**
     * The features of this class were created with ids 18 to 22, because its build-system
     * supertype contributes the lower ids. Its own feature list still starts at position 0, so the
     * indices here run 0 to 4.
     */
    public EAttribute getIOSystemEntity_IoSystemEntityType() {
        return (EAttribute)ioSystemEntityEClass.getEStructuralFeatures().get(0);
    }
    public EReference getIOSystemEntity_MbusConfiguration() {
        return (EReference)ioSystemEntityEClass.getEStructuralFeatures().get(1);
    }
    public EReference getIOSystemEntity_RioGenericConfiguration() {
        return (EReference)ioSystemEntityEClass.getEStructuralFeatures().get(2);
    }
    public EReference getIOSystemEntity_AddressContent() {
        return (EReference)ioSystemEntityEClass.getEStructuralFeatures().get(3);
    }
    public EReference getIOSystemEntity_AnalogueModules() {
        return (EReference)ioSystemEntityEClass.getEStructuralFeatures().get(4);
    }
    public EClass getDataFlowBlock() {
        return dataFlowBlockEClass;
    }
    /**
     * This class has no supertype, so its creation ids 0 and 1 coincide with the list positions
     * used here.
     */
    public EReference getDataFlowBlock_ProductionList() {
        return (EReference)dataFlowBlockEClass.getEStructuralFeatures().get(0);
    }
    public EReference getDataFlowBlock_ConsumptionList() {
        return (EReference)dataFlowBlockEClass.getEStructuralFeatures().get(1);
    }
    /**
     * The abstract base of the two data-flow lists declares no features of its own, so only the
     * class itself is exposed.
     */
    public EClass getDataFlowList() {
        return dataFlowListEClass;
    }
    public EClass getProductionDataFlowList() {
        return productionDataFlowListEClass;
    }
    /**
     * Each data-flow list subclass adds exactly one reference at position 0: the production list
     * holds production groupings and the consumption list holds consumption groupings.
     */
    public EReference getProductionDataFlowList_ProductionGroupingList() {
        return (EReference)productionDataFlowListEClass.getEStructuralFeatures().get(0);
    }
    public EClass getConsumptionDataFlowList() {
        return consumptionDataFlowListEClass;
    }
    public EReference getConsumptionDataFlowList_ConsumptionGroupingList() {
        return (EReference)consumptionDataFlowListEClass.getEStructuralFeatures().get(0);
    }
    /**
     * This and the following grouping classes declare no features of their own. Their instances
     * carry the element list, names, bit mapping, length and fsst inherited from the base grouping
     * class.
     */
    public EClass getConsumptionGrouping() {
        return consumptionGroupingEClass;
    }
    public EClass getProductionGrouping() {
        return productionGroupingEClass;
    }
    public EClass getAdressvergabeProductionGrouping() {
        return adressvergabeProductionGroupingEClass;
    }
    public EClass getAdressvergabeConsumptionGrouping() {
        return adressvergabeConsumptionGroupingEClass;
    }
    public EClass getSimulatedProductionGrouping() {
        return simulatedProductionGroupingEClass;
    }
    public EClass getSimulatedConsumptionGrouping() {
        return simulatedConsumptionGroupingEClass;
    }
    public EClass getHardwareProductionGrouping() {
        return hardwareProductionGroupingEClass;
    }
    public EClass getHardwareConsumptionGrouping() {
        return hardwareConsumptionGroupingEClass;
    }
    public EClass getInternalStatusProductionGrouping() {
        return internalStatusProductionGroupingEClass;
    }
    public EClass getInternalStatusConsumptionGrouping() {
        return internalStatusConsumptionGroupingEClass;
    }
    public EClass getRuntimeModule() {
        return runtimeModuleEClass;
    }
    /**
     * A runtime module has an int device id at position 0 and an fsst attribute at position 1. It
     * holds these on top of the features it inherits from PObject.
     */
    public EAttribute getRuntimeModule_DeviceID() {
        return (EAttribute)runtimeModuleEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getRuntimeModule_Fsst() {
        return (EAttribute)runtimeModuleEClass.getEStructuralFeatures().get(1);
    }
    public EClass getAnalogueModule() {
        return analogueModuleEClass;
    }
    /**
     * The analogue module has no supertype, so its creation ids 0 to 4 equal these positions:
     * device id, slot, channel list, parameter list and fsst.
     */
    public EAttribute getAnalogueModule_DeviceID() {
        return (EAttribute)analogueModuleEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getAnalogueModule_Slot() {
        return (EAttribute)analogueModuleEClass.getEStructuralFeatures().get(1);
    }
    public EReference getAnalogueModule_Channel() {
        return (EReference)analogueModuleEClass.getEStructuralFeatures().get(2);
    }
    public EReference getAnalogueModule_Parameters() {
        return (EReference)analogueModuleEClass.getEStructuralFeatures().get(3);
    }
    public EAttribute getAnalogueModule_Fsst() {
        return (EAttribute)analogueModuleEClass.getEStructuralFeatures().get(4);
    }
    public EClass getAnalogueModuleParameter() {
        return analogueModuleParameterEClass;
    }
    /**
     * Nine attributes at positions 0 to 8. An int id and int value come first, then a signed flag,
     * then three pairs of a wider value with a boolean beside it: big integer, 48-bit and long.
     */
    public EAttribute getAnalogueModuleParameter_Id() {
        return (EAttribute)analogueModuleParameterEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getAnalogueModuleParameter_Value() {
        return (EAttribute)analogueModuleParameterEClass.getEStructuralFeatures().get(1);
    }
    public EAttribute getAnalogueModuleParameter_Signed() {
        return (EAttribute)analogueModuleParameterEClass.getEStructuralFeatures().get(2);
    }
    public EAttribute getAnalogueModuleParameter_BigIntValue() {
        return (EAttribute)analogueModuleParameterEClass.getEStructuralFeatures().get(3);
    }
    public EAttribute getAnalogueModuleParameter_BigInt() {
        return (EAttribute)analogueModuleParameterEClass.getEStructuralFeatures().get(4);
    }
    public EAttribute getAnalogueModuleParameter_Parameter48BitValue() {
        return (EAttribute)analogueModuleParameterEClass.getEStructuralFeatures().get(5);
    }
    public EAttribute getAnalogueModuleParameter_Parameter48Bit() {
        return (EAttribute)analogueModuleParameterEClass.getEStructuralFeatures().get(6);
    }
    public EAttribute getAnalogueModuleParameter_LongIntValue() {
        return (EAttribute)analogueModuleParameterEClass.getEStructuralFeatures().get(7);
    }
    public EAttribute getAnalogueModuleParameter_LongInt() {
        return (EAttribute)analogueModuleParameterEClass.getEStructuralFeatures().get(8);
    }
    public EClass getAnalogueModuleChannel() {
        return analogueModuleChannelEClass;
    }
    /**
     * A channel has one reference, its parameter list. initializePackageContents gives that list a
     * lower bound of 1, so a channel is expected to hold at least one parameter.
     */
    public EReference getAnalogueModuleChannel_Parameters() {
        return (EReference)analogueModuleChannelEClass.getEStructuralFeatures().get(0);
    }
    public EClass getAnalogueDefaultValues() {
        return analogueDefaultValuesEClass;
    }
    /**
     * Defaults nest three levels: the defaults object holds module defaults, each module default
     * holds channel defaults plus a device id at position 1, and each channel default holds data
     * unions.
     */
    public EReference getAnalogueDefaultValues_Modules() {
        return (EReference)analogueDefaultValuesEClass.getEStructuralFeatures().get(0);
    }
    public EClass getAnalogueModuleDefault() {
        return analogueModuleDefaultEClass;
    }
    public EReference getAnalogueModuleDefault_Channels() {
        return (EReference)analogueModuleDefaultEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getAnalogueModuleDefault_DeviceID() {
        return (EAttribute)analogueModuleDefaultEClass.getEStructuralFeatures().get(1);
    }
    public EClass getAnalogueChannelDefault() {
        return analogueChannelDefaultEClass;
    }
    /**
     * The four references of a channel default, status, control, pii and pio, all target the
     * data-union class and sit at positions 0 to 3 in that order.
     */
    public EReference getAnalogueChannelDefault_Status() {
        return (EReference)analogueChannelDefaultEClass.getEStructuralFeatures().get(0);
    }
    public EReference getAnalogueChannelDefault_Control() {
        return (EReference)analogueChannelDefaultEClass.getEStructuralFeatures().get(1);
    }
    public EReference getAnalogueChannelDefault_Pii() {
        return (EReference)analogueChannelDefaultEClass.getEStructuralFeatures().get(2);
    }
    public EReference getAnalogueChannelDefault_Pio() {
        return (EReference)analogueChannelDefaultEClass.getEStructuralFeatures().get(3);
    }
    public EClass getAnalogueDataUnion() {
        return analogueDataUnionEClass;
    }
    /**
     * The data union's three value slots and its count attribute are at positions 0 to 3.
     * initializePackageContents gives the three value slots a default of -1 and leaves the count
     * without a default.
     */
    public EAttribute getAnalogueDataUnion_U8Data() {
        return (EAttribute)analogueDataUnionEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getAnalogueDataUnion_U16Data() {
        return (EAttribute)analogueDataUnionEClass.getEStructuralFeatures().get(1);
    }
    public EAttribute getAnalogueDataUnion_U32Data() {
        return (EAttribute)analogueDataUnionEClass.getEStructuralFeatures().get(2);
    }
    public EAttribute getAnalogueDataUnion_U8NoOfData() {
        return (EAttribute)analogueDataUnionEClass.getEStructuralFeatures().get(3);
    }
    public EClass getRIOMBUSAdressContent() {
        return riombusAdressContentEClass;
    }
    /**
     * Address content holds the contained runtime-module list at position 0, then a long cycle
     * time and an fsst attribute at positions 1 and 2.
     */
    public EReference getRIOMBUSAdressContent_RuntimeModules() {
        return (EReference)riombusAdressContentEClass.getEStructuralFeatures().get(0);
    }
    public EAttribute getRIOMBUSAdressContent_FsCycleTime() {
        return (EAttribute)riombusAdressContentEClass.getEStructuralFeatures().get(1);
    }
    public EAttribute getRIOMBUSAdressContent_Fsst() {
        return (EAttribute)riombusAdressContentEClass.getEStructuralFeatures().get(2);
    }
    public EClass getPVMProductionGrouping() {
        return pvmProductionGroupingEClass;
    }
    public EClass getPvmProduction() {
        return pvmProductionEClass;
    }
    /**
     * Returns the entity-type enum whose literals initializePackageContents adds; the
     * IOSystemEntity type attribute is typed with it.
     */
    public EEnum getIOSystemEntityType() {
        return ioSystemEntityTypeEEnum;
    }
    /**
     * Casts the factory handed to the constructor. The cast holds as long as nothing replaces the
     * package's factory instance with one of another type.
     */
    public RuntimeFactory getRuntimeFactory() {
        return (RuntimeFactory)getEFactoryInstance();
    }
    /**
     * Guards createPackageContents so that a second call returns at once instead of adding a
     * duplicate set of classifiers and features.
     */
    private boolean isCreated = false;
    // Feature ids below include the features inherited from each class's supertypes.
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;
        // createEClass takes the classifier id. Classes use ids 0 to 35 and the enum uses 36, and
        // classifiers are added to the package in the order of these calls.
        mbusConfigurationEClass = createEClass(0);
        // This class's feature ids start at 6, after the features of its supertype PObject, which
        // initializePackageContents attaches later. The 16 create calls here, ids 6 to 21, fix the
        // list positions 0 to 15 that its getters use.
        createEAttribute(mbusConfigurationEClass, 6);
        createEAttribute(mbusConfigurationEClass, 7);
        createEAttribute(mbusConfigurationEClass, 8);
        createEAttribute(mbusConfigurationEClass, 9);
        createEAttribute(mbusConfigurationEClass, 10);
        createEAttribute(mbusConfigurationEClass, 11);
        createEAttribute(mbusConfigurationEClass, 12);
        createEAttribute(mbusConfigurationEClass, 13);
        createEAttribute(mbusConfigurationEClass, 14);
        createEAttribute(mbusConfigurationEClass, 15);
        createEAttribute(mbusConfigurationEClass, 16);
        createEAttribute(mbusConfigurationEClass, 17);
        createEAttribute(mbusConfigurationEClass, 18);
        // The two references sit between the attributes with ids 18 and 21. This is why the last
        // attribute, numberOfSTAnalogInputModules, ends up at list position 15 rather than 13.
        createEReference(mbusConfigurationEClass, 19);
        createEReference(mbusConfigurationEClass, 20);
        createEAttribute(mbusConfigurationEClass, 21);
        // The fs config also starts its ids at 6 after PObject's features. Its three attributes
        // precede its three references, and the getters mirror that order.
        mbusFsConfigEClass = createEClass(1);
        createEAttribute(mbusFsConfigEClass, 6);
        createEAttribute(mbusFsConfigEClass, 7);
        createEAttribute(mbusFsConfigEClass, 8);
        createEReference(mbusFsConfigEClass, 9);
        createEReference(mbusFsConfigEClass, 10);
        createEReference(mbusFsConfigEClass, 11);
        mbusStConfigEClass = createEClass(2);
        createEReference(mbusStConfigEClass, 6);
        outputEClass = createEClass(3);
        createEAttribute(outputEClass, 6);
        createEAttribute(outputEClass, 7);
        inputEClass = createEClass(4);
        createEAttribute(inputEClass, 6);
        // One long attribute with id 6, then three references with ids 7 to 9. This matches
        // positions 0 to 3 in the getters.
        rioGenericConfigurationEClass = createEClass(5);
        createEAttribute(rioGenericConfigurationEClass, 6);
        createEReference(rioGenericConfigurationEClass, 7);
        createEReference(rioGenericConfigurationEClass, 8);
        createEReference(rioGenericConfigurationEClass, 9);
        bitMappingEntryEClass = createEClass(6);
        createEReference(bitMappingEntryEClass, 6);
        copyActionEClass = createEClass(7);
        createEAttribute(copyActionEClass, 6);
        createEAttribute(copyActionEClass, 7);
        createEAttribute(copyActionEClass, 8);
        createEAttribute(copyActionEClass, 9);
        createEAttribute(copyActionEClass, 10);
        ioGroupingEClass = createEClass(8);
        createEReference(ioGroupingEClass, 6);
        createEAttribute(ioGroupingEClass, 7);
        createEAttribute(ioGroupingEClass, 8);
        createEReference(ioGroupingEClass, 9);
        createEAttribute(ioGroupingEClass, 10);
        createEAttribute(ioGroupingEClass, 11);
        documentTranslationEntryEClass = createEClass(9);
        createEAttribute(documentTranslationEntryEClass, 6);
        createEAttribute(documentTranslationEntryEClass, 7);
        createEAttribute(documentTranslationEntryEClass, 8);
        createEAttribute(documentTranslationEntryEClass, 9);
        // Ids start at 18 here because this class extends the build-system
        // SSPEndPointSystemEntity, not PObject. The five create calls with ids 18 to 22 map to
        // list positions 0 to 4.
        ioSystemEntityEClass = createEClass(10);
        createEAttribute(ioSystemEntityEClass, 18);
        createEReference(ioSystemEntityEClass, 19);
        createEReference(ioSystemEntityEClass, 20);
        createEReference(ioSystemEntityEClass, 21);
        createEReference(ioSystemEntityEClass, 22);
        // Ids start at 0 because this class gets no supertype in initializePackageContents, so no
        // inherited features come before its own.
        dataFlowBlockEClass = createEClass(11);
        createEReference(dataFlowBlockEClass, 0);
        createEReference(dataFlowBlockEClass, 1);
        // Created without features: the base list class is abstract and carries only what it
        // inherits from PObject, and each of its two subclasses adds one reference with id 6.
        dataFlowListEClass = createEClass(12);
        productionDataFlowListEClass = createEClass(13);
        createEReference(productionDataFlowListEClass, 6);
        consumptionDataFlowListEClass = createEClass(14);
        createEReference(consumptionDataFlowListEClass, 6);
        // The ten grouping classes from here on get no create calls for features. Everything they
        // carry comes from the base grouping class once the supertypes are linked.
        consumptionGroupingEClass = createEClass(15);
        productionGroupingEClass = createEClass(16);
        adressvergabeProductionGroupingEClass = createEClass(17);
        adressvergabeConsumptionGroupingEClass = createEClass(18);
        simulatedProductionGroupingEClass = createEClass(19);
        simulatedConsumptionGroupingEClass = createEClass(20);
        hardwareProductionGroupingEClass = createEClass(21);
        hardwareConsumptionGroupingEClass = createEClass(22);
        internalStatusProductionGroupingEClass = createEClass(23);
        internalStatusConsumptionGroupingEClass = createEClass(24);
        runtimeModuleEClass = createEClass(25);
        createEAttribute(runtimeModuleEClass, 6);
        createEAttribute(runtimeModuleEClass, 7);
        // No supertype here either, so the ids 0 to 4 equal the list positions. The analogue
        // classes after it, and the address-content class, likewise start at 0.
        analogueModuleEClass = createEClass(26);
        createEAttribute(analogueModuleEClass, 0);
        createEAttribute(analogueModuleEClass, 1);
        createEReference(analogueModuleEClass, 2);
        createEReference(analogueModuleEClass, 3);
        createEAttribute(analogueModuleEClass, 4);
        // Nine attribute creations give the analogue parameter its nine list positions. Reordering
        // them would change which value each getter returns.
        analogueModuleParameterEClass = createEClass(27);
        createEAttribute(analogueModuleParameterEClass, 0);
        createEAttribute(analogueModuleParameterEClass, 1);
        createEAttribute(analogueModuleParameterEClass, 2);
        createEAttribute(analogueModuleParameterEClass, 3);
        createEAttribute(analogueModuleParameterEClass, 4);
        createEAttribute(analogueModuleParameterEClass, 5);
        createEAttribute(analogueModuleParameterEClass, 6);
        createEAttribute(analogueModuleParameterEClass, 7);
        createEAttribute(analogueModuleParameterEClass, 8);
        analogueModuleChannelEClass = createEClass(28);
        createEReference(analogueModuleChannelEClass, 0);
        analogueDefaultValuesEClass = createEClass(29);
        createEReference(analogueDefaultValuesEClass, 0);
        analogueModuleDefaultEClass = createEClass(30);
        createEReference(analogueModuleDefaultEClass, 0);
        createEAttribute(analogueModuleDefaultEClass, 1);
        // Four references with ids 0 to 3, later typed as lists of data unions named status,
        // control, pii and pio in that order.
        analogueChannelDefaultEClass = createEClass(31);
        createEReference(analogueChannelDefaultEClass, 0);
        createEReference(analogueChannelDefaultEClass, 1);
        createEReference(analogueChannelDefaultEClass, 2);
        createEReference(analogueChannelDefaultEClass, 3);
        analogueDataUnionEClass = createEClass(32);
        createEAttribute(analogueDataUnionEClass, 0);
        createEAttribute(analogueDataUnionEClass, 1);
        createEAttribute(analogueDataUnionEClass, 2);
        createEAttribute(analogueDataUnionEClass, 3);
        riombusAdressContentEClass = createEClass(33);
        createEReference(riombusAdressContentEClass, 0);
        createEAttribute(riombusAdressContentEClass, 1);
        createEAttribute(riombusAdressContentEClass, 2);
        pvmProductionGroupingEClass = createEClass(34);
        pvmProductionEClass = createEClass(35);
        // The enum takes the last classifier id and gets its literals only in the second phase.
        ioSystemEntityTypeEEnum = createEEnum(36);
    }
    /**
     * Guards initializePackageContents the same way isCreated guards the first phase. This keeps a
     * second call from adding duplicate supertypes or literals.
     */
    private boolean isInitialized = false;
    /**
     * Second phase: sets the package identity, links supertypes, then gives every class and
     * feature its instance class, name, type, bounds, default and flags, and finally adds enum
     * literals and creates the package's resource.
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;
        // The name, prefix and URI set here are what the package reports to the rest of EMF. The
        // URI repeats the one passed to the constructor and used as the registry key.
        setName("model");
        setNsPrefix("com.dravera.pas.hwconfig.runtime.model");
        setNsURI("http://www.dravera.com/pas/hwconfig/runtime/model/1.0.0");
        // Both dependency packages must already be in the registry. A missing one comes back null
        // from the lookup, and the first call on it below then throws NullPointerException. init()
        // covers the model package by touching its eINSTANCE first.
        FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
        // The lookup for Ecore and the inherited ecorePackage field both refer to Ecore's own
        // package. Features below take their int, long, boolean and other data types from either
        // without difference.
        EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
        ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
        // Supertypes are linked before any initEClass call. Each class given PObject inherits its
        // features, which is why their local feature ids were numbered from 6 in
        // createPackageContents.
        mbusConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        mbusFsConfigEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        mbusStConfigEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        outputEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        inputEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        rioGenericConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        bitMappingEntryEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        copyActionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        ioGroupingEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        documentTranslationEntryEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        // The system entity is the one local class extending a build-system class, so it inherits
        // that class's features and the local ids started at 18.
        ioSystemEntityEClass.getESuperTypes().add(theModelPackage.getSSPEndPointSystemEntity());
        dataFlowListEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        // Both data-flow lists extend the abstract base list, which itself extends PObject. They
        // therefore reach PObject's features through one extra level.
        productionDataFlowListEClass.getESuperTypes().add(this.getDataFlowList());
        consumptionDataFlowListEClass.getESuperTypes().add(this.getDataFlowList());
        // Both grouping roots extend IOGrouping, and the eight specialised groupings below, plus
        // the PVM grouping, extend one of these two roots. They inherit element list, names, bit
        // mapping, length and fsst.
        consumptionGroupingEClass.getESuperTypes().add(this.getIOGrouping());
        productionGroupingEClass.getESuperTypes().add(this.getIOGrouping());
        adressvergabeProductionGroupingEClass.getESuperTypes().add(this.getProductionGrouping());
        adressvergabeConsumptionGroupingEClass.getESuperTypes().add(this.getConsumptionGrouping());
        simulatedProductionGroupingEClass.getESuperTypes().add(this.getProductionGrouping());
        simulatedConsumptionGroupingEClass.getESuperTypes().add(this.getConsumptionGrouping());
        hardwareProductionGroupingEClass.getESuperTypes().add(this.getProductionGrouping());
        hardwareConsumptionGroupingEClass.getESuperTypes().add(this.getConsumptionGrouping());
        internalStatusProductionGroupingEClass.getESuperTypes().add(this.getProductionGrouping());
        internalStatusConsumptionGroupingEClass.getESuperTypes().add(this.getConsumptionGrouping());
        runtimeModuleEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        pvmProductionGroupingEClass.getESuperTypes().add(this.getProductionGrouping());
        // PvmProduction extends the build-system Production class instead of a local class; it has
        // no features of its own.
        pvmProductionEClass.getESuperTypes().add(theModelPackage.getProduction());
        // initEClass arguments: the Java interface for instances, the class name, then the
        // abstract, interface and instance-class flags. Here the class is concrete and not an
        // interface.
        initEClass(mbusConfigurationEClass, MBUSConfiguration.class, "MBUSConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // initEAttribute arguments: the feature from the indexed getter, its data type, name,
        // default literal (null for none), lower bound, upper bound and owning class, then flags.
        // Here the flags are not transient, not volatile, changeable, not unsettable, not an id,
        // unique, not derived and ordered.
        initEAttribute(getMBUSConfiguration_StNumInputBytes(), ecorePackage.getEInt(), "stNumInputBytes", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_FsNumInputBytes(), ecorePackage.getEInt(), "fsNumInputBytes", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_StNumOutputBytes(), ecorePackage.getEInt(), "stNumOutputBytes", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_FsNumOutputBytes(), ecorePackage.getEInt(), "fsNumOutputBytes", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The module counts carry the default literal "0". The byte counts above and below give
        // none and fall back on the int type's own default.
        initEAttribute(getMBUSConfiguration_StNumberOfModules(), ecorePackage.getEInt(), "stNumberOfModules", "0", 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_FsNumberOfModules(), ecorePackage.getEInt(), "fsNumberOfModules", "0", 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_StNumAnalogueInputBytes(), theEcorePackage.getEInt(), "stNumAnalogueInputBytes", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_FsNumAnalogueInputBytes(), theEcorePackage.getEInt(), "fsNumAnalogueInputBytes", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_StNumAnalogueOutputBytes(), ecorePackage.getEInt(), "stNumAnalogueOutputBytes", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_FsNumAnalogueOutputBytes(), ecorePackage.getEInt(), "fsNumAnalogueOutputBytes", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_StNumberOfPVMProduceBytes(), theEcorePackage.getEInt(), "stNumberOfPVMProduceBytes", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_FsNumberOfPVMProduceBytes(), theEcorePackage.getEInt(), "fsNumberOfPVMProduceBytes", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The fs cycle time is a long, unlike the int counts, so values past the int range fit
        // here.
        initEAttribute(getMBUSConfiguration_FsCycleTime(), theEcorePackage.getELong(), "fsCycleTime", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Composite means the MBUS configuration contains its fs content: the child belongs to
        // this object and is saved inside it. Containment references here do not resolve proxies,
        // while the non-composite references further down do.
        initEReference(getMBUSConfiguration_FsContent(), this.getMBUSFsConfig(), null, "fsContent", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getMBUSConfiguration_StContent(), this.getMBUSStConfig(), null, "stContent", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSConfiguration_NumberOfSTAnalogInputModules(), theEcorePackage.getEInt(), "numberOfSTAnalogInputModules", null, 0, 1, MBUSConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(mbusFsConfigEClass, MBUSFsConfig.class, "MBUSFsConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMBUSFsConfig_IndicateLEDErrorInput(), ecorePackage.getEBoolean(), "indicateLEDErrorInput", null, 0, 1, MBUSFsConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSFsConfig_IndicateReleaseLED(), ecorePackage.getEBoolean(), "indicateReleaseLED", null, 0, 1, MBUSFsConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMBUSFsConfig_OperateReleaseLED(), ecorePackage.getEBoolean(), "operateReleaseLED", null, 0, 1, MBUSFsConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // An upper bound of -1 makes a many-valued list. Output and input lists are plain
        // references, not containment, so the listed objects must be owned elsewhere.
        initEReference(getMBUSFsConfig_OutputList(), this.getOutput(), null, "outputList", null, 0, -1, MBUSFsConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getMBUSFsConfig_InputList(), this.getInput(), null, "inputList", null, 0, -1, MBUSFsConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getMBUSFsConfig_TAnalogueDefaults(), this.getAnalogueDefaultValues(), null, "tAnalogueDefaults", null, 0, 1, MBUSFsConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(mbusStConfigEClass, MBUSStConfig.class, "MBUSStConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getMBUSStConfig_TAnalogueDefaults(), this.getAnalogueDefaultValues(), null, "tAnalogueDefaults", null, 0, 1, MBUSStConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(outputEClass, Output.class, "Output", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getOutput_ActivationTest(), ecorePackage.getEBoolean(), "activationTest", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_DeactivationTest(), ecorePackage.getEBoolean(), "deactivationTest", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(inputEClass, Input.class, "Input", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getInput_TestPulse(), ecorePackage.getEInt(), "testPulse", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(rioGenericConfigurationEClass, RIOGenericConfiguration.class, "RIOGenericConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRIOGenericConfiguration_FsCycleTimeTicker(), ecorePackage.getELong(), "fsCycleTimeTicker", null, 0, 1, RIOGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The consumption list targets the build-system Consumption class, so its entries live in
        // that package's model.
        initEReference(getRIOGenericConfiguration_ConsumptionList(), theModelPackage.getConsumption(), null, "consumptionList", null, 0, -1, RIOGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRIOGenericConfiguration_DocumentTranslationList(), this.getDocumentTranslationEntry(), null, "documentTranslationList", null, 0, -1, RIOGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // A lower bound of 1 marks the data-flow block as required, while the other three
        // references of this class are optional.
        initEReference(getRIOGenericConfiguration_DataFlowBlock(), this.getDataFlowBlock(), null, "dataFlowBlock", null, 1, 1, RIOGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(bitMappingEntryEClass, BitMappingEntry.class, "BitMappingEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getBitMappingEntry_CopyActions(), this.getCopyAction(), null, "copyActions", null, 0, -1, BitMappingEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(copyActionEClass, CopyAction.class, "CopyAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Masks are shorts, the shift a byte, and both offsets longs. The declared types set what
        // values a copy action can store.
        initEAttribute(getCopyAction_BitMaskSource(), theEcorePackage.getEShort(), "bitMaskSource", null, 0, 1, CopyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCopyAction_BitMaskTarget(), ecorePackage.getEShort(), "bitMaskTarget", null, 0, 1, CopyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCopyAction_BitShiftSource(), ecorePackage.getEByte(), "bitShiftSource", null, 0, 1, CopyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCopyAction_ByteOffsetSource(), ecorePackage.getELong(), "byteOffsetSource", null, 0, 1, CopyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCopyAction_ByteOffsetTarget(), theEcorePackage.getELong(), "byteOffsetTarget", null, 0, 1, CopyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(ioGroupingEClass, IOGrouping.class, "IOGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Elements come from the build-system model and are referenced, not contained, so a
        // grouping points at elements owned elsewhere.
        initEReference(getIOGrouping_ElementList(), theModelPackage.getElement(), null, "elementList", null, 0, -1, IOGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOGrouping_InternalName(), ecorePackage.getEString(), "internalName", null, 0, 1, IOGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOGrouping_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, IOGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getIOGrouping_BitMapping(), this.getBitMappingEntry(), null, "bitMapping", null, 0, 1, IOGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOGrouping_Length(), ecorePackage.getEInt(), "length", null, 0, 1, IOGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // fsst is typed with a data type from the build-system package. The same type is used for
        // fsst on runtime modules, analogue modules and address content.
        initEAttribute(getIOGrouping_Fsst(), theModelPackage.getFsst(), "fsst", null, 0, 1, IOGrouping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(documentTranslationEntryEClass, DocumentTranslationEntry.class, "DocumentTranslationEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDocumentTranslationEntry_ExternalID(), ecorePackage.getEString(), "externalID", null, 0, 1, DocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDocumentTranslationEntry_InternalID(), ecorePackage.getEString(), "internalID", null, 0, 1, DocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDocumentTranslationEntry_Chid(), ecorePackage.getEInt(), "chid", null, 0, 1, DocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDocumentTranslationEntry_NoOfChannels(), ecorePackage.getEInt(), "noOfChannels", null, 0, 1, DocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(ioSystemEntityEClass, IOSystemEntity.class, "IOSystemEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Typed with this package's enum, so the attribute holds one of the five literals added at
        // the end of this method.
        initEAttribute(getIOSystemEntity_IoSystemEntityType(), this.getIOSystemEntityType(), "ioSystemEntityType", null, 0, 1, IOSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getIOSystemEntity_MbusConfiguration(), this.getMBUSConfiguration(), null, "mbusConfiguration", null, 0, 1, IOSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getIOSystemEntity_RioGenericConfiguration(), this.getRIOGenericConfiguration(), null, "rioGenericConfiguration", null, 0, 1, IOSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The address content is both required (bounds 1 to 1) and contained. The mbus and rio
        // configurations above are only optional plain references.
        initEReference(getIOSystemEntity_AddressContent(), this.getRIOMBUSAdressContent(), null, "addressContent", null, 1, 1, IOSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Analogue modules are a contained list. Each module in turn contains its channels and
        // parameters, so removing an entity removes the whole subtree from its container.
        initEReference(getIOSystemEntity_AnalogueModules(), this.getAnalogueModule(), null, "analogueModules", null, 0, -1, IOSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(dataFlowBlockEClass, DataFlowBlock.class, "DataFlowBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Both lists of a data-flow block are required single references and are not contained;
        // the block points at lists held elsewhere.
        initEReference(getDataFlowBlock_ProductionList(), this.getProductionDataFlowList(), null, "productionList", null, 1, 1, DataFlowBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDataFlowBlock_ConsumptionList(), this.getConsumptionDataFlowList(), null, "consumptionList", null, 1, 1, DataFlowBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Marked abstract, so the factory is not expected to create the base list directly; only
        // its two subclasses are concrete.
        initEClass(dataFlowListEClass, DataFlowList.class, "DataFlowList", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(productionDataFlowListEClass, ProductionDataFlowList.class, "ProductionDataFlowList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getProductionDataFlowList_ProductionGroupingList(), this.getProductionGrouping(), null, "productionGroupingList", null, 0, -1, ProductionDataFlowList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(consumptionDataFlowListEClass, ConsumptionDataFlowList.class, "ConsumptionDataFlowList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getConsumptionDataFlowList_ConsumptionGroupingList(), this.getConsumptionGrouping(), null, "consumptionGroupingList", null, 0, -1, ConsumptionDataFlowList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The consumption root is abstract while the production root below is concrete. A plain
        // ProductionGrouping can be created, but a consumption grouping must be one of its
        // subclasses.
        initEClass(consumptionGroupingEClass, ConsumptionGrouping.class, "ConsumptionGrouping", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(productionGroupingEClass, ProductionGrouping.class, "ProductionGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(adressvergabeProductionGroupingEClass, AdressvergabeProductionGrouping.class, "AdressvergabeProductionGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(adressvergabeConsumptionGroupingEClass, AdressvergabeConsumptionGrouping.class, "AdressvergabeConsumptionGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(simulatedProductionGroupingEClass, SimulatedProductionGrouping.class, "SimulatedProductionGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(simulatedConsumptionGroupingEClass, SimulatedConsumptionGrouping.class, "SimulatedConsumptionGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(hardwareProductionGroupingEClass, HardwareProductionGrouping.class, "HardwareProductionGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(hardwareConsumptionGroupingEClass, HardwareConsumptionGrouping.class, "HardwareConsumptionGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(internalStatusProductionGroupingEClass, InternalStatusProductionGrouping.class, "InternalStatusProductionGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(internalStatusConsumptionGroupingEClass, InternalStatusConsumptionGrouping.class, "InternalStatusConsumptionGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(runtimeModuleEClass, RuntimeModule.class, "RuntimeModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRuntimeModule_DeviceID(), ecorePackage.getEInt(), "deviceID", null, 0, 1, RuntimeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRuntimeModule_Fsst(), theModelPackage.getFsst(), "fsst", null, 0, 1, RuntimeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(analogueModuleEClass, AnalogueModule.class, "AnalogueModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getAnalogueModule_DeviceID(), theEcorePackage.getEInt(), "deviceID", null, 0, 1, AnalogueModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAnalogueModule_Slot(), ecorePackage.getEInt(), "slot", null, 0, 1, AnalogueModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAnalogueModule_Channel(), this.getAnalogueModuleChannel(), null, "channel", null, 0, -1, AnalogueModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAnalogueModule_Parameters(), this.getAnalogueModuleParameter(), null, "parameters", null, 0, -1, AnalogueModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAnalogueModule_Fsst(), theModelPackage.getFsst(), "fsst", null, 0, 1, AnalogueModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(analogueModuleParameterEClass, AnalogueModuleParameter.class, "AnalogueModuleParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The parameter id defaults to "0", while the value attribute beside it gives no default
        // literal.
        initEAttribute(getAnalogueModuleParameter_Id(), ecorePackage.getEInt(), "id", "0", 0, 1, AnalogueModuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAnalogueModuleParameter_Value(), theEcorePackage.getEInt(), "value", null, 0, 1, AnalogueModuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAnalogueModuleParameter_Signed(), theEcorePackage.getEBoolean(), "signed", null, 0, 1, AnalogueModuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The wider value slots use big integers for the big-int and 48-bit values and a long for
        // the long-int value. Each sits beside a boolean attribute of matching name; this package
        // does not decide which slot is read.
        initEAttribute(getAnalogueModuleParameter_BigIntValue(), theEcorePackage.getEBigInteger(), "bigIntValue", null, 0, 1, AnalogueModuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Only the bigInt flag gives an explicit "false" default. The other two flags rely on the
        // boolean type's default.
        initEAttribute(getAnalogueModuleParameter_BigInt(), theEcorePackage.getEBoolean(), "bigInt", "false", 0, 1, AnalogueModuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAnalogueModuleParameter_Parameter48BitValue(), theEcorePackage.getEBigInteger(), "parameter48BitValue", null, 0, 1, AnalogueModuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAnalogueModuleParameter_Parameter48Bit(), theEcorePackage.getEBoolean(), "parameter48Bit", null, 0, 1, AnalogueModuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAnalogueModuleParameter_LongIntValue(), theEcorePackage.getELong(), "longIntValue", null, 0, 1, AnalogueModuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAnalogueModuleParameter_LongInt(), theEcorePackage.getEBoolean(), "longInt", null, 0, 1, AnalogueModuleParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(analogueModuleChannelEClass, AnalogueModuleChannel.class, "AnalogueModuleChannel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Lower bound 1 and upper bound -1 make the channel's parameter list required and
        // many-valued. Its entries are contained, like the module-level parameter list.
        initEReference(getAnalogueModuleChannel_Parameters(), this.getAnalogueModuleParameter(), null, "parameters", null, 1, -1, AnalogueModuleChannel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(analogueDefaultValuesEClass, AnalogueDefaultValues.class, "AnalogueDefaultValues", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getAnalogueDefaultValues_Modules(), this.getAnalogueModuleDefault(), null, "modules", null, 0, -1, AnalogueDefaultValues.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(analogueModuleDefaultEClass, AnalogueModuleDefault.class, "AnalogueModuleDefault", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getAnalogueModuleDefault_Channels(), this.getAnalogueChannelDefault(), null, "channels", null, 0, -1, AnalogueModuleDefault.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // A module default's device id defaults to "0". Its contained channel list comes first in
        // the feature order.
        initEAttribute(getAnalogueModuleDefault_DeviceID(), theEcorePackage.getEInt(), "deviceID", "0", 0, 1, AnalogueModuleDefault.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(analogueChannelDefaultEClass, AnalogueChannelDefault.class, "AnalogueChannelDefault", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Status, control, pii and pio are four separate contained lists of the same data-union
        // type, so one channel default owns four independent sets of values.
        initEReference(getAnalogueChannelDefault_Status(), this.getAnalogueDataUnion(), null, "status", null, 0, -1, AnalogueChannelDefault.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAnalogueChannelDefault_Control(), this.getAnalogueDataUnion(), null, "control", null, 0, -1, AnalogueChannelDefault.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAnalogueChannelDefault_Pii(), this.getAnalogueDataUnion(), null, "pii", null, 0, -1, AnalogueChannelDefault.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAnalogueChannelDefault_Pio(), this.getAnalogueDataUnion(), null, "pio", null, 0, -1, AnalogueChannelDefault.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(analogueDataUnionEClass, AnalogueDataUnion.class, "AnalogueDataUnion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The three value slots default to "-1", while the count attribute further down gives no
        // default literal.
        initEAttribute(getAnalogueDataUnion_U8Data(), ecorePackage.getEInt(), "u8Data", "-1", 0, 1, AnalogueDataUnion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAnalogueDataUnion_U16Data(), ecorePackage.getEInt(), "u16Data", "-1", 0, 1, AnalogueDataUnion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The u32 slot is a long, since a 32-bit unsigned value does not fit an int. The u8 and
        // u16 slots fit in ints.
        initEAttribute(getAnalogueDataUnion_U32Data(), theEcorePackage.getELong(), "u32Data", "-1", 0, 1, AnalogueDataUnion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAnalogueDataUnion_U8NoOfData(), ecorePackage.getEInt(), "u8NoOfData", null, 0, 1, AnalogueDataUnion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(riombusAdressContentEClass, RIOMBUSAdressContent.class, "RIOMBUSAdressContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Runtime modules are contained in the address content. The address content is in turn
        // contained by the system entity, so this forms one ownership chain.
        initEReference(getRIOMBUSAdressContent_RuntimeModules(), this.getRuntimeModule(), null, "runtimeModules", null, 0, -1, RIOMBUSAdressContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRIOMBUSAdressContent_FsCycleTime(), theEcorePackage.getELong(), "fsCycleTime", null, 0, 1, RIOMBUSAdressContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRIOMBUSAdressContent_Fsst(), theModelPackage.getFsst(), "fsst", null, 0, 1, RIOMBUSAdressContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(pvmProductionGroupingEClass, PVMProductionGrouping.class, "PVMProductionGrouping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(pvmProductionEClass, PvmProduction.class, "PvmProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Registers the enum's Java type and name before its literals are added.
        initEEnum(ioSystemEntityTypeEEnum, IOSystemEntityType.class, "IOSystemEntityType");
        // Literals are added in this order: ST_SIMUIO, FS_SIMUIO, ST_MODIO, FS_MODIO, MODIO. Each
        // literal's value and name come from the Java enum itself.
        addEEnumLiteral(ioSystemEntityTypeEEnum, IOSystemEntityType.ST_SIMUIO);
        addEEnumLiteral(ioSystemEntityTypeEEnum, IOSystemEntityType.FS_SIMUIO);
        addEEnumLiteral(ioSystemEntityTypeEEnum, IOSystemEntityType.ST_MODIO);
        addEEnumLiteral(ioSystemEntityTypeEEnum, IOSystemEntityType.FS_MODIO);
        addEEnumLiteral(ioSystemEntityTypeEEnum, IOSystemEntityType.MODIO);
        // Creates a resource under the package URI and places the package in it. Model files that
        // refer to these classes can then name them by that URI.
        createResource("http://www.dravera.com/pas/hwconfig/runtime/model/1.0.0");
    }
}
