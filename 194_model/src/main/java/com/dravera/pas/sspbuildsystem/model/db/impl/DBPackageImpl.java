package com.dravera.pas.sspbuildsystem.model.db.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DBPackage;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!-- end-user-doc -->
 * @generated
 */
public class DBPackageImpl extends EPackageImpl implements DBPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dataBrokerEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass consumptionMappingEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass consumptionMappingElementEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass consumptionMappingElementProductionElementEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass consumptionProductionDependencyEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry
	 * EPackage.Registry} by the package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method {@link #init init()}, which also
	 * performs initialization of the package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see DBPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DBPackageImpl() {
		super(eNS_URI, DBFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>
	 * This method is used to initialize {@link DBPackage#eINSTANCE} when that field is accessed. Clients should not
	 * invoke it directly. Instead, they should simply access that field to obtain the package. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static DBPackage init() {
		if (isInited) {
			return (DBPackage) EPackage.Registry.INSTANCE.getEPackage(DBPackage.eNS_URI);
		}

		// Obtain or create and register package
		DBPackageImpl theDBPackage = (DBPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DBPackageImpl
				? EPackage.Registry.INSTANCE.get(eNS_URI) : new DBPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDBPackage.createPackageContents();

		// Initialize created meta-data
		theDBPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDBPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DBPackage.eNS_URI, theDBPackage);
		return theDBPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDataBroker() {
		return dataBrokerEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getDataBroker_ConsumptionProductionDependencies() {
		return (EReference) dataBrokerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getDataBroker_ConsumptionMappings() {
		return (EReference) dataBrokerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getDataBroker_Productions() {
		return (EReference) dataBrokerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getDataBroker_Consumptions() {
		return (EReference) dataBrokerEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDataBroker_ContainsFailSafeData() {
		return (EAttribute) dataBrokerEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getConsumptionMapping() {
		return consumptionMappingEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConsumptionMapping_Consumption() {
		return (EReference) consumptionMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConsumptionMapping_ConsumptionMappingElements() {
		return (EReference) consumptionMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getConsumptionMappingElement() {
		return consumptionMappingElementEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getConsumptionMappingElement_ConsumptionElementIndex() {
		return (EAttribute) consumptionMappingElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConsumptionMappingElement_ProductionElements() {
		return (EReference) consumptionMappingElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getConsumptionMappingElement_PartOfAgree() {
		return (EAttribute) consumptionMappingElementEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getConsumptionMappingElementProductionElement() {
		return consumptionMappingElementProductionElementEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getConsumptionMappingElementProductionElement_ProductionElementIndex() {
		return (EAttribute) consumptionMappingElementProductionElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConsumptionMappingElementProductionElement_Production() {
		return (EReference) consumptionMappingElementProductionElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getConsumptionProductionDependency() {
		return consumptionProductionDependencyEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConsumptionProductionDependency_Consumption() {
		return (EReference) consumptionProductionDependencyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConsumptionProductionDependency_Productions() {
		return (EReference) consumptionProductionDependencyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DBFactory getDBFactory() {
		return (DBFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but its
	 * first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		dataBrokerEClass = createEClass(DATA_BROKER);
		createEReference(dataBrokerEClass, DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES);
		createEReference(dataBrokerEClass, DATA_BROKER__CONSUMPTION_MAPPINGS);
		createEReference(dataBrokerEClass, DATA_BROKER__PRODUCTIONS);
		createEReference(dataBrokerEClass, DATA_BROKER__CONSUMPTIONS);
		createEAttribute(dataBrokerEClass, DATA_BROKER__CONTAINS_FAIL_SAFE_DATA);

		consumptionMappingEClass = createEClass(CONSUMPTION_MAPPING);
		createEReference(consumptionMappingEClass, CONSUMPTION_MAPPING__CONSUMPTION);
		createEReference(consumptionMappingEClass, CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS);

		consumptionMappingElementEClass = createEClass(CONSUMPTION_MAPPING_ELEMENT);
		createEAttribute(consumptionMappingElementEClass, CONSUMPTION_MAPPING_ELEMENT__CONSUMPTION_ELEMENT_INDEX);
		createEReference(consumptionMappingElementEClass, CONSUMPTION_MAPPING_ELEMENT__PRODUCTION_ELEMENTS);
		createEAttribute(consumptionMappingElementEClass, CONSUMPTION_MAPPING_ELEMENT__PART_OF_AGREE);

		consumptionMappingElementProductionElementEClass = createEClass(CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT);
		createEAttribute(consumptionMappingElementProductionElementEClass,
				CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION_ELEMENT_INDEX);
		createEReference(consumptionMappingElementProductionElementEClass,
				CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION);

		consumptionProductionDependencyEClass = createEClass(CONSUMPTION_PRODUCTION_DEPENDENCY);
		createEReference(consumptionProductionDependencyEClass, CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION);
		createEReference(consumptionProductionDependencyEClass, CONSUMPTION_PRODUCTION_DEPENDENCY__PRODUCTIONS);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any
	 * invocation but its first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ModelPackage theModelPackage = (ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage(ModelPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		dataBrokerEClass.getESuperTypes().add(theModelPackage.getISFWEntity());

		// Initialize classes, features, and operations; add parameters
		initEClass(dataBrokerEClass, DataBroker.class, "DataBroker", !EPackageImpl.IS_ABSTRACT,
				!EPackageImpl.IS_INTERFACE, EPackageImpl.IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDataBroker_ConsumptionProductionDependencies(), this.getConsumptionProductionDependency(),
				null, "consumptionProductionDependencies", null, 0, -1, DataBroker.class, !EPackageImpl.IS_TRANSIENT,
				!EPackageImpl.IS_VOLATILE, IS_CHANGEABLE, !EPackageImpl.IS_COMPOSITE, EPackageImpl.IS_RESOLVE_PROXIES,
				!EPackageImpl.IS_UNSETTABLE, IS_UNIQUE, !EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);
		initEReference(getDataBroker_ConsumptionMappings(), this.getConsumptionMapping(), null,
				"consumptionMappings", null, 0, -1, DataBroker.class, !EPackageImpl.IS_TRANSIENT,
				!EPackageImpl.IS_VOLATILE, IS_CHANGEABLE, !EPackageImpl.IS_COMPOSITE, EPackageImpl.IS_RESOLVE_PROXIES,
				!EPackageImpl.IS_UNSETTABLE, IS_UNIQUE, !EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);
		initEReference(getDataBroker_Productions(), theModelPackage.getProduction(), null, "productions", null, 0, -1,
				DataBroker.class, !EPackageImpl.IS_TRANSIENT, !EPackageImpl.IS_VOLATILE, IS_CHANGEABLE,
				!EPackageImpl.IS_COMPOSITE, EPackageImpl.IS_RESOLVE_PROXIES, !EPackageImpl.IS_UNSETTABLE, IS_UNIQUE,
				!EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);
		initEReference(getDataBroker_Consumptions(), theModelPackage.getConsumption(), null, "consumptions", null, 0, -1,
				DataBroker.class, !EPackageImpl.IS_TRANSIENT, !EPackageImpl.IS_VOLATILE, IS_CHANGEABLE,
				!EPackageImpl.IS_COMPOSITE, EPackageImpl.IS_RESOLVE_PROXIES, !EPackageImpl.IS_UNSETTABLE, IS_UNIQUE,
				!EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);
		initEAttribute(getDataBroker_ContainsFailSafeData(), ecorePackage.getEBoolean(), "containsFailSafeData", null,
				0, 1, DataBroker.class, !EPackageImpl.IS_TRANSIENT, !EPackageImpl.IS_VOLATILE, IS_CHANGEABLE,
				!EPackageImpl.IS_UNSETTABLE, !EPackageImpl.IS_ID, IS_UNIQUE, !EPackageImpl.IS_DERIVED,
				EPackageImpl.IS_ORDERED);

		initEClass(consumptionMappingEClass, ConsumptionMapping.class, "ConsumptionMapping", !EPackageImpl.IS_ABSTRACT,
				!EPackageImpl.IS_INTERFACE, EPackageImpl.IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConsumptionMapping_Consumption(), theModelPackage.getConsumption(), null, "consumption", null,
				0, 1, ConsumptionMapping.class, !EPackageImpl.IS_TRANSIENT, !EPackageImpl.IS_VOLATILE, IS_CHANGEABLE,
				!EPackageImpl.IS_COMPOSITE, EPackageImpl.IS_RESOLVE_PROXIES, !EPackageImpl.IS_UNSETTABLE, IS_UNIQUE,
				!EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);
		initEReference(getConsumptionMapping_ConsumptionMappingElements(), this.getConsumptionMappingElement(), null,
				"consumptionMappingElements", null, 0, -1, ConsumptionMapping.class, !EPackageImpl.IS_TRANSIENT,
				!EPackageImpl.IS_VOLATILE, IS_CHANGEABLE, EPackageImpl.IS_COMPOSITE, !EPackageImpl.IS_RESOLVE_PROXIES,
				!EPackageImpl.IS_UNSETTABLE, IS_UNIQUE, !EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);

		initEClass(consumptionMappingElementEClass, ConsumptionMappingElement.class, "ConsumptionMappingElement",
				!EPackageImpl.IS_ABSTRACT, !EPackageImpl.IS_INTERFACE, EPackageImpl.IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConsumptionMappingElement_ConsumptionElementIndex(), ecorePackage.getEInt(),
				"consumptionElementIndex", null, 0, 1, ConsumptionMappingElement.class, !EPackageImpl.IS_TRANSIENT,
				!EPackageImpl.IS_VOLATILE, IS_CHANGEABLE, !EPackageImpl.IS_UNSETTABLE, !EPackageImpl.IS_ID, IS_UNIQUE,
				!EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);
		initEReference(getConsumptionMappingElement_ProductionElements(),
				this.getConsumptionMappingElementProductionElement(), null, "productionElements", null, 1, 2,
				ConsumptionMappingElement.class, !EPackageImpl.IS_TRANSIENT, !EPackageImpl.IS_VOLATILE, IS_CHANGEABLE,
				!EPackageImpl.IS_COMPOSITE, EPackageImpl.IS_RESOLVE_PROXIES, !EPackageImpl.IS_UNSETTABLE, IS_UNIQUE,
				!EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);
		initEAttribute(getConsumptionMappingElement_PartOfAgree(), theEcorePackage.getEBoolean(), "partOfAgree", null, 0,
				1, ConsumptionMappingElement.class, !EPackageImpl.IS_TRANSIENT, !EPackageImpl.IS_VOLATILE, IS_CHANGEABLE,
				!EPackageImpl.IS_UNSETTABLE, !EPackageImpl.IS_ID, IS_UNIQUE, !EPackageImpl.IS_DERIVED,
				EPackageImpl.IS_ORDERED);

		initEClass(consumptionMappingElementProductionElementEClass, ConsumptionMappingElementProductionElement.class,
				"ConsumptionMappingElementProductionElement", !EPackageImpl.IS_ABSTRACT, !EPackageImpl.IS_INTERFACE,
				EPackageImpl.IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConsumptionMappingElementProductionElement_ProductionElementIndex(), ecorePackage.getEInt(),
				"productionElementIndex", null, 0, 1, ConsumptionMappingElementProductionElement.class,
				!EPackageImpl.IS_TRANSIENT, !EPackageImpl.IS_VOLATILE, IS_CHANGEABLE, !EPackageImpl.IS_UNSETTABLE,
				!EPackageImpl.IS_ID, IS_UNIQUE, !EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);
		initEReference(getConsumptionMappingElementProductionElement_Production(), theModelPackage.getProduction(), null,
				"production", null, 0, 1, ConsumptionMappingElementProductionElement.class, !EPackageImpl.IS_TRANSIENT,
				!EPackageImpl.IS_VOLATILE, IS_CHANGEABLE, !EPackageImpl.IS_COMPOSITE, EPackageImpl.IS_RESOLVE_PROXIES,
				!EPackageImpl.IS_UNSETTABLE, IS_UNIQUE, !EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);

		initEClass(consumptionProductionDependencyEClass, ConsumptionProductionDependency.class,
				"ConsumptionProductionDependency", !EPackageImpl.IS_ABSTRACT, !EPackageImpl.IS_INTERFACE,
				EPackageImpl.IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConsumptionProductionDependency_Consumption(), theModelPackage.getConsumption(), null,
				"consumption", null, 0, 1, ConsumptionProductionDependency.class, !EPackageImpl.IS_TRANSIENT,
				!EPackageImpl.IS_VOLATILE, IS_CHANGEABLE, !EPackageImpl.IS_COMPOSITE, EPackageImpl.IS_RESOLVE_PROXIES,
				!EPackageImpl.IS_UNSETTABLE, IS_UNIQUE, !EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);
		initEReference(getConsumptionProductionDependency_Productions(), theModelPackage.getProduction(), null,
				"productions", null, 0, -1, ConsumptionProductionDependency.class, !EPackageImpl.IS_TRANSIENT,
				!EPackageImpl.IS_VOLATILE, IS_CHANGEABLE, !EPackageImpl.IS_COMPOSITE, EPackageImpl.IS_RESOLVE_PROXIES,
				!EPackageImpl.IS_UNSETTABLE, IS_UNIQUE, !EPackageImpl.IS_DERIVED, EPackageImpl.IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} // DBPackageImpl
