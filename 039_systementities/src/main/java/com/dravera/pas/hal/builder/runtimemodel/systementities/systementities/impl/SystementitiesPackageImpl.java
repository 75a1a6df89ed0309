/*
 * Builds and registers the Ecore metamodel for the HAL system entities: nine classes, three enums,
 * their features, supertypes taken from other packages, and a nested quality-of-data sub-package.
 * init is the entry point. It creates one instance, forces the dependency packages to load, and
 * runs createPackageContents, which allocates classifiers and features by ID, before
 * initializePackageContents, which names, types and links them. It then freezes the package and
 * registers it under its namespace URI. The getters read the fields and feature lists that this
 * sequence fills, so on an instance whose contents were never created they return null or throw.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ExtensionType;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSourceLoader;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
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
 * Instances come only from init, because the constructor is private. The two instance flags make
 * each content-building step run at most once per instance.
 */
public class SystementitiesPackageImpl extends EPackageImpl implements SystementitiesPackage {

	/**
	 * Classifier handles start as null and are assigned in createPackageContents. Each class-level
	 * getter below returns one of these fields as is.
	 */
	private EClass halGatewayEntityEClass = null;

	private EClass halRuntimeEntityEClass = null;

	private EClass halPouSourceLoaderEClass = null;

	private EClass halPouSourceEClass = null;

	private EClass pouProtectionPropertyEClass = null;

	private EClass halTaskEClass = null;

	private EClass halDeploymentInformationEClass = null;

	private EClass halExtensionInformationEClass = null;

	/**
	 * Describes PLCResource, a type from the deployment logic package. It gets no features here;
	 * it exists so that HalRuntimeEntity's Resource reference has a target type.
	 */
	private EClass plcResourceEClass = null;

	/**
	 * Enum classifiers get IDs 9 to 11, continuing after the nine class IDs 0 to 8.
	 */
	private EEnum pouLanguageEEnum = null;

	private EEnum protectionStatusEEnum = null;

	private EEnum extensionTypeEEnum = null;

	/**
	 * This flag is static, so it is shared by every instance. Once set, init skips building and
	 * returns whatever the registry holds for the namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Guard flags for createPackageContents and initializePackageContents, so a second call on the
	 * same instance returns without adding duplicate classifiers or features.
	 */
	private boolean isCreated = false;

	private boolean isInitialized = false;

	/**
	 * The namespace URI and the factory singleton are handed to the EPackageImpl base, which
	 * getSystementitiesFactory later reads back.
	 */
	private SystementitiesPackageImpl() {
		super("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0.0", SystementitiesFactory.eINSTANCE);
	}

	public static SystementitiesPackage init() {

		// Every call after the first takes this branch and returns the registry entry rather than
		// a field, so the result is whatever is registered under the URI at that moment.
		if (isInited) {
			return (SystementitiesPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0.0");
		}

		// A registered object is reused only if it is already this implementation class. Anything
		// else under the URI gets a new instance, which replaces it in the registry at the end.
		Object registeredSystementitiesPackage = EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0.0");
		SystementitiesPackageImpl theSystementitiesPackage = registeredSystementitiesPackage instanceof SystementitiesPackageImpl
				? (SystementitiesPackageImpl) registeredSystementitiesPackage
				: new SystementitiesPackageImpl();

		// Set before the dependency packages are touched, so a nested call to init made while they
		// load takes the early return instead of building a second instance.
		isInited = true;

		// Calling eClass on each eINSTANCE forces those packages to be created and registered. The
		// registry lookups in initializePackageContents depend on that.
		ModelPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();
		FrameworkPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();

		// The sub-package comes from the registry when it is already the implementation class,
		// otherwise from its eINSTANCE. The cast to the implementation class is what gives access
		// to its two content-building methods.
		EPackage theQualityOfDataModel = EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/QualityOfDataModel/1.0.0");
		QualityOfDataModelPackageImpl theQualityOfDataModelPackage = (QualityOfDataModelPackageImpl) (theQualityOfDataModel instanceof QualityOfDataModelPackageImpl
				? theQualityOfDataModel
				: QualityOfDataModelPackage.eINSTANCE);

		// Both packages create all their contents before either is initialized, so initialization
		// code can refer to classifiers the other package has already allocated.
		theSystementitiesPackage.createPackageContents();
		theQualityOfDataModelPackage.createPackageContents();

		theSystementitiesPackage.initializePackageContents();
		theQualityOfDataModelPackage.initializePackageContents();

		// Only this package is frozen here, marking its finished metamodel as no longer changing.
		theSystementitiesPackage.freeze();

		// Registering the instance replaces whatever entry the URI held, so later init calls and
		// other packages' registry lookups obtain this object.
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0.0",
				theSystementitiesPackage);
		return theSystementitiesPackage;
	}

