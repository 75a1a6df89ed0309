package com.dravera.pas.platform.cost.model.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.CostPackage;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class CostFactoryImpl extends EFactoryImpl implements CostFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	
	
	public static CostFactory init() {
		try {
			CostFactory theCostFactory = (CostFactory)EPackage.Registry.INSTANCE.getEFactory(CostPackage.eNS_URI);
			if (theCostFactory != null) {
				return theCostFactory;
			}
		} catch (Exception exception) {
			ExceptionLogger.logException(exception);
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CostFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CostFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CostPackage.CATALOGUE: return createCatalogue();
			case CostPackage.CHARGEABLE_ITEM: return createChargeableItem();
			case CostPackage.PA_SUNIT: return createPASunit();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case CostPackage.ITEM_CATEGORIES:
				return createItemCategoriesFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case CostPackage.ITEM_CATEGORIES:
				return convertItemCategoriesToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Catalogue createCatalogue() {
		CatalogueImpl catalogue = new CatalogueImpl();
		return catalogue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ChargeableItem createChargeableItem() {
		ChargeableItemImpl chargeableItem = new ChargeableItemImpl();
		return chargeableItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PASunit createPASunit() {
		PASunitImpl pasUnit = new PASunitImpl();
		return pasUnit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is the implementation of the conversion method
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ItemCategories createItemCategoriesFromString(EDataType eDataType, String initialValue) {
		ItemCategories result = ItemCategories.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is the implementation of the conversion method
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertItemCategoriesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public CostPackage getCostPackage() {
		return (CostPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static CostPackage getPackage() {
		return CostPackage.eINSTANCE;
	}

} //CostFactoryImpl
