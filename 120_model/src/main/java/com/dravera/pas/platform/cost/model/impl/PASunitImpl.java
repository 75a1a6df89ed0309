package com.dravera.pas.platform.cost.model.impl;

import com.dravera.pas.platform.cost.model.CostPackage;
import com.dravera.pas.platform.cost.model.PASunit;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PA Sunit</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class PASunitImpl extends EObjectImpl implements PASunit {
	/**
	 * The default value of the '{@link #getAmount() <em>Amount</em>}' attribute.
	 * @see #getAmount()
	 * @generated
	 */
	protected static final long AMOUNT_EDEFAULT = 0L;

	/**
	 * @see #getAmount()
	 * @generated
	 */
	protected long amount = AMOUNT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PASunitImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CostPackage.Literals.PA_SUNIT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getAmount() {
		return amount;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAmount( long newAmount ) {
		long oldAmount = amount;
		amount = newAmount;
		if ( eNotificationRequired() )
			eNotify( new ENotificationImpl( this, Notification.SET, CostPackage.PA_SUNIT__AMOUNT, oldAmount, amount ) );
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet( int featureID, boolean resolve, boolean coreType ) {
		switch ( featureID ) {
			case CostPackage.PA_SUNIT__AMOUNT:
				return getAmount();
		}
		return super.eGet( featureID, resolve, coreType );
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet( int featureID, Object newValue ) {
		switch ( featureID ) {
			case CostPackage.PA_SUNIT__AMOUNT:
				setAmount( (Long) newValue );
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
			case CostPackage.PA_SUNIT__AMOUNT:
				setAmount( AMOUNT_EDEFAULT );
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
			case CostPackage.PA_SUNIT__AMOUNT:
				return amount != AMOUNT_EDEFAULT;
		}
		return super.eIsSet( featureID );
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if ( eIsProxy() ) return super.toString();

		StringBuffer result = new StringBuffer( super.toString() );
		result.append( " (amount: " );
		result.append( amount );
		result.append( ')' );
		return result.toString();
	}

} //PASunitImpl
