package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ILNS Service</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ILNSServiceImpl#getConfigID <em>Config ID</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ILNSServiceImpl extends MinimalEObjectImpl.Container implements ILNSService {
	/**
	 * The default value of the '{@link #getConfigID() <em>Config ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigID()
	 * @generated
	 * @ordered
	 */
	protected static final String CONFIG_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConfigID() <em>Config ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigID()
	 * @generated
	 * @ordered
	 */
	protected String configID = CONFIG_ID_EDEFAULT;

	protected ILNSServiceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.ILNS_SERVICE;
	}

	public String getConfigID() {
		return configID;
	}

	public void setConfigID(String newConfigID) {
		String oldConfigID = configID;
		configID = newConfigID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ILNS_SERVICE__CONFIG_ID, oldConfigID, configID));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.ILNS_SERVICE__CONFIG_ID:
				return getConfigID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.ILNS_SERVICE__CONFIG_ID:
				setConfigID((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.ILNS_SERVICE__CONFIG_ID:
				setConfigID(CONFIG_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.ILNS_SERVICE__CONFIG_ID:
				return CONFIG_ID_EDEFAULT == null ? configID != null : !CONFIG_ID_EDEFAULT.equals(configID);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (configID: ");
		result.append(configID);
		result.append(')');
		return result.toString();
	}

} //ILNSServiceImpl
