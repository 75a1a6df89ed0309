package com.dravera.pas.platform.cost.model.impl;

import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.CostPackage;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class CostPackageImpl extends EPackageImpl implements CostPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass catalogueEClass = null;
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass chargeableItemEClass = null;
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass paSunitEClass = null;
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum itemCategoriesEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private CostPackageImpl() {
		super(eNS_URI, CostFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * This method makes sure that the package and its dependencies are properly initialized. 
	 *
	 * @generated
	 */
	private static boolean isInited = false;
	public static CostPackage init() {
		if (isInited) return (CostPackage)EPackage.Registry.INSTANCE.getEPackage(CostPackage.eNS_URI);
		// Obtain or create and register package
		CostPackageImpl theCostPackage = (CostPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CostPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new CostPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCostPackage.createPackageContents();

		// Initialize created meta-data
		theCostPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCostPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(CostPackage.eNS_URI, theCostPackage);
		return theCostPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getCatalogue() {
		return catalogueEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getCatalogue_ChargeableItem() {
		return (EReference)catalogueEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getChargeableItem() {
		return chargeableItemEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getChargeableItem_Category() {
		return (EAttribute)chargeableItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getChargeableItem_Cost() {
		return (EReference)chargeableItemEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getChargeableItem_Id() {
		return (EAttribute)chargeableItemEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getChargeableItem_PayPerInstance() {
		return (EAttribute)chargeableItemEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getChargeableItem_Name() {
		return (EAttribute)chargeableItemEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getChargeableItem_Description() {
		return (EAttribute)chargeableItemEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getChargeableItem_Version() {
		return (EAttribute)chargeableItemEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPASunit() {
		return paSunitEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPASunit_Amount() {
		return (EAttribute)paSunitEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getItemCategories() {
		return itemCategoriesEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public CostFactory getCostFactory() {
		return (CostFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		catalogueEClass = createEClass(CATALOGUE);
		createEReference(catalogueEClass, CATALOGUE__CHARGEABLE_ITEM);

		chargeableItemEClass = createEClass(CHARGEABLE_ITEM);
		createEAttribute(chargeableItemEClass, CHARGEABLE_ITEM__CATEGORY);
		createEReference(chargeableItemEClass, CHARGEABLE_ITEM__COST);
		createEAttribute(chargeableItemEClass, CHARGEABLE_ITEM__ID);
		createEAttribute(chargeableItemEClass, CHARGEABLE_ITEM__PAY_PER_INSTANCE);
		createEAttribute(chargeableItemEClass, CHARGEABLE_ITEM__NAME);
		createEAttribute(chargeableItemEClass, CHARGEABLE_ITEM__DESCRIPTION);
		createEAttribute(chargeableItemEClass, CHARGEABLE_ITEM__VERSION);

		paSunitEClass = createEClass(PA_SUNIT);
		createEAttribute(paSunitEClass, PA_SUNIT__AMOUNT);

		// Create enums
		itemCategoriesEEnum = createEEnum(ITEM_CATEGORIES);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		catalogueEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());

		// Initialize classes and features; add operations and parameters
		initEClass(catalogueEClass, Catalogue.class, "Catalogue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCatalogue_ChargeableItem(), this.getChargeableItem(), null, "chargeableItem", null, 0, -1, Catalogue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(chargeableItemEClass, ChargeableItem.class, "ChargeableItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getChargeableItem_Category(), this.getItemCategories(), "category", null, 0, 1, ChargeableItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getChargeableItem_Cost(), this.getPASunit(), null, "cost", null, 0, 1, ChargeableItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChargeableItem_Id(), ecorePackage.getEString(), "id", null, 0, 1, ChargeableItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChargeableItem_PayPerInstance(), ecorePackage.getEBoolean(), "payPerInstance", null, 0, 1, ChargeableItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChargeableItem_Name(), theEcorePackage.getEString(), "name", null, 0, 1, ChargeableItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChargeableItem_Description(), theEcorePackage.getEString(), "description", null, 0, 1, ChargeableItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChargeableItem_Version(), theEcorePackage.getEString(), "version", null, 0, 1, ChargeableItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(paSunitEClass, PASunit.class, "PASunit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPASunit_Amount(), ecorePackage.getELong(), "amount", "0", 0, 1, PASunit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(itemCategoriesEEnum, ItemCategories.class, "ItemCategories");
		addEEnumLiteral(itemCategoriesEEnum, ItemCategories.BLOCK);
		addEEnumLiteral(itemCategoriesEEnum, ItemCategories.FEATURE);
		addEEnumLiteral(itemCategoriesEEnum, ItemCategories.PAY_PER_USE);
		addEEnumLiteral(itemCategoriesEEnum, ItemCategories.COMMUNICATION);

		// Create resource
		createResource(eNS_URI);
	}

} //CostPackageImpl
