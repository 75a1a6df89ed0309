/*
 * Builds and publishes the EMF metadata for the diagnostic model: its classes with their
 * attributes, references and operations, plus five enumerations. init() does the setup once. It
 * reuses any registered instance, makes the dependent packages load, then runs
 * createPackageContents and initializePackageContents in that order, freezes the package and puts
 * it in the global EPackage registry under its namespace URI. createPackageContents allocates each
 * classifier and its features by numeric ID, and initializePackageContents then adds supertypes,
 * names, types, bounds and containment to those same objects. The getters return these objects,
 * reading each feature by its position in the class's own feature list, so every index depends on
 * creation order.
 */
package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticBase;
import com.dravera.pas.diagnostic.model.DiagnosticCallPOU;
import com.dravera.pas.diagnostic.model.DiagnosticEventLogEntry;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticFunctionPOU;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPOU;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticResetCallPOU;
import com.dravera.pas.diagnostic.model.DiagnosticResetFunctionPOU;
import com.dravera.pas.diagnostic.model.DiagnosticType;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Priority;
import com.dravera.pas.diagnostic.model.PriorityListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.diagnostic.model.Responsibility;
import com.dravera.pas.diagnostic.model.ResponsibilityListItem;
import com.dravera.pas.diagnostic.model.Scope;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.pas.diagnostic.model.SummaryDiagnostic;
import com.dravera.pas.diagnostic.model.SummaryDiagnosticPOU;
import com.dravera.pas.diagnostic.model.util.OperatorEnum;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds one EClass or EEnum per model classifier in the fields below. Each field is null until
 * createPackageContents fills it and is completed by initializePackageContents. EPackageImpl
 * supplies the createEClass, initEAttribute, addEOperation and annotation helpers used throughout.
 */
public class DiagnosticPackageImpl extends EPackageImpl implements DiagnosticPackage {
	