	/**
	 * Returns the field set by createPackageContents, which is null before that method has run.
	 */
	@Override
	public EClass getHalGatewayEntity() {
		return halGatewayEntityEClass;
	}

	/**
	 * Features are fetched by position in the class's local feature list, which follows the order
	 * of the create calls in createPackageContents: configuredNameServer was created first, so it
	 * sits at index 0. Reordering those calls without updating these indices makes getters return
	 * the wrong feature or fail the cast.
	 */
	@Override
	public EAttribute getHalGatewayEntity_ConfiguredNameServer() {
		return (EAttribute) halGatewayEntityEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHalGatewayEntity_MaxClients() {
		return (EAttribute) halGatewayEntityEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getHalGatewayEntity_PollingInterval() {
		return (EAttribute) halGatewayEntityEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getHalRuntimeEntity() {
		return halRuntimeEntityEClass;
	}

	@Override
	public EAttribute getHalRuntimeEntity_RuntimeDocumentList() {
		return (EAttribute) halRuntimeEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is the position in the local list, which differs from the ID 19 passed when this
	 * reference was created. The two numbers must be kept apart when features are added.
	 */
	@Override
	public EReference getHalRuntimeEntity_Resource() {
		return (EReference) halRuntimeEntityEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getHalRuntimeEntity_GatewayEntity() {
		return (EReference) halRuntimeEntityEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getHalPouSourceLoader() {
		return halPouSourceLoaderEClass;
	}

	@Override
	public EReference getHalPouSourceLoader_HalPouSources() {
		return (EReference) halPouSourceLoaderEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getHalPouSource() {
		return halPouSourceEClass;
	}

	@Override
	public EAttribute getHalPouSource_VarFileLocation() {
		return (EAttribute) halPouSourceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHalPouSource_SourceFileLocation() {
		return (EAttribute) halPouSourceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getHalPouSource_Language() {
		return (EAttribute) halPouSourceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 is the protection-property reference, created fourth after the three attributes.
	 */
	@Override
	public EReference getHalPouSource_PouProtectionProperty() {
		return (EReference) halPouSourceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getPOUProtectionProperty() {
		return pouProtectionPropertyEClass;
	}

	@Override
	public EAttribute getPOUProtectionProperty_ProtectedBy() {
		return (EAttribute) pouProtectionPropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPOUProtectionProperty_ProtectedDate() {
		return (EAttribute) pouProtectionPropertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPOUProtectionProperty_ProtectionStatus() {
		return (EAttribute) pouProtectionPropertyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPOUProtectionProperty_CrcNumber() {
		return (EAttribute) pouProtectionPropertyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPOUProtectionProperty_HierCrcNumber() {
		return (EAttribute) pouProtectionPropertyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getPOUProtectionProperty_ProtectedOnDate() {
		return (EAttribute) pouProtectionPropertyEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getHalTask() {
		return halTaskEClass;
	}
	
	/**
	 * HalTask's local indices 0 to 5 match, in order, the feature IDs 12 to 17 used at creation.
	 */
	@Override
	public EAttribute getHalTask_TaskNumber() {
		return (EAttribute) halTaskEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EAttribute getHalTask_TaskInterval() {
		return (EAttribute) halTaskEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getHalTask_TaskAssignedPous() {
		return (EReference) halTaskEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getHalTask_TaskExtensionVariables() {
		return (EReference) halTaskEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getHalTask_UnflattenedConsumptions() {
		return (EReference) halTaskEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getHalTask_UnflattenedProductions() {
		return (EReference) halTaskEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getHalDeploymentInformation() {
		return halDeploymentInformationEClass;
	}

	@Override
	public EAttribute getHalDeploymentInformation_HalPouInstanceName() {
		return (EAttribute) halDeploymentInformationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHalDeploymentInformation_HalPouTypeName() {
		return (EAttribute) halDeploymentInformationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getHalDeploymentInformation_HalPouCategory() {
		return (EAttribute) halDeploymentInformationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getHalExtensionInformation() {
		return halExtensionInformationEClass;
	}

	@Override
	public EAttribute getHalExtensionInformation_ElementName() {
		return (EAttribute) halExtensionInformationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHalExtensionInformation_ExtensionOfElementName() {
		return (EAttribute) halExtensionInformationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getHalExtensionInformation_ExtensionType() {
		return (EAttribute) halExtensionInformationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getPLCResource() {
		return plcResourceEClass;
	}

	@Override
	public EEnum getPOULanguage() {
		return pouLanguageEEnum;
	}

	@Override
	public EEnum getProtectionStatus() {
		return protectionStatusEEnum;
	}

	@Override
	public EEnum getExtensionType() {
		return extensionTypeEEnum;
	}

	/**
	 * The cast holds because the constructor passed SystementitiesFactory.eINSTANCE as the factory
	 * instance.
	 */
	@Override
	public SystementitiesFactory getSystementitiesFactory() {
		return (SystementitiesFactory) getEFactoryInstance();
	}

	/**
	 * Allocates empty classifiers and features in a fixed order and leaves names, types, bounds
	 * and supertypes to initializePackageContents. The number given to createEClass or createEEnum
	 * is the classifier ID; the number given to createEAttribute or createEReference is the
	 * feature ID set on the new feature.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// HalGatewayEntity's own features take IDs 17 to 19, while getters reach them at local
		// indices 0 to 2. For example, maxClients has ID 18 and index 1.
		halGatewayEntityEClass = createEClass(0);
		createEAttribute(halGatewayEntityEClass, 17);
		createEAttribute(halGatewayEntityEClass, 18);
		createEAttribute(halGatewayEntityEClass, 19);

		halRuntimeEntityEClass = createEClass(1);
		createEAttribute(halRuntimeEntityEClass, 18);
		createEReference(halRuntimeEntityEClass, 19);
		createEReference(halRuntimeEntityEClass, 20);

		// The loader gets no supertype in initializePackageContents, and its single reference
		// takes ID 0.
		halPouSourceLoaderEClass = createEClass(2);
		createEReference(halPouSourceLoaderEClass, 0);

		halPouSourceEClass = createEClass(3);
		createEAttribute(halPouSourceEClass, 6);
		createEAttribute(halPouSourceEClass, 7);
		createEAttribute(halPouSourceEClass, 8);
		createEReference(halPouSourceEClass, 9);

		pouProtectionPropertyEClass = createEClass(4);
		createEAttribute(pouProtectionPropertyEClass, 3);
		createEAttribute(pouProtectionPropertyEClass, 4);
		createEAttribute(pouProtectionPropertyEClass, 5);
		createEAttribute(pouProtectionPropertyEClass, 6);
		createEAttribute(pouProtectionPropertyEClass, 7);
		createEAttribute(pouProtectionPropertyEClass, 8);

		halTaskEClass = createEClass(5);
		createEAttribute(halTaskEClass, 12);
		createEAttribute(halTaskEClass, 13);
		createEReference(halTaskEClass, 14);
		createEReference(halTaskEClass, 15);
		createEReference(halTaskEClass, 16);
		createEReference(halTaskEClass, 17);

		// Neither of these two classes gets a supertype, and both number their features 0 to 2.
		// Feature IDs are set per owning class, so the repeat does not clash.
		halDeploymentInformationEClass = createEClass(6);
		createEAttribute(halDeploymentInformationEClass, 0);
		createEAttribute(halDeploymentInformationEClass, 1);
		createEAttribute(halDeploymentInformationEClass, 2);

		halExtensionInformationEClass = createEClass(7);
		createEAttribute(halExtensionInformationEClass, 0);
		createEAttribute(halExtensionInformationEClass, 1);
		createEAttribute(halExtensionInformationEClass, 2);

		plcResourceEClass = createEClass(8);

		// Enum IDs continue the classifier numbering after the nine classes.
		pouLanguageEEnum = createEEnum(9);
		protectionStatusEEnum = createEEnum(10);
		extensionTypeEEnum = createEEnum(11);
	}

	/**
	 * Fills in the classifiers allocated by createPackageContents, which must run first because
	 * every getter below reads fields it set. For each class it sets instance class, name and
	 * flags, then the type, default and bounds of each feature.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("systementities");
		setNsPrefix("com.dravera.pas.hal.builder.runtimemodel.systementities");
		setNsURI("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0.0");

		// These lookups depend on the packages already being registered, which init arranges by
		// touching their eINSTANCE fields and creating the sub-package before this method runs.
		QualityOfDataModelPackage theQualityOfDataModelPackage = (QualityOfDataModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/QualityOfDataModel/1.0.0");
		ModelPackage theModelPackage = (ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.eclipse.org/emf/2002/Ecore");
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		// Nests the quality-of-data package under this one.
		getESubpackages().add(theQualityOfDataModelPackage);

		// These five classes are exactly the ones whose feature IDs in createPackageContents start
		// above zero; the other four classes get no supertype.
		halGatewayEntityEClass.getESuperTypes().add(theModelPackage.getSSPSystemEntity());
		halRuntimeEntityEClass.getESuperTypes().add(theModelPackage.getSSPEndPointSystemEntity());
		halPouSourceEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		pouProtectionPropertyEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		halTaskEClass.getESuperTypes().add(theModelPackage.getTask());

		// The three booleans of initEClass are abstract, interface and generated. HalGatewayEntity
		// is a concrete, non-interface class with a generated implementation.
		initEClass(halGatewayEntityEClass, HalGatewayEntity.class, "HalGatewayEntity", false, false, true);
		// After the owning class, each initEAttribute call sets transient, volatile, changeable,
		// unsettable, ID, unique, derived and ordered. Every attribute here is changeable, unique
		// and ordered, and none is transient, volatile, unsettable, ID or derived.
		initEAttribute(getHalGatewayEntity_ConfiguredNameServer(), ecorePackage.getEString(), "configuredNameServer",
				null, 0, 1, HalGatewayEntity.class, false, false, true, false, false, true, false, true);
		// maxClients and pollingInterval carry the default literal 0, while configuredNameServer
		// has no default literal.
		initEAttribute(getHalGatewayEntity_MaxClients(), ecorePackage.getEInt(), "maxClients", "0", 0, 1,
				HalGatewayEntity.class, false, false, true, false, false, true, false, true);
		initEAttribute(getHalGatewayEntity_PollingInterval(), theEcorePackage.getEInt(), "pollingInterval", "0", 0, 1,
				HalGatewayEntity.class, false, false, true, false, false, true, false, true);

		initEClass(halRuntimeEntityEClass, HalRuntimeEntity.class, "HalRuntimeEntity", false, false, true);
		// An upper bound of -1 means unbounded, so runtimeDocumentList holds a list of strings
		// rather than a single string.
		initEAttribute(getHalRuntimeEntity_RuntimeDocumentList(), ecorePackage.getEString(), "runtimeDocumentList",
				null, 0, -1, HalRuntimeEntity.class, false, false, true, false, false, true, false, true);
		// For references the flags after the owning class are transient, volatile, changeable,
		// containment, resolve proxies, unsettable, unique, derived and ordered. Resource and
		// gatewayEntity are non-containment references that resolve proxies.
		initEReference(getHalRuntimeEntity_Resource(), this.getPLCResource(), null, "Resource", null, 0, 1,
				HalRuntimeEntity.class, false, false, true, false, true, false, true, false, true);
		initEReference(getHalRuntimeEntity_GatewayEntity(), this.getHalGatewayEntity(), null, "gatewayEntity", null, 0,
				1, HalRuntimeEntity.class, false, false, true, false, true, false, true, false, true);

		// HalPouSourceLoader and HalPouSource are both marked abstract. The loader's HalPouSources
		// list is an unbounded non-containment reference.
		initEClass(halPouSourceLoaderEClass, HalPouSourceLoader.class, "HalPouSourceLoader", true, false, true);
		initEReference(getHalPouSourceLoader_HalPouSources(), this.getHalPouSource(), null, "HalPouSources", null, 0, -1,
				HalPouSourceLoader.class, false, false, true, false, true, false, true, false, true);

		initEClass(halPouSourceEClass, HalPouSource.class, "HalPouSource", true, false, true);
		initEAttribute(getHalPouSource_VarFileLocation(), theEcorePackage.getEString(), "varFileLocation", null, 0, 1,
				HalPouSource.class, false, false, true, false, false, true, false, true);
		initEAttribute(getHalPouSource_SourceFileLocation(), theEcorePackage.getEString(), "sourceFileLocation", null, 0,
				1, HalPouSource.class, false, false, true, false, false, true, false, true);
		initEAttribute(getHalPouSource_Language(), this.getPOULanguage(), "language", null, 0, 1, HalPouSource.class,
				false, false, true, false, false, true, false, true);
		// This is the package's only containment reference: containment is true and proxy
		// resolution false, so each protection property is owned by the source that holds it.
		initEReference(getHalPouSource_PouProtectionProperty(), this.getPOUProtectionProperty(), null,
				"pouProtectionProperty", null, 0, 1, HalPouSource.class, false, false, true, true, false, false, true,
				false, true);

		initEClass(pouProtectionPropertyEClass, POUProtectionProperty.class, "POUProtectionProperty", false, false,
				true);
		initEAttribute(getPOUProtectionProperty_ProtectedBy(), theEcorePackage.getEString(), "protectedBy", null, 0, 1,
				POUProtectionProperty.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPOUProtectionProperty_ProtectedDate(), theEcorePackage.getEString(), "protectedDate", null, 0,
				1, POUProtectionProperty.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPOUProtectionProperty_ProtectionStatus(), this.getProtectionStatus(), "protectionStatus",
				null, 0, 1, POUProtectionProperty.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPOUProtectionProperty_CrcNumber(), theEcorePackage.getEString(), "crcNumber", null, 0, 1,
				POUProtectionProperty.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPOUProtectionProperty_HierCrcNumber(), theEcorePackage.getEString(), "hierCrcNumber", null, 0,
				1, POUProtectionProperty.class, false, false, true, false, false, true, false, true);
		// protectedOnDate uses the EDate type, while protectedDate above is a plain string.
		initEAttribute(getPOUProtectionProperty_ProtectedOnDate(), ecorePackage.getEDate(), "protectedOnDate", null,
				0, 1, POUProtectionProperty.class, false, false, true, false, false, true, false, true);

		initEClass(halTaskEClass, HalTask.class, "HalTask", false, false, true);
		initEAttribute(getHalTask_TaskNumber(), theEcorePackage.getEInt(), "TaskNumber", "0", 0, 1, HalTask.class,
				false, false, true, false, false, true, false, true);
		// TaskInterval is an EBigInteger, so unlike the EInt TaskNumber its size is not limited to
		// 32 bits. Both default to the literal 0.
		initEAttribute(getHalTask_TaskInterval(), theEcorePackage.getEBigInteger(), "TaskInterval", "0", 0, 1, HalTask.class,
				false, false, true, false, false, true, false, true);
		// All four HalTask references are unbounded non-containment lists. Two point to classes in
		// this package; the other two point to Consumption and Production in the build-system
		// model package.
		initEReference(getHalTask_TaskAssignedPous(), this.getHalDeploymentInformation(), null, "TaskAssignedPous", null,
				0, -1, HalTask.class, false, false, true, false, true, false, true, false, true);
		initEReference(getHalTask_TaskExtensionVariables(), this.getHalExtensionInformation(), null,
				"TaskExtensionVariables", null, 0, -1, HalTask.class, false, false, true, false, true, false, true,
				false, true);
		initEReference(getHalTask_UnflattenedConsumptions(), theModelPackage.getConsumption(), null,
				"unflattenedConsumptions", null, 0, -1, HalTask.class, false, false, true, false, true, false, true,
				false, true);
		initEReference(getHalTask_UnflattenedProductions(), theModelPackage.getProduction(), null,
				"unflattenedProductions", null, 0, -1, HalTask.class, false, false, true, false, true, false, true,
				false, true);

		initEClass(halDeploymentInformationEClass, HalDeploymentInformation.class, "HalDeploymentInformation",
				false, false, true);
		// These attribute names start with capitals, and EMF uses feature names for serialization
		// and reflective lookup, so renaming them changes how stored models are read.
		initEAttribute(getHalDeploymentInformation_HalPouInstanceName(), theEcorePackage.getEString(),
				"HalPouInstanceName",
				"", 0, 1, HalDeploymentInformation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getHalDeploymentInformation_HalPouTypeName(), theEcorePackage.getEString(), "HalPouTypeName", "", 0, 1,
				HalDeploymentInformation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getHalDeploymentInformation_HalPouCategory(), theEcorePackage.getEString(), "HalPouCategory", null, 0,
				1, HalDeploymentInformation.class, false, false, true, false, false, true, false, true);

		initEClass(halExtensionInformationEClass, HalExtensionInformation.class, "HalExtensionInformation",
				false, false, true);
		initEAttribute(getHalExtensionInformation_ElementName(), theEcorePackage.getEString(), "ElementName", null, 0, 1,
				HalExtensionInformation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getHalExtensionInformation_ExtensionOfElementName(), theEcorePackage.getEString(), "ExtensionOfElementName",
				null, 0, 1, HalExtensionInformation.class, false, false, true, false, false, true, false, true);
		// The type is taken from the interface-model package, so values here are literals of that
		// enum, not of the ExtensionType enum set up further down.
		initEAttribute(getHalExtensionInformation_ExtensionType(), theInterfaceModelPackage.getExtensionType(), "ExtensionType", null, 0,
				1, HalExtensionInformation.class, false, false, true, false, false, true, false, true);

		// PLCResource is abstract, an interface, and not generated, so the metamodel only records
		// the existing Java type from the deployment package.
		initEClass(plcResourceEClass, PLCResource.class, "PLCResource", true, true, false);

		// Literals are appended in order, which fixes their positions in the enum's literal list:
		// IL first and CFC sixth.
		initEEnum(pouLanguageEEnum, POULanguage.class, "POULanguage");
		addEEnumLiteral(pouLanguageEEnum, POULanguage.IL);
		addEEnumLiteral(pouLanguageEEnum, POULanguage.LD);
		addEEnumLiteral(pouLanguageEEnum, POULanguage.FBD);
		addEEnumLiteral(pouLanguageEEnum, POULanguage.SFC);
		addEEnumLiteral(pouLanguageEEnum, POULanguage.ST);
		addEEnumLiteral(pouLanguageEEnum, POULanguage.CFC);

		initEEnum(protectionStatusEEnum, ProtectionStatus.class, "ProtectionStatus");
		// ProtectionStatus literals take positions NONE, READ, WRITE, READ_CERTIFY in that order.
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.NONE);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.READ);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.WRITE);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.READ_CERTIFY);

		initEEnum(extensionTypeEEnum, ExtensionType.class, "ExtensionType");
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.VALID);
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.ENABLED);
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.FEEDBACK);
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.LED);

		// Creates a resource under the namespace URI and places the package in it, so the
		// package's classifiers can be addressed through that URI.
		createResource("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0.0");
	}

} // SystementitiesPackageImpl
