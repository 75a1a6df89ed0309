package com.dravera.pas.platform.deployment.model.impl;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IDeployment Validation Result Object</b></em>'.
 * Holds the '<em>Valid</em>' attribute (feature 0) that the result objects and composites share.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class IDeploymentValidationResultObjectImpl extends EObjectImpl implements IDeploymentValidationResultObject {
	/**
	 * The default value of the '{@link #isValid() <em>Valid</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean VALID_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isValid() <em>Valid</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected boolean valid = VALID_EDEFAULT;

	/**
	 * @generated
	 */
	protected IDeploymentValidationResultObjectImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DeploymentPackage.Literals.IDEPLOYMENT_VALIDATION_RESULT_OBJECT;
	}

	/**
	 * @generated
	 */
	public boolean isValid() {
		return valid;
	}

	/**
	 * @generated
	 */
	public void setValid(boolean newValid) {
		boolean oldValid = valid;
		valid = newValid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DeploymentPackage.IDEPLOYMENT_VALIDATION_RESULT_OBJECT__VALID, oldValid, valid));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DeploymentPackage.IDEPLOYMENT_VALIDATION_RESULT_OBJECT__VALID:
				return isValid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DeploymentPackage.IDEPLOYMENT_VALIDATION_RESULT_OBJECT__VALID:
				setValid((Boolean)newValue);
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
			case DeploymentPackage.IDEPLOYMENT_VALIDATION_RESULT_OBJECT__VALID:
				setValid(VALID_EDEFAULT);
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
			case DeploymentPackage.IDEPLOYMENT_VALIDATION_RESULT_OBJECT__VALID:
				return valid != VALID_EDEFAULT;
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
		result.append(" (valid: ");
		result.append(valid);
		result.append(')');
		return result.toString();
	}

} //IDeploymentValidationResultObjectImpl