	/**
	 * Classifier ID 0. It is abstract and has two supertypes, the framework PVersionObject then
	 * the interface-model IMAbstractExecution. Its ten own features carry IDs 18 to 27.
	 */
	private EClass diagnosticBaseEClass = null;
	
	
	/**
	 * Classifier ID 1. It extends the framework Aspect class and owns four containment lists:
	 * diagnostic items, priorities, scopes and responsibilities.
	 */
	private EClass diagnosticAspectEClass = null;
	
	
	/**
	 * Classifier ID 2. It extends DiagnosticBase, so it inherits features 0 to 27 and adds
	 * interfaceModelReference and variables as IDs 28 and 29.
	 */
	private EClass diagnosticTypeEClass = null;
	
	
	/**
	 * Classifier ID 3. It extends DiagnosticType and declares no features of its own.
	 */
	private EClass diagnosticItemEClass = null;
	
	
	private EClass diagnosticInfoDeciderConfigEClass = null;
	
	
	/**
	 * Classifier ID 5. It has two supertypes, PBaseObject and IMVariable, and thirteen own
	 * features with IDs 19 to 31.
	 */
	private EClass diagnosticInformationEClass = null;
	
	
	private EClass remedyListEClass = null;
	
	
	/**
	 * Classifier ID 7. It has twelve own attributes, IDs 3 to 14, covering value, range and
	 * hysteresis settings.
	 */
	private EClass conditionEClass = null;
	
	
	/**
	 * The priority, scope and responsibility item classes (IDs 8 to 10) add nothing to
	 * PSRListItem, so they share its name and number attributes.
	 */
	private EClass priorityListItemEClass = null;
	
	
	private EClass scopeListItemEClass = null;
	
	
	private EClass responsibilityListItemEClass = null;
	
	
	/**
	 * Classifier ID 11. It has no supertype, so its four features are numbered from 0.
	 */
	private EClass remedyEClass = null;
	
	
	private EClass diagnosticEventLogEntryEClass = null;
	
	
	private EClass locationInformationEClass = null;
	
	
	private EClass diagnosticIDEClass = null;
	
	
	/**
	 * Classifier ID 15. It is the common supertype of the three list item classes, with name and
	 * number attributes as IDs 3 and 4.
	 */
	private EClass psrListItemEClass = null;
	
	
	/**
	 * The five enum fields below take classifier IDs 16 to 20, between the first sixteen classes
	 * and the last eight.
	 */
	private EEnum responsibilityEEnum = null;
	
	
	private EEnum scopeEEnum = null;
	
	
	private EEnum priorityEEnum = null;
	
	
	private EEnum conditionTypeEEnum = null;
	
	
	private EEnum operatorEEnum = null;
	
	
	/**
	 * Classifier ID 21. It has two supertypes, PBaseObject and IMVariableType, and its name and
	 * type attributes carry IDs 19 and 20.
	 */
	private EClass diagnosticVariableEClass = null;
	
	
	/**
	 * Classifier ID 22. It is the supertype of the five POU classes that follow (IDs 23 to 27) and
	 * carries the byte-array source attribute.
	 */
	private EClass diagnosticPOUEClass = null;
	
	
	private EClass diagnosticCallPOUEClass = null;
	
	
	private EClass diagnosticFunctionPOUEClass = null;
	
	
	private EClass diagnosticResetCallPOUEClass = null;
	
	
	private EClass diagnosticResetFunctionPOUEClass = null;
	
	
	private EClass summaryDiagnosticPOUEClass = null;
	
	
	/**
	 * Classifier ID 28. It extends DiagnosticBase and adds a single containment reference to a
	 * SummaryDiagnosticPOU.
	 */
	private EClass summaryDiagnosticEClass = null;
	
	
	/**
	 * Private, so instances are made only inside init(). The namespace URI and factory passed here
	 * become this package's nsURI and its EFactory, which getDiagnosticFactory later casts back.
	 */
	private DiagnosticPackageImpl() {
		super("http://www.dravera.com/pas/diagnostic/model/1.0.0", DiagnosticFactory.eINSTANCE);
	}
	
	
	/**
	 * Static, so one flag serves every caller in the class loader. It is set before dependent
	 * packages and contents are built, so a re-entrant call during that work takes the registry
	 * branch instead of starting a second build.
	 */
	private static boolean isInited = false;
	public static DiagnosticPackage init() {
		// After the first run the result comes from the registry, not from a cached field. It is
		// therefore whatever is registered under the namespace URI at the moment of the call.
		if (isInited) return (DiagnosticPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/diagnostic/model/1.0.0");
		
		// Registry.get can hold a descriptor or another object rather than a built package. Only
		// an existing DiagnosticPackageImpl is reused; anything else leads to a new instance
		// through the private constructor.
		Object registeredDiagnosticPackage = EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/diagnostic/model/1.0.0");
		DiagnosticPackageImpl theDiagnosticPackage = (registeredDiagnosticPackage instanceof DiagnosticPackageImpl ? (DiagnosticPackageImpl)registeredDiagnosticPackage : new DiagnosticPackageImpl());
		
		isInited = true;
		
		
		// Touching each dependent package loads it before this package's contents are built.
		// initializePackageContents fetches the framework, interface-model and Ecore packages from
		// the registry by URI and casts them directly, so they need to be present first.
		FrameworkPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();
		
		
		// This must run before initializePackageContents. The feature getters used there index
		// into the lists filled here, and they dereference EClass fields that are null until this
		// call.
		theDiagnosticPackage.createPackageContents();
		
		
		// This sets names, types, bounds, supertypes, operations and annotations on the objects
		// created above. Its guard flag makes a second call a no-op.
		theDiagnosticPackage.initializePackageContents();
		
		
		// Called only after both phases, so the freeze covers the complete metadata.
		theDiagnosticPackage.freeze();
		
		
		// Registration happens last, after the package is fully built and frozen. This entry is
		// what later init() calls return through the registry branch.
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/diagnostic/model/1.0.0", theDiagnosticPackage);
		return theDiagnosticPackage;
	}
	
	
	/**
	 * Returns null until createPackageContents has run. After init() it returns the same EClass on
	 * every call.
	 */
	public EClass getDiagnosticBase() {
		return diagnosticBaseEClass;
	}
	
	
	/**
	 * Position 0 is the first feature that createPackageContents adds to DiagnosticBase, feature
	 * ID 18. Every DiagnosticBase getter here relies on that call order, and a reordered create
	 * call would make these casts fail or return the wrong feature.
	 */
	public EAttribute getDiagnosticBase_Enabled() {
		return (EAttribute)diagnosticBaseEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getDiagnosticBase_MaxVisuEntries() {
		return (EAttribute)diagnosticBaseEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EAttribute getDiagnosticBase_ReqAck() {
		return (EAttribute)diagnosticBaseEClass.getEStructuralFeatures().get(2);
	}
	
	
	/**
	 * The cast to EReference holds because the fourth create call for DiagnosticBase, ID 21, is
	 * createEReference. The list mixes attributes and references, so the cast type must match the
	 * create call at each position.
	 */
	public EReference getDiagnosticBase_DiagnosticInfoDeciderConfigs() {
		return (EReference)diagnosticBaseEClass.getEStructuralFeatures().get(3);
	}
	
	
	public EAttribute getDiagnosticBase_FunctionalLocation() {
		return (EAttribute)diagnosticBaseEClass.getEStructuralFeatures().get(4);
	}
	
	
	public EAttribute getDiagnosticBase_PhysicalLocation() {
		return (EAttribute)diagnosticBaseEClass.getEStructuralFeatures().get(5);
	}
	
	
	public EReference getDiagnosticBase_SetCondition() {
		return (EReference)diagnosticBaseEClass.getEStructuralFeatures().get(6);
	}
	
	
	/**
	 * Position 7 is ID 25. Both setCondition (position 6) and diagnosticID are created as
	 * references, while the features on either side of them are attributes.
	 */
	public EReference getDiagnosticBase_DiagnosticID() {
		return (EReference)diagnosticBaseEClass.getEStructuralFeatures().get(7);
	}
	
	
	public EAttribute getDiagnosticBase_PouLogicalAddress() {
		return (EAttribute)diagnosticBaseEClass.getEStructuralFeatures().get(8);
	}
	
	
	/**
	 * Position 9 is the last of the ten DiagnosticBase features, ID 27.
	 */
	public EAttribute getDiagnosticBase_DissidentInstances() {
		return (EAttribute)diagnosticBaseEClass.getEStructuralFeatures().get(9);
	}
	
	
	public EClass getDiagnosticAspect() {
		return diagnosticAspectEClass;
	}
	
	
	/**
	 * The four DiagnosticAspect features are all references, created with IDs 11 to 14 and read
	 * here at positions 0 to 3.
	 */
	public EReference getDiagnosticAspect_DiagnosticItems() {
		return (EReference)diagnosticAspectEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EReference getDiagnosticAspect_Priorities() {
		return (EReference)diagnosticAspectEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EReference getDiagnosticAspect_Scopes() {
		return (EReference)diagnosticAspectEClass.getEStructuralFeatures().get(2);
	}
	
	
	public EReference getDiagnosticAspect_Responsibilities() {
		return (EReference)diagnosticAspectEClass.getEStructuralFeatures().get(3);
	}
	
	
	public EClass getDiagnosticType() {
		return diagnosticTypeEClass;
	}
	
	
	/**
	 * Position 0 here is feature ID 28, not 0. The class's own list leaves out the ten features it
	 * inherits from DiagnosticBase.
	 */
	public EAttribute getDiagnosticType_InterfaceModelReference() {
		return (EAttribute)diagnosticTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDiagnosticType_Variables() {
		return (EReference)diagnosticTypeEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EClass getDiagnosticItem() {
		return diagnosticItemEClass;
	}
	
	public EClass getDiagnosticInfoDeciderConfig() {
		return diagnosticInfoDeciderConfigEClass;
	}
	
	
	/**
	 * DiagnosticInfoDeciderConfig has a single own feature, ID 3, read at position 0.
	 */
	public EReference getDiagnosticInfoDeciderConfig_DiagnosticInformation() {
		return (EReference)diagnosticInfoDeciderConfigEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EClass getDiagnosticInformation() {
		return diagnosticInformationEClass;
	}
	
	
	/**
	 * DiagnosticInformation positions run 0 to 12 for IDs 19 to 31, so each position is the ID
	 * minus 19.
	 */
	public EAttribute getDiagnosticInformation_LongText() {
		return (EAttribute)diagnosticInformationEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getDiagnosticInformation_ShortText() {
		return (EAttribute)diagnosticInformationEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EReference getDiagnosticInformation_RemedyList() {
		return (EReference)diagnosticInformationEClass.getEStructuralFeatures().get(2);
	}
	
	
	/**
	 * Position 3 is ID 22. It is the first of three references (priority, responsibility, scope)
	 * that follow the remedyList reference at position 2.
	 */
	public EReference getDiagnosticInformation_Priority() {
		return (EReference)diagnosticInformationEClass.getEStructuralFeatures().get(3);
	}
	
	
	public EReference getDiagnosticInformation_Responsibility() {
		return (EReference)diagnosticInformationEClass.getEStructuralFeatures().get(4);
	}
	
	
	public EReference getDiagnosticInformation_Scope() {
		return (EReference)diagnosticInformationEClass.getEStructuralFeatures().get(5);
	}
	
	
	public EAttribute getDiagnosticInformation_Comment() {
		return (EAttribute)diagnosticInformationEClass.getEStructuralFeatures().get(6);
	}
	
	
	public EAttribute getDiagnosticInformation_MessageSSPID() {
		return (EAttribute)diagnosticInformationEClass.getEStructuralFeatures().get(7);
	}
	
	
	public EAttribute getDiagnosticInformation_MessageID() {
		return (EAttribute)diagnosticInformationEClass.getEStructuralFeatures().get(8);
	}
	
	
	public EAttribute getDiagnosticInformation_SuppressionTime() {
		return (EAttribute)diagnosticInformationEClass.getEStructuralFeatures().get(9);
	}
	
	
	/**
	 * Position 10 is ID 29. This is the composite locationInformation reference created after the
	 * four string and double attributes.
	 */
	public EReference getDiagnosticInformation_LocationInformation() {
		return (EReference)diagnosticInformationEClass.getEStructuralFeatures().get(10);
	}

	public EReference getDiagnosticInformation_InstancePath() {
		return (EReference)diagnosticInformationEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12 is ID 31, the last DiagnosticInformation feature: 19 + 12 = 31.
	 */
	public EAttribute getDiagnosticInformation_InstancePathAsString() {
		return (EAttribute)diagnosticInformationEClass.getEStructuralFeatures().get(12);
	}
	
	
	public EClass getRemedyList() {
		return remedyListEClass;
	}
	
	
	/**
	 * RemedyList's only own feature is ID 3, the remedies containment list.
	 */
	public EReference getRemedyList_Remedies() {
		return (EReference)remedyListEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EClass getCondition() {
		return conditionEClass;
	}
	
	
	/**
	 * Condition positions run 0 to 11 for IDs 3 to 14, so each position is the ID minus 3. Every
	 * Condition feature is an attribute.
	 */
	public EAttribute getCondition_ConditionType() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getCondition_ValueBoolean() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EAttribute getCondition_ValueAnalOperator() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(2);
	}
	
	
	public EAttribute getCondition_ValueAnal() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(3);
	}
	
	
	public EAttribute getCondition_RangeLowOperator() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(4);
	}
	
	
	public EAttribute getCondition_RangeLow() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(5);
	}
	
	
	public EAttribute getCondition_RangeHighOperator() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(6);
	}
	
	
	public EAttribute getCondition_RangeHigh() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(7);
	}
	
	
	/**
	 * Position 8 maps to ID 11 (8 + 3). The getter name keeps the same spelling as the attribute
	 * name registered in initializePackageContents.
	 */
	public EAttribute getCondition_HsyteresisLow() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(8);
	}
	
	
	public EAttribute getCondition_HysteresisHigh() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(9);
	}
	
	
	public EAttribute getCondition_HysteresisSetOrReset() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(10);
	}
	
	
	/**
	 * Position 11, ID 14, is the final Condition attribute, typed as an interface-model ELink.
	 */
	public EAttribute getCondition_VariableLogicalAddress() {
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(11);
	}
	
	
	/**
	 * PriorityListItem, ScopeListItem and ResponsibilityListItem have no own features. Their name
	 * and number are reached through the PSRListItem getters.
	 */
	public EClass getPriorityListItem() {
		return priorityListItemEClass;
	}
	
	
	public EClass getScopeListItem() {
		return scopeListItemEClass;
	}
	
	
	public EClass getResponsibilityListItem() {
		return responsibilityListItemEClass;
	}
	
	 
	public EClass getRemedy() {
		return remedyEClass;
	}
	
	
	/**
	 * Remedy has no supertype, so its feature IDs and positions coincide: 0 for text, then 1 to 3
	 * for the three references.
	 */
	public EAttribute getRemedy_Text() {
		return (EAttribute)remedyEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EReference getRemedy_Responsibility() {
		return (EReference)remedyEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EReference getRemedy_Scope() {
		return (EReference)remedyEClass.getEStructuralFeatures().get(2);
	}
	
	
	public EReference getRemedy_Location() {
		return (EReference)remedyEClass.getEStructuralFeatures().get(3);
	}
	
	
	public EClass getDiagnosticEventLogEntry() {
		return diagnosticEventLogEntryEClass;
	}
	
	
	/**
	 * DiagnosticEventLogEntry features also start at ID 0 with no supertype. Positions 0 to 4
	 * equal their IDs.
	 */
	public EAttribute getDiagnosticEventLogEntry_TimeStamp() {
		return (EAttribute)diagnosticEventLogEntryEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getDiagnosticEventLogEntry_Priority() {
		return (EAttribute)diagnosticEventLogEntryEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EAttribute getDiagnosticEventLogEntry_Scope() {
		return (EAttribute)diagnosticEventLogEntryEClass.getEStructuralFeatures().get(2);
	}
	
	
	public EAttribute getDiagnosticEventLogEntry_Description() {
		return (EAttribute)diagnosticEventLogEntryEClass.getEStructuralFeatures().get(3);
	}
	
	
	public EAttribute getDiagnosticEventLogEntry_Location() {
		return (EAttribute)diagnosticEventLogEntryEClass.getEStructuralFeatures().get(4);
	}
	
	
	public EClass getLocationInformation() {
		return locationInformationEClass;
	}
	
	
	/**
	 * LocationInformation positions 0 to 6 equal feature IDs 0 to 6, since no supertype is added
	 * for it.
	 */
	public EAttribute getLocationInformation_PhysicalLocation() {
		return (EAttribute)locationInformationEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getLocationInformation_EquipmentID() {
		return (EAttribute)locationInformationEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EAttribute getLocationInformation_Device() {
		return (EAttribute)locationInformationEClass.getEStructuralFeatures().get(2);
	}
	
	
	public EAttribute getLocationInformation_LocationDescription() {
		return (EAttribute)locationInformationEClass.getEStructuralFeatures().get(3);
	}
	
	
	public EAttribute getLocationInformation_LocationInformationType() {
		return (EAttribute)locationInformationEClass.getEStructuralFeatures().get(4);
	}
	
	
	public EAttribute getLocationInformation_SecondaryVar() {
		return (EAttribute)locationInformationEClass.getEStructuralFeatures().get(5);
	}
	
	
	public EAttribute getLocationInformation_MappedVar() {
		return (EAttribute)locationInformationEClass.getEStructuralFeatures().get(6);
	}
	
	
	public EClass getDiagnosticID() {
		return diagnosticIDEClass;
	}
	
	
	/**
	 * DiagnosticID has three attributes at IDs 0 to 2, matching positions 0 to 2.
	 */
	public EAttribute getDiagnosticID_KindPart() {
		return (EAttribute)diagnosticIDEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getDiagnosticID_ClassPart() {
		return (EAttribute)diagnosticIDEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EAttribute getDiagnosticID_NumberPart() {
		return (EAttribute)diagnosticIDEClass.getEStructuralFeatures().get(2);
	}
	
	
	public EClass getPSRListItem() {
		return psrListItemEClass;
	}
	
	
	/**
	 * Position 0 is ID 3, after the features PSRListItem inherits from PBaseObject. The three list
	 * item subclasses reuse this same feature.
	 */
	public EAttribute getPSRListItem_Name() {
		return (EAttribute)psrListItemEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getPSRListItem_Number() {
		return (EAttribute)psrListItemEClass.getEStructuralFeatures().get(1);
	}
	
	
	/**
	 * The Responsibility enum has classifier ID 16; its literals are added in
	 * initializePackageContents.
	 */
	public EEnum getResponsibility() {
		return responsibilityEEnum;
	}
	
	
	public EEnum getScope() {
		return scopeEEnum;
	}
	
	
	public EEnum getPriority() {
		return priorityEEnum;
	}
	
	
	/**
	 * The ConditionType enum, ID 19, is the type of Condition's conditionType attribute.
	 */
	public EEnum getConditionType() {
		return conditionTypeEEnum;
	}
	
	
	public EEnum getOperator() {
		return operatorEEnum;
	}
	
	
	public EClass getDiagnosticVariable() {
		return diagnosticVariableEClass;
	}
	
	
	/**
	 * Position 0 is ID 19. IDs 0 to 18 are inherited from PBaseObject and IMVariableType, which
	 * precede the class's own features.
	 */
	public EAttribute getDiagnosticVariable_Name() {
		return (EAttribute)diagnosticVariableEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getDiagnosticVariable_Type() {
		return (EAttribute)diagnosticVariableEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EClass getDiagnosticPOU() {
		return diagnosticPOUEClass;
	}
	
	
	/**
	 * The only own feature of DiagnosticPOU, ID 3. Its five subclasses inherit it and add nothing.
	 */
	public EAttribute getDiagnosticPOU_Source() {
		return (EAttribute)diagnosticPOUEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EClass getDiagnosticCallPOU() {
		return diagnosticCallPOUEClass;
	}
	
	
	public EClass getDiagnosticFunctionPOU() {
		return diagnosticFunctionPOUEClass;
	}
	
	
	public EClass getDiagnosticResetCallPOU() {
		return diagnosticResetCallPOUEClass;
	}
	
	
	public EClass getDiagnosticResetFunctionPOU() {
		return diagnosticResetFunctionPOUEClass;
	}
	
	
	public EClass getSummaryDiagnosticPOU() {
		return summaryDiagnosticPOUEClass;
	}
	
	
	public EClass getSummaryDiagnostic() {
		return summaryDiagnosticEClass;
	}
	
	
	/**
	 * Position 0 is ID 28, the first feature after the 28 that SummaryDiagnostic inherits from
	 * DiagnosticBase.
	 */
	public EReference getSummaryDiagnostic_SummaryDiagnosticPOU() {
		return (EReference)summaryDiagnosticEClass.getEStructuralFeatures().get(0);
	}
	
	
	/**
	 * The constructor passes DiagnosticFactory.eINSTANCE to the superclass, and this returns that
	 * instance cast back to its own type.
	 */
	public DiagnosticFactory getDiagnosticFactory() {
		return (DiagnosticFactory)getEFactoryInstance();
	}
	
	/**
	 * Instance flag that makes createPackageContents run its body once per package object.
	 */
	private boolean isCreated = false;
	
	
	public void createPackageContents() {
		// Returning early on a repeat call keeps existing EClass objects in place. A second pass
		// would create new ones and leave references built on the first set dangling.
		if (isCreated) return;
		isCreated = true;
		
		// Create classes and their features
		diagnosticBaseEClass = createEClass(0);
		// The number is the feature ID, which counts features inherited through supertypes. The
		// getters use the position in this class's own list instead. For example, ID 18 becomes
		// position 0 and ID 27 becomes position 9.
		createEAttribute(diagnosticBaseEClass, 18);
		// Each call appends to the class's own list, so this is position 1, read by
		// getDiagnosticBase_MaxVisuEntries.
		createEAttribute(diagnosticBaseEClass, 19);
		createEAttribute(diagnosticBaseEClass, 20);
		// A reference sits at position 3 among attributes. The matching getter casts to
		// EReference, so swapping this for createEAttribute would break it.
		createEReference(diagnosticBaseEClass, 21);
		createEAttribute(diagnosticBaseEClass, 22);
		createEAttribute(diagnosticBaseEClass, 23);
		createEReference(diagnosticBaseEClass, 24);
		createEReference(diagnosticBaseEClass, 25);
		createEAttribute(diagnosticBaseEClass, 26);
		createEAttribute(diagnosticBaseEClass, 27);

		// DiagnosticAspect's own features start at ID 11, after those inherited from its framework
		// supertype.
		diagnosticAspectEClass = createEClass(1);
		createEReference(diagnosticAspectEClass, 11);
		createEReference(diagnosticAspectEClass, 12);
		createEReference(diagnosticAspectEClass, 13);
		createEReference(diagnosticAspectEClass, 14);

		// ID 28 follows DiagnosticBase's last feature, 27, because DiagnosticType extends
		// DiagnosticBase.
		diagnosticTypeEClass = createEClass(2);
		createEAttribute(diagnosticTypeEClass, 28);
		createEReference(diagnosticTypeEClass, 29);

		// There is no create call for features here. DiagnosticItem adds none, so its own list
		// stays empty.
		diagnosticItemEClass = createEClass(3);

		// ID 3 is the same offset used for the other classes whose only supertype is PBaseObject:
		// RemedyList, Condition, PSRListItem and DiagnosticPOU.
		diagnosticInfoDeciderConfigEClass = createEClass(4);
		createEReference(diagnosticInfoDeciderConfigEClass, 3);

		// ID 19 reflects the features inherited from both PBaseObject and IMVariable. The thirteen
		// calls below fill IDs 19 to 31 in the order that the getters' positions 0 to 12 expect.
		diagnosticInformationEClass = createEClass(5);
		createEAttribute(diagnosticInformationEClass, 19);
		createEAttribute(diagnosticInformationEClass, 20);
		createEReference(diagnosticInformationEClass, 21);
		createEReference(diagnosticInformationEClass, 22);
		createEReference(diagnosticInformationEClass, 23);
		createEReference(diagnosticInformationEClass, 24);
		createEAttribute(diagnosticInformationEClass, 25);
		createEAttribute(diagnosticInformationEClass, 26);
		createEAttribute(diagnosticInformationEClass, 27);
		createEAttribute(diagnosticInformationEClass, 28);
		createEReference(diagnosticInformationEClass, 29);
		createEReference(diagnosticInformationEClass, 30);
		createEAttribute(diagnosticInformationEClass, 31);

		// RemedyList holds a single containment reference, ID 3.
		remedyListEClass = createEClass(6);
		createEReference(remedyListEClass, 3);

		// Twelve attribute calls follow with IDs 3 to 14. Inserting one in the middle would shift
		// every later Condition getter position by one.
		conditionEClass = createEClass(7);
		createEAttribute(conditionEClass, 3);
		createEAttribute(conditionEClass, 4);
		createEAttribute(conditionEClass, 5);
		createEAttribute(conditionEClass, 6);
		createEAttribute(conditionEClass, 7);
		createEAttribute(conditionEClass, 8);
		createEAttribute(conditionEClass, 9);
		createEAttribute(conditionEClass, 10);
		createEAttribute(conditionEClass, 11);
		createEAttribute(conditionEClass, 12);
		createEAttribute(conditionEClass, 13);
		createEAttribute(conditionEClass, 14);

		// These three classes get no feature calls; their data comes from the PSRListItem
		// supertype assigned later.
		priorityListItemEClass = createEClass(8);

		scopeListItemEClass = createEClass(9);
		
		responsibilityListItemEClass = createEClass(10);

		// Remedy is given no supertype, so numbering restarts at 0.
		remedyEClass = createEClass(11);
		createEAttribute(remedyEClass, 0);
		createEReference(remedyEClass, 1);
		createEReference(remedyEClass, 2);
		createEReference(remedyEClass, 3);
		
		// DiagnosticEventLogEntry features are IDs 0 to 4: timestamp, priority, scope, description
		// and location.
		diagnosticEventLogEntryEClass = createEClass(12);
		createEAttribute(diagnosticEventLogEntryEClass, 0);
		createEAttribute(diagnosticEventLogEntryEClass, 1);
		createEAttribute(diagnosticEventLogEntryEClass, 2);
		createEAttribute(diagnosticEventLogEntryEClass, 3);
		createEAttribute(diagnosticEventLogEntryEClass, 4);

		// LocationInformation has seven attributes, IDs 0 to 6. Positions 5 and 6 are ELink
		// values, the rest are strings or an int.
		locationInformationEClass = createEClass(13);
		createEAttribute(locationInformationEClass, 0);
		createEAttribute(locationInformationEClass, 1);
		createEAttribute(locationInformationEClass, 2);
		createEAttribute(locationInformationEClass, 3);
		createEAttribute(locationInformationEClass, 4);
		createEAttribute(locationInformationEClass, 5);
		createEAttribute(locationInformationEClass, 6);

		// DiagnosticID features are IDs 0 to 2 for kindPart, classPart and numberPart.
		diagnosticIDEClass = createEClass(14);
		createEAttribute(diagnosticIDEClass, 0);
		createEAttribute(diagnosticIDEClass, 1);
		createEAttribute(diagnosticIDEClass, 2);

		// PSRListItem's name and number are IDs 3 and 4, read at positions 0 and 1.
		psrListItemEClass = createEClass(15);
		createEAttribute(psrListItemEClass, 3);
		createEAttribute(psrListItemEClass, 4);

		// Create enums
		responsibilityEEnum = createEEnum(16);
		// Enum IDs continue the classifier sequence at 17 to 20. Classifier IDs and feature IDs
		// are separate numberings.
		scopeEEnum = createEEnum(17);
		priorityEEnum = createEEnum(18);
		conditionTypeEEnum = createEEnum(19);
		operatorEEnum = createEEnum(20);

		// These classes are created after the enums, so their ids go on from 21.
		diagnosticVariableEClass = createEClass(21);
		// IDs 19 and 20 follow the features inherited from PBaseObject and IMVariableType.
		createEAttribute(diagnosticVariableEClass, 19);
		createEAttribute(diagnosticVariableEClass, 20);

		// DiagnosticPOU's only attribute, source, is ID 3.
		diagnosticPOUEClass = createEClass(22);
		createEAttribute(diagnosticPOUEClass, 3);

		// The five POU subclasses, IDs 23 to 27, declare no features.
		diagnosticCallPOUEClass = createEClass(23);

		diagnosticFunctionPOUEClass = createEClass(24);

		diagnosticResetCallPOUEClass = createEClass(25);

		diagnosticResetFunctionPOUEClass = createEClass(26);

		summaryDiagnosticPOUEClass = createEClass(27);

		// Classifier ID 28 and feature ID 28 on the next line come from different numberings. The
		// feature follows DiagnosticBase's 28 inherited features, IDs 0 to 27.
		summaryDiagnosticEClass = createEClass(28);
		createEReference(summaryDiagnosticEClass, 28);
	}
	
	
	/**
	 * Instance flag that makes initializePackageContents run its body once per package object.
	 */
	private boolean isInitialized = false;
	
	
	public void initializePackageContents() {
		// A second pass would add duplicate supertypes, operations and enum literals to the same
		// objects, so repeat calls return here.
		if (isInitialized) return;
		isInitialized = true;
		
		// Initialize package
		setName("model");
		// The name, prefix and namespace URI set here are the ones used for registry lookup and
		// serialization.
		setNsPrefix("com.dravera.pas.diagnostic.model");
		setNsURI("http://www.dravera.com/pas/diagnostic/model/1.0.0");
		
		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		// These lookups cast the registry result directly. A dependent package that is not yet
		// registered yields null and fails at the first supertype call below, which is why init()
		// loads them first.
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		
		// Add supertypes to classes
		diagnosticBaseEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		// Supertype order decides the order of inherited features. The feature IDs hard-coded in
		// createPackageContents assume PVersionObject first and IMAbstractExecution second.
		diagnosticBaseEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
		diagnosticAspectEClass.getESuperTypes().add(theFrameworkPackage.getAspect());
		// DiagnosticType inherits all ten DiagnosticBase features. DiagnosticItem then inherits
		// them through DiagnosticType.
		diagnosticTypeEClass.getESuperTypes().add(this.getDiagnosticBase());
		diagnosticItemEClass.getESuperTypes().add(this.getDiagnosticType());
		
		// PBaseObject is the sole or first supertype of most classes here, giving their own
		// features the starting ID 3 (or 19 with a second supertype).
		diagnosticInfoDeciderConfigEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		diagnosticInformationEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		// IMVariable is the second supertype. Its features come after PBaseObject's, which puts
		// DiagnosticInformation's own features at 19.
		diagnosticInformationEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		remedyListEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		conditionEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		// The three list item classes share PSRListItem as supertype, so a reference typed
		// PSRListItem accepts any of them.
		priorityListItemEClass.getESuperTypes().add(this.getPSRListItem());
		scopeListItemEClass.getESuperTypes().add(this.getPSRListItem());
		responsibilityListItemEClass.getESuperTypes().add(this.getPSRListItem());
		psrListItemEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		diagnosticVariableEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		// IMVariableType is the second supertype, placed after PBaseObject.
		diagnosticVariableEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariableType());
		diagnosticPOUEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		// Each of the five POU classes has DiagnosticPOU as its only supertype and inherits its
		// source attribute.
		diagnosticCallPOUEClass.getESuperTypes().add(this.getDiagnosticPOU());
		diagnosticFunctionPOUEClass.getESuperTypes().add(this.getDiagnosticPOU());
		diagnosticResetCallPOUEClass.getESuperTypes().add(this.getDiagnosticPOU());
		diagnosticResetFunctionPOUEClass.getESuperTypes().add(this.getDiagnosticPOU());
		summaryDiagnosticPOUEClass.getESuperTypes().add(this.getDiagnosticPOU());
		// SummaryDiagnostic is a direct subtype of DiagnosticBase, alongside DiagnosticType.
		summaryDiagnosticEClass.getESuperTypes().add(this.getDiagnosticBase());

		// Initialize classes and features; add operations and parameters
		initEClass(diagnosticBaseEClass, DiagnosticBase.class, "DiagnosticBase", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// After the name come the default literal and the lower and upper bounds. A null default
		// with bounds 0 and 1 makes this an optional single boolean. The class set up just above
		// is abstract, so only its subtypes can be instantiated.
		initEAttribute(getDiagnosticBase_Enabled(), ecorePackage.getEBoolean(), "enabled", null, 0, 1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticBase_MaxVisuEntries(), ecorePackage.getEInt(), "maxVisuEntries", null, 0, 1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticBase_ReqAck(), ecorePackage.getEBoolean(), "reqAck", null, 0, 1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 makes the list unbounded. IS_COMPOSITE makes it containment, so each
		// config object belongs to one DiagnosticBase, and adding it to another container moves it
		// there.
		initEReference(getDiagnosticBase_DiagnosticInfoDeciderConfigs(), this.getDiagnosticInfoDeciderConfig(), null, "diagnosticInfoDeciderConfigs", null, 0, -1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticBase_FunctionalLocation(), ecorePackage.getEString(), "functionalLocation", null, 0, 1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticBase_PhysicalLocation(), ecorePackage.getEString(), "physicalLocation", null, 0, 1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagnosticBase_SetCondition(), this.getCondition(), null, "setCondition", null, 0, 1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagnosticBase_DiagnosticID(), this.getDiagnosticID(), null, "diagnosticID", null, 0, 1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The type comes from the interface-model package's ELink data type, not from Ecore, so
		// values are converted by that package's factory.
		initEAttribute(getDiagnosticBase_PouLogicalAddress(), theInterfaceModelPackage.getELink(), "pouLogicalAddress", null, 0, 1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A many-valued ELink attribute. The empty default literal applies per value, and the list
		// starts empty.
		initEAttribute(getDiagnosticBase_DissidentInstances(), theInterfaceModelPackage.getELink(), "dissidentInstances", "", 0, -1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// Operations without parameters that return a LocationInformation and a
		// DiagnosticInformation, with multiplicity 0 to 1. Their bodies are supplied by the
		// implementing class, not by this metadata.
		addEOperation(diagnosticBaseEClass, this.getLocationInformation(), "getLocationInformationForType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEOperation(diagnosticBaseEClass, this.getDiagnosticInformation(), "getDiagnosticInformationForType", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		initEClass(diagnosticAspectEClass, DiagnosticAspect.class, "DiagnosticAspect", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDiagnosticAspect_DiagnosticItems(), this.getDiagnosticItem(), null, "diagnosticItems", null, 0, -1, DiagnosticAspect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The priorities, scopes and responsibilities lists are all typed by the common
		// PSRListItem. The metadata therefore does not restrict which of the three subclasses goes
		// in which list.
		initEReference(getDiagnosticAspect_Priorities(), this.getPSRListItem(), null, "priorities", null, 0, -1, DiagnosticAspect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagnosticAspect_Scopes(), this.getPSRListItem(), null, "scopes", null, 0, -1, DiagnosticAspect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagnosticAspect_Responsibilities(), this.getPSRListItem(), null, "responsibilities", null, 0, -1, DiagnosticAspect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// A null return type declares a void operation. Each of the three modify operations takes
		// an old and a new PSRListItem, both optional.
		EOperation op = addEOperation(diagnosticAspectEClass, null, "scopeModifyOperation", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPSRListItem(), "oldScope", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPSRListItem(), "newScope", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		op = addEOperation(diagnosticAspectEClass, null, "responsibilityModifyOperation", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPSRListItem(), "oldResponsibility", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPSRListItem(), "newResponsibility", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		op = addEOperation(diagnosticAspectEClass, null, "priorityModifyOperation", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPSRListItem(), "oldPriority", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPSRListItem(), "newPriority", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(diagnosticTypeEClass, DiagnosticType.class, "DiagnosticType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An int attribute with no default literal, so it falls back to the Java default for the
		// instance class.
		initEAttribute(getDiagnosticType_InterfaceModelReference(), ecorePackage.getEInt(), "interfaceModelReference", null, 0, 1, DiagnosticType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Variables are contained, so a DiagnosticVariable belongs to exactly one DiagnosticType
		// at a time.
		initEReference(getDiagnosticType_Variables(), this.getDiagnosticVariable(), null, "variables", null, 0, -1, DiagnosticType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagnosticItemEClass, DiagnosticItem.class, "DiagnosticItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		
		initEClass(diagnosticInfoDeciderConfigEClass, DiagnosticInfoDeciderConfig.class, "DiagnosticInfoDeciderConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each decider config owns at most one DiagnosticInformation, by containment.
		initEReference(getDiagnosticInfoDeciderConfig_DiagnosticInformation(), this.getDiagnosticInformation(), null, "diagnosticInformation", null, 0, 1, DiagnosticInfoDeciderConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagnosticInformationEClass, DiagnosticInformation.class, "DiagnosticInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDiagnosticInformation_LongText(), ecorePackage.getEString(), "longText", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticInformation_ShortText(), ecorePackage.getEString(), "shortText", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1 makes remedyList required. Validation reports a DiagnosticInformation
		// without one, and the list is owned by containment.
		initEReference(getDiagnosticInformation_RemedyList(), this.getRemedyList(), null, "remedyList", null, 1, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Priority, responsibility and scope are contained here. A PSRListItem assigned to one of
		// them is moved out of any list that held it, such as an aspect's priorities.
		initEReference(getDiagnosticInformation_Priority(), this.getPSRListItem(), null, "priority", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagnosticInformation_Responsibility(), this.getPSRListItem(), null, "responsibility", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagnosticInformation_Scope(), this.getPSRListItem(), null, "scope", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The comment, messageSSPID and messageID strings default to the empty string rather than
		// null.
		initEAttribute(getDiagnosticInformation_Comment(), ecorePackage.getEString(), "comment", "", 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticInformation_MessageSSPID(), ecorePackage.getEString(), "messageSSPID", "", 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticInformation_MessageID(), ecorePackage.getEString(), "messageID", "", 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// suppressionTime is a double with no default literal.
		initEAttribute(getDiagnosticInformation_SuppressionTime(), theEcorePackage.getEDouble(), "suppressionTime", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagnosticInformation_LocationInformation(), this.getLocationInformation(), null, "locationInformation", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This reference is not containment and resolves proxies. The IMInterface objects stay
		// owned elsewhere and may live in another resource.
		initEReference(getDiagnosticInformation_InstancePath(), theInterfaceModelPackage.getIMInterface(), null, "instancePath", null, 0, -1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A plain string kept alongside the instancePath reference list; nothing in this metadata
		// derives one from the other.
		initEAttribute(getDiagnosticInformation_InstancePathAsString(), ecorePackage.getEString(), "instancePathAsString", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(remedyListEClass, RemedyList.class, "RemedyList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The remedies list is unbounded and contained, so each Remedy belongs to one RemedyList.
		initEReference(getRemedyList_Remedies(), this.getRemedy(), null, "remedies", null, 0, -1, RemedyList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(conditionEClass, Condition.class, "Condition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The attribute is typed by this package's own ConditionType enum, which is why enums are
		// created before initialization runs.
		initEAttribute(getCondition_ConditionType(), this.getConditionType(), "conditionType", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCondition_ValueBoolean(), theEcorePackage.getEInt(), "valueBoolean", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCondition_ValueAnalOperator(), theEcorePackage.getEString(), "valueAnalOperator", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The BigDecimal attributes here default to the literal "0.0", which the Ecore factory
		// converts when an instance reads an unset value.
		initEAttribute(getCondition_ValueAnal(), theEcorePackage.getEBigDecimal(), "valueAnal", "0.0", 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCondition_RangeLowOperator(), theEcorePackage.getEString(), "rangeLowOperator", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCondition_RangeLow(), theEcorePackage.getEBigDecimal(), "rangeLow", "0.0", 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCondition_RangeHighOperator(), theEcorePackage.getEString(), "rangeHighOperator", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCondition_RangeHigh(), theEcorePackage.getEBigDecimal(), "rangeHigh", "0.0", 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCondition_HsyteresisLow(), theEcorePackage.getEBigDecimal(), "hsyteresisLow", "0.0", 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCondition_HysteresisHigh(), theEcorePackage.getEBigDecimal(), "hysteresisHigh", "0.0", 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// hysteresisSetOrReset is a boolean with no default literal.
		initEAttribute(getCondition_HysteresisSetOrReset(), theEcorePackage.getEBoolean(), "hysteresisSetOrReset", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCondition_VariableLogicalAddress(), theInterfaceModelPackage.getELink(), "variableLogicalAddress", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The three list item classes are concrete and add only their type identity over
		// PSRListItem.
		initEClass(priorityListItemEClass, PriorityListItem.class, "PriorityListItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		
		initEClass(scopeListItemEClass, ScopeListItem.class, "ScopeListItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		
		initEClass(responsibilityListItemEClass, ResponsibilityListItem.class, "ResponsibilityListItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		
		initEClass(remedyEClass, Remedy.class, "Remedy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRemedy_Text(), ecorePackage.getEString(), "text", null, 0, 1, Remedy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the composite priority, responsibility and scope of DiagnosticInformation, these
		// two are plain references with proxy resolution. A Remedy points at an item without
		// owning it.
		initEReference(getRemedy_Responsibility(), this.getPSRListItem(), null, "responsibility", null, 0, 1, Remedy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRemedy_Scope(), this.getPSRListItem(), null, "scope", null, 0, 1, Remedy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// location is a containment reference, so each Remedy owns its own LocationInformation.
		initEReference(getRemedy_Location(), this.getLocationInformation(), null, "location", null, 0, 1, Remedy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(diagnosticEventLogEntryEClass, DiagnosticEventLogEntry.class, "DiagnosticEventLogEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// timeStamp uses Ecore's EDate type; the other four entry attributes are strings.
		initEAttribute(getDiagnosticEventLogEntry_TimeStamp(), ecorePackage.getEDate(), "timeStamp", null, 0, 1, DiagnosticEventLogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticEventLogEntry_Priority(), theEcorePackage.getEString(), "priority", null, 0, 1, DiagnosticEventLogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticEventLogEntry_Scope(), theEcorePackage.getEString(), "scope", null, 0, 1, DiagnosticEventLogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticEventLogEntry_Description(), theEcorePackage.getEString(), "description", null, 0, 1, DiagnosticEventLogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticEventLogEntry_Location(), theEcorePackage.getEString(), "location", null, 0, 1, DiagnosticEventLogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(locationInformationEClass, LocationInformation.class, "LocationInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLocationInformation_PhysicalLocation(), theEcorePackage.getEString(), "physicalLocation", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocationInformation_EquipmentID(), theEcorePackage.getEString(), "equipmentID", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocationInformation_Device(), theEcorePackage.getEString(), "device", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocationInformation_LocationDescription(), theEcorePackage.getEString(), "locationDescription", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// locationInformationType is an int, with no enum attached in this metadata.
		initEAttribute(getLocationInformation_LocationInformationType(), theEcorePackage.getEInt(), "locationInformationType", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);		
		initEAttribute(getLocationInformation_SecondaryVar(), theInterfaceModelPackage.getELink(), "secondaryVar", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocationInformation_MappedVar(), theInterfaceModelPackage.getELink(), "mappedVar", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// Two string-returning operations with no parameters, declared on LocationInformation.
		addEOperation(locationInformationEClass, theEcorePackage.getEString(), "getSecondaryVariableString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEOperation(locationInformationEClass, theEcorePackage.getEString(), "getMappedVariableString", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		initEClass(diagnosticIDEClass, DiagnosticID.class, "DiagnosticID", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// kindPart is a char attribute whose default literal is "'C'", converted by the Ecore
		// factory's char conversion.
		initEAttribute(getDiagnosticID_KindPart(), theEcorePackage.getEChar(), "kindPart", "'C'", 0, 1, DiagnosticID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticID_ClassPart(), theEcorePackage.getEString(), "classPart", null, 0, 1, DiagnosticID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticID_NumberPart(), theEcorePackage.getEString(), "numberPart", null, 0, 1, DiagnosticID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(psrListItemEClass, PSRListItem.class, "PSRListItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name defaults to the empty string and number has no default literal. Both are inherited
		// by the three list item classes.
		initEAttribute(getPSRListItem_Name(), theEcorePackage.getEString(), "name", "", 0, 1, PSRListItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPSRListItem_Number(), theEcorePackage.getEInt(), "number", null, 0, 1, PSRListItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagnosticVariableEClass, DiagnosticVariable.class, "DiagnosticVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDiagnosticVariable_Name(), theEcorePackage.getEString(), "name", null, 0, 1, DiagnosticVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticVariable_Type(), theEcorePackage.getEString(), "type", null, 0, 1, DiagnosticVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagnosticPOUEClass, DiagnosticPOU.class, "DiagnosticPOU", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// source is a byte array with no default, held on DiagnosticPOU and all its subclasses.
		initEAttribute(getDiagnosticPOU_Source(), theEcorePackage.getEByteArray(), "source", null, 0, 1, DiagnosticPOU.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagnosticCallPOUEClass, DiagnosticCallPOU.class, "DiagnosticCallPOU", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(diagnosticFunctionPOUEClass, DiagnosticFunctionPOU.class, "DiagnosticFunctionPOU", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(diagnosticResetCallPOUEClass, DiagnosticResetCallPOU.class, "DiagnosticResetCallPOU", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(diagnosticResetFunctionPOUEClass, DiagnosticResetFunctionPOU.class, "DiagnosticResetFunctionPOU", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(summaryDiagnosticPOUEClass, SummaryDiagnosticPOU.class, "SummaryDiagnosticPOU", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(summaryDiagnosticEClass, SummaryDiagnostic.class, "SummaryDiagnostic", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A single optional containment reference, so a SummaryDiagnostic owns at most one
		// SummaryDiagnosticPOU.
		initEReference(getSummaryDiagnostic_SummaryDiagnosticPOU(), this.getSummaryDiagnosticPOU(), null, "summaryDiagnosticPOU", null, 0, 1, SummaryDiagnostic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(responsibilityEEnum, Responsibility.class, "Responsibility");
		// Literals are appended in call order, which sets their order in the EEnum's literal list.
		addEEnumLiteral(responsibilityEEnum, Responsibility.SAFETY_DEVICE);
		addEEnumLiteral(responsibilityEEnum, Responsibility.PERIPHERY);
		addEEnumLiteral(responsibilityEEnum, Responsibility.DEVICE_MALFUNCTION);
		addEEnumLiteral(responsibilityEEnum, Responsibility.PROJECT_CONFIGURATION);
		addEEnumLiteral(responsibilityEEnum, Responsibility.BUS);
		addEEnumLiteral(responsibilityEEnum, Responsibility.SEQUENCE);
		
		// Scope gets three literals, in the order process, program, system.
		initEEnum(scopeEEnum, Scope.class, "Scope");
		addEEnumLiteral(scopeEEnum, Scope.PROCESS_LITERAL);
		addEEnumLiteral(scopeEEnum, Scope.PROGRAM_LITERAL);
		addEEnumLiteral(scopeEEnum, Scope.SYSTEM_LITERAL);
		
		// Priority gets three literals, in the order error, warning, status.
		initEEnum(priorityEEnum, Priority.class, "Priority");
		addEEnumLiteral(priorityEEnum, Priority.ERROR_LITERAL);
		addEEnumLiteral(priorityEEnum, Priority.WARNING_LITERAL);
		addEEnumLiteral(priorityEEnum, Priority.STATUS_LITERAL);
		
		// ConditionType gets four literals, in the order value, range, hysteresis, expression.
		initEEnum(conditionTypeEEnum, ConditionType.class, "ConditionType");
		addEEnumLiteral(conditionTypeEEnum, ConditionType.VALUE);
		addEEnumLiteral(conditionTypeEEnum, ConditionType.RANGE);
		addEEnumLiteral(conditionTypeEEnum, ConditionType.HYSTERESIS);
		addEEnumLiteral(conditionTypeEEnum, ConditionType.EXPRESION);
		
		initEEnum(operatorEEnum, OperatorEnum.class, "Operator");

		// Create resource
		createResource("http://www.dravera.com/pas/diagnostic/model/1.0.0");

		// Create annotations
		createTeneoAnnotations();
	}

	protected void createTeneoAnnotations() {		
		// One source string is shared by all four annotations, so each lands under the same
		// annotation source on its feature.
		String source = "teneo.jpa";		
		// The string array holds alternating keys and values. Here it is one pair, giving the
		// annotation's details map a single "appinfo" entry.
		addAnnotation
		  (getDiagnosticBase_FunctionalLocation(), 
		   source, 
		   new String[] {
			 "appinfo", "@Column(length=4000)"
		   });		
		addAnnotation
		  (getDiagnosticBase_PhysicalLocation(), 
		   source, 
		   new String[] {
			 "appinfo", "@Column(length=4000)"
		   });		
		// The same column-length hint is applied to DiagnosticInformation's long and short texts
		// as to DiagnosticBase's two location strings.
		addAnnotation
		  (getDiagnosticInformation_LongText(), 
		   source, 
		   new String[] {
			 "appinfo", "@Column(length=4000)"
		   });		
		addAnnotation
		  (getDiagnosticInformation_ShortText(), 
		   source, 
		   new String[] {
			 "appinfo", "@Column(length=4000)"
		   });
	}

}
