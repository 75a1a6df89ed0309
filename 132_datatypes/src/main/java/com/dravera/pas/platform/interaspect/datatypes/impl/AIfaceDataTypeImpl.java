package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>AIface Data Type</b></em>'. It holds the safe
 * flag every data type has; the subclasses add their own features and their copy.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.datatypes.impl.AIfaceDataTypeImpl#isSafe <em>Safe</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class AIfaceDataTypeImpl extends EObjectImpl implements AIfaceDataType {
	/**
	 * The default value of the '{@link #isSafe() <em>Safe</em>}' attribute.
	 * @generated
	 */
	protected static final boolean SAFE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSafe() <em>Safe</em>}' attribute.
	 * @generated
	 */
	protected boolean safe = SAFE_EDEFAULT;

	/**
	 * @generated
	 */
	protected AIfaceDataTypeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.AIFACE_DATA_TYPE;
	}

	/**
	 * @generated
	 */
	@Override
	public boolean isSafe() {
		return safe;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSafe(boolean newSafe) {
		boolean oldSafe = safe;
		safe = newSafe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.AIFACE_DATA_TYPE__SAFE, oldSafe, safe));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Does nothing here: only the types that override it hand themselves to the switch.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void apply(IIfaceDataTypeSwitch aSwitch) {
		// Nothing to do, specializations may override
	}

	/**
	 * @generated NOT
	 */
	@Override
	public abstract AIfaceDataType copy();

	/**
	 * <!-- begin-user-doc -->
	 * Copies the values held here into the given new data type.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void copy(AIfaceDataTypeImpl target) {
		target.setSafe(isSafe());
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatatypesPackage.AIFACE_DATA_TYPE__SAFE:
				return isSafe();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatatypesPackage.AIFACE_DATA_TYPE__SAFE:
				setSafe((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatatypesPackage.AIFACE_DATA_TYPE__SAFE:
				setSafe(SAFE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatatypesPackage.AIFACE_DATA_TYPE__SAFE:
				return safe != SAFE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (safe: ");
		result.append(safe);
		result.append(')');
		return result.toString();
	}

} //AIfaceDataTypeImpl
