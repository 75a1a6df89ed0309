package com.dravera.pas.platform.cost.model;

import com.dravera.pas.platform.cost.model.impl.CostPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.platform.cost.model.CostFactory
 */
public interface CostPackage extends EPackage {
	/**
	 * The package name.
	 * 
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * 
	 */
	String eNS_URI = "http://com/dravera/pas/platform/cost/1.0.0";

	/**
	 * The package namespace name.
	 * 
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.cost.model";

	/**
	 * The singleton instance of the package.
	 * 
	 */
	CostPackage eINSTANCE = CostPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.cost.model.impl.CatalogueImpl <em>Catalogue</em>}' class.
	 * 
	 * @see com.dravera.pas.platform.cost.model.impl.CatalogueImpl
	 * @see com.dravera.pas.platform.cost.model.impl.CostPackageImpl#getCatalogue()
	 * 
	 */
	int CATALOGUE = 0;

	/**
	 * The feature id for the '<em><b>id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOGUE__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOGUE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOGUE__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Chargeable Item</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOGUE__CHARGEABLE_ITEM = 3;

	/**
	 * The number of structural features of the '<em>Catalogue</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOGUE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.cost.model.impl.ChargeableItemImpl <em>Chargeable Item</em>}' class.
	 * 
	 * @see com.dravera.pas.platform.cost.model.impl.ChargeableItemImpl
	 * @see com.dravera.pas.platform.cost.model.impl.CostPackageImpl#getChargeableItem()
	 * 
	 */
	int CHARGEABLE_ITEM = 1;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHARGEABLE_ITEM__CATEGORY = 0;

	/**
	 * The feature id for the '<em><b>Cost</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHARGEABLE_ITEM__COST = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHARGEABLE_ITEM__ID = 2;

	/**
	 * The feature id for the '<em><b>Pay Per Instance</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHARGEABLE_ITEM__PAY_PER_INSTANCE = 3;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHARGEABLE_ITEM__NAME = 4;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHARGEABLE_ITEM__DESCRIPTION = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHARGEABLE_ITEM__VERSION = 6;

	/**
	 * The number of structural features of the '<em>Chargeable Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHARGEABLE_ITEM_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.cost.model.impl.PASunitImpl <em>PA Sunit</em>}' class.
	 * 
	 * @see com.dravera.pas.platform.cost.model.impl.PASunitImpl
	 * @see com.dravera.pas.platform.cost.model.impl.CostPackageImpl#getPASunit()
	 * 
	 */
	int PA_SUNIT = 2;

	/**
	 * The feature id for the '<em><b>Amount</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PA_SUNIT__AMOUNT = 0;

	/**
	 * The number of structural features of the '<em>PA Sunit</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PA_SUNIT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.cost.model.ItemCategories <em>Item Categories</em>}' enum.
	 * 
	 * @see com.dravera.pas.platform.cost.model.ItemCategories
	 * @see com.dravera.pas.platform.cost.model.impl.CostPackageImpl#getItemCategories()
	 * 
	 */
	int ITEM_CATEGORIES = 3;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.cost.model.Catalogue <em>Catalogue</em>}'.
	 * 
	 * @return the meta object for class '<em>Catalogue</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.Catalogue
	 * 
	 */
	EClass getCatalogue();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.cost.model.Catalogue#getChargeableItem <em>Chargeable Item</em>}'.
	 * 
	 * @return the meta object for the containment reference list '<em>Chargeable Item</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.Catalogue#getChargeableItem()
	 * @see #getCatalogue()
	 * 
	 */
	EReference getCatalogue_ChargeableItem();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.cost.model.ChargeableItem <em>Chargeable Item</em>}'.
	 * 
	 * @return the meta object for class '<em>Chargeable Item</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.ChargeableItem
	 * 
	 */
	EClass getChargeableItem();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getCategory <em>Category</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Category</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.ChargeableItem#getCategory()
	 * @see #getChargeableItem()
	 * 
	 */
	EAttribute getChargeableItem_Category();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getCost <em>Cost</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Cost</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.ChargeableItem#getCost()
	 * @see #getChargeableItem()
	 * 
	 */
	EReference getChargeableItem_Cost();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getId <em>Id</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.ChargeableItem#getId()
	 * @see #getChargeableItem()
	 * 
	 */
	EAttribute getChargeableItem_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.cost.model.ChargeableItem#isPayPerInstance <em>Pay Per Instance</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Pay Per Instance</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.ChargeableItem#isPayPerInstance()
	 * @see #getChargeableItem()
	 * 
	 */
	EAttribute getChargeableItem_PayPerInstance();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getName <em>Name</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.ChargeableItem#getName()
	 * @see #getChargeableItem()
	 * 
	 */
	EAttribute getChargeableItem_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getDescription <em>Description</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.ChargeableItem#getDescription()
	 * @see #getChargeableItem()
	 * 
	 */
	EAttribute getChargeableItem_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getVersion <em>Version</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.ChargeableItem#getVersion()
	 * @see #getChargeableItem()
	 * 
	 */
	EAttribute getChargeableItem_Version();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.cost.model.PASunit <em>PA Sunit</em>}'.
	 * 
	 * @return the meta object for class '<em>PA Sunit</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.PASunit
	 * 
	 */
	EClass getPASunit();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.cost.model.PASunit#getAmount <em>Amount</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Amount</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.PASunit#getAmount()
	 * @see #getPASunit()
	 * 
	 */
	EAttribute getPASunit_Amount();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.platform.cost.model.ItemCategories <em>Item Categories</em>}'.
	 * 
	 * @return the meta object for enum '<em>Item Categories</em>'.
	 * 
	 * @see com.dravera.pas.platform.cost.model.ItemCategories
	 * 
	 */
	EEnum getItemCategories();

	/**
	 * Returns the factory that creates the instances of the model.
	 * 
	 * @return the factory that creates the instances of the model.
	 * 
	 */
	CostFactory getCostFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.cost.model.impl.CatalogueImpl <em>Catalogue</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EClass CATALOGUE = eINSTANCE.getCatalogue();

		/**
		 * The meta object literal for the '<em><b>Chargeable Item</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CATALOGUE__CHARGEABLE_ITEM = eINSTANCE.getCatalogue_ChargeableItem();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.cost.model.impl.ChargeableItemImpl <em>Chargeable Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc-->
		 * @generated
		 */
		EClass CHARGEABLE_ITEM = eINSTANCE.getChargeableItem();

		/**
		 * The meta object literal for the '<em><b>Category</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHARGEABLE_ITEM__CATEGORY = eINSTANCE.getChargeableItem_Category();

		/**
		 * The meta object literal for the '<em><b>Cost</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CHARGEABLE_ITEM__COST = eINSTANCE.getChargeableItem_Cost();
		
		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHARGEABLE_ITEM__ID = eINSTANCE.getChargeableItem_Id();

		/**
		 * The meta object literal for the '<em><b>Pay Per Instance</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHARGEABLE_ITEM__PAY_PER_INSTANCE = eINSTANCE.getChargeableItem_PayPerInstance();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHARGEABLE_ITEM__NAME = eINSTANCE.getChargeableItem_Name();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHARGEABLE_ITEM__DESCRIPTION = eINSTANCE.getChargeableItem_Description();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHARGEABLE_ITEM__VERSION = eINSTANCE.getChargeableItem_Version();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.cost.model.impl.PASunitImpl <em>PA Sunit</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EClass PA_SUNIT = eINSTANCE.getPASunit();

		/**
		 * The meta object literal for the '<em><b>Amount</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PA_SUNIT__AMOUNT = eINSTANCE.getPASunit_Amount();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.cost.model.ItemCategories <em>Item Categories</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.cost.model.ItemCategories
		 * @see com.dravera.pas.platform.cost.model.impl.CostPackageImpl#getItemCategories()
		 * @generated
		 */
		EEnum ITEM_CATEGORIES = eINSTANCE.getItemCategories();
	}
}
