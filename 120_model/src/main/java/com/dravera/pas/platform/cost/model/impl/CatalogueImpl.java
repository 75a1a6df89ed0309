package com.dravera.pas.platform.cost.model.impl;

import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class CatalogueImpl extends PBaseObjectImpl implements Catalogue {
	private static final long serialVersionUID = 1L;

	protected EList<ChargeableItem> chargeableItem;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CatalogueImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CostPackage.Literals.CATALOGUE;
	}

	/**
	 * Returns the value of the '<em>Chargeable Item</em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.cost.model.ChargeableItem}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Chargeable Item</em>' containment reference list.
	 * @see com.dravera.pas.platform.cost.model.CostPackage#getCatalogue_ChargeableItem()
	 * @model type="com.dravera.pas.platform.cost.model.ChargeableItem" containment="true" resolveProxies="true"
	 * @generated
	 */
	@Override
	public EList<ChargeableItem> getChargeableItem() {
		if ( chargeableItem == null ) {
			chargeableItem = new EObjectContainmentEList.Resolving<ChargeableItem>( ChargeableItem.class, this,
				CostPackage.CATALOGUE__CHARGEABLE_ITEM );
		}
		return chargeableItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove( InternalEObject otherEnd, int featureID, NotificationChain msgs ) {
		switch ( featureID ) {
			case CostPackage.CATALOGUE__CHARGEABLE_ITEM:
				return ( (InternalEList<?>) getChargeableItem() ).basicRemove( otherEnd, msgs );
		}
		return super.eInverseRemove( otherEnd, featureID, msgs );
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet( int featureID, boolean resolve, boolean coreType ) {
		switch ( featureID ) {
			case CostPackage.CATALOGUE__CHARGEABLE_ITEM:
				return getChargeableItem();
		}
		return super.eGet( featureID, resolve, coreType );
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet( int featureID, Object newValue ) {
		switch ( featureID ) {
			case CostPackage.CATALOGUE__CHARGEABLE_ITEM:
				getChargeableItem().clear();
				getChargeableItem().addAll( (Collection<? extends ChargeableItem>) newValue );
				return;
		}
		super.eSet( featureID, newValue );
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset( int featureID ) {
		switch ( featureID ) {
			case CostPackage.CATALOGUE__CHARGEABLE_ITEM:
				getChargeableItem().clear();
				return;
		}
		super.eUnset( featureID );
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet( int featureID ) {
		switch ( featureID ) {
			case CostPackage.CATALOGUE__CHARGEABLE_ITEM:
				return chargeableItem != null && !chargeableItem.isEmpty();
		}
		return super.eIsSet( featureID );
	}

} //CatalogueImpl
