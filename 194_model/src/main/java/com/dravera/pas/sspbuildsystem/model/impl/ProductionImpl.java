package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.Production;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Production</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class ProductionImpl extends DataFlowNodeImpl implements Production {
	protected static final String PRODUCTION_NAME_EDEFAULT = null;

	protected String productionName = PRODUCTION_NAME_EDEFAULT;

	protected static final long VALID_TIME_EDEFAULT = 0L;

	protected long validTime = VALID_TIME_EDEFAULT;

	protected static final String CONSISTENCY_RANGE_NAME_EDEFAULT = null;

	protected String consistencyRangeName = CONSISTENCY_RANGE_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	protected ProductionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PRODUCTION;
	}

	public String getProductionName() {
		return productionName;
	}

	public void setProductionName(String newProductionName) {
		String oldProductionName = productionName;
		productionName = newProductionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PRODUCTION__PRODUCTION_NAME, oldProductionName, productionName));
	}

	public long getValidTime() {
		return validTime;
	}

	public void setValidTime(long newValidTime) {
		long oldValidTime = validTime;
		validTime = newValidTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PRODUCTION__VALID_TIME, oldValidTime, validTime));
	}

	public String getConsistencyRangeName() {
		return consistencyRangeName;
	}

	public void setConsistencyRangeName(String newConsistencyRangeName) {
		String oldConsistencyRangeName = consistencyRangeName;
		consistencyRangeName = newConsistencyRangeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PRODUCTION__CONSISTENCY_RANGE_NAME, oldConsistencyRangeName, consistencyRangeName));
	}


	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.PRODUCTION__PRODUCTION_NAME:
				return getProductionName();
			case ModelPackage.PRODUCTION__VALID_TIME:
				return getValidTime();
			case ModelPackage.PRODUCTION__CONSISTENCY_RANGE_NAME:
				return getConsistencyRangeName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.PRODUCTION__PRODUCTION_NAME:
				setProductionName((String)newValue);
				return;
			case ModelPackage.PRODUCTION__VALID_TIME:
				setValidTime((Long)newValue);
				return;
			case ModelPackage.PRODUCTION__CONSISTENCY_RANGE_NAME:
				setConsistencyRangeName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.PRODUCTION__PRODUCTION_NAME:
				setProductionName(PRODUCTION_NAME_EDEFAULT);
				return;
			case ModelPackage.PRODUCTION__VALID_TIME:
				setValidTime(VALID_TIME_EDEFAULT);
				return;
			case ModelPackage.PRODUCTION__CONSISTENCY_RANGE_NAME:
				setConsistencyRangeName(CONSISTENCY_RANGE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.PRODUCTION__PRODUCTION_NAME:
				return PRODUCTION_NAME_EDEFAULT == null ? productionName != null : !PRODUCTION_NAME_EDEFAULT.equals(productionName);
			case ModelPackage.PRODUCTION__VALID_TIME:
				return validTime != VALID_TIME_EDEFAULT;
			case ModelPackage.PRODUCTION__CONSISTENCY_RANGE_NAME:
				return CONSISTENCY_RANGE_NAME_EDEFAULT == null ? consistencyRangeName != null : !CONSISTENCY_RANGE_NAME_EDEFAULT.equals(consistencyRangeName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (productionName: ");
		result.append(productionName);
		result.append(", validTime: ");
		result.append(validTime);
		result.append(", consistencyRangeName: ");
		result.append(consistencyRangeName);
		result.append(')');
		return result.toString();
	}

} //ProductionImpl
