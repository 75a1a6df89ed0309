package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PneProject_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PneProject_1_3Impl extends EObjectImpl implements PneProject_1_3 {
	/**
	 * The default value of the '{@link #isLocationInfo() <em>LocationInfo</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean LOCATION_INFO_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLocationInfo() <em>LocationInfo</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected boolean locationInfo = LOCATION_INFO_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSnpDeviceList() <em>SnpDeviceList</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<SnpDevice_1_3> snpDeviceList;

	/**
	 * The cached value of the '{@link #getMappingList() <em>MappingList</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<Mapping_1_3> mappingList;

	/**
	 * @generated
	 */
	protected PneProject_1_3Impl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.PNE_PROJECT_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public boolean isLocationInfo() {
		return locationInfo;
	}

	/**
	 * @generated
	 */
	@Override
	public void setLocationInfo(boolean newValue) {
		boolean old = locationInfo;
		locationInfo = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_PROJECT_1_3__LOCATION_INFO, old, locationInfo));
	}

	/**
	 * @generated
	 */
	@Override
	public EList<SnpDevice_1_3> getSnpDeviceList() {
		if (snpDeviceList == null) {
			snpDeviceList = new EObjectContainmentEList<SnpDevice_1_3>(SnpDevice_1_3.class, this, PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST);
		}
		return snpDeviceList;
	}

	/**
	 * @generated
	 */
	@Override
	public EList<Mapping_1_3> getMappingList() {
		if (mappingList == null) {
			mappingList = new EObjectContainmentEList<Mapping_1_3>(Mapping_1_3.class, this, PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST);
		}
		return mappingList;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST:
				return ((InternalEList<?>) getSnpDeviceList()).basicRemove(otherEnd, msgs);
			case PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST:
				return ((InternalEList<?>) getMappingList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.PNE_PROJECT_1_3__LOCATION_INFO:
				return isLocationInfo();
			case PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST:
				return getSnpDeviceList();
			case PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST:
				return getMappingList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PneexportPackage.PNE_PROJECT_1_3__LOCATION_INFO:
				setLocationInfo((Boolean) newValue);
				return;
			case PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST:
				getSnpDeviceList().clear();
				getSnpDeviceList().addAll((Collection<? extends SnpDevice_1_3>) newValue);
				return;
			case PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST:
				getMappingList().clear();
				getMappingList().addAll((Collection<? extends Mapping_1_3>) newValue);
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
			case PneexportPackage.PNE_PROJECT_1_3__LOCATION_INFO:
				setLocationInfo(LOCATION_INFO_EDEFAULT);
				return;
			case PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST:
				getSnpDeviceList().clear();
				return;
			case PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST:
				getMappingList().clear();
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
			case PneexportPackage.PNE_PROJECT_1_3__LOCATION_INFO:
				return locationInfo != LOCATION_INFO_EDEFAULT;
			case PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST:
				return snpDeviceList != null && !snpDeviceList.isEmpty();
			case PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST:
				return mappingList != null && !mappingList.isEmpty();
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
		result.append(" (");
		result.append("locationInfo: ");
		result.append(locationInfo);
		result.append(')');
		return result.toString();
	}

} //PneProject_1_3Impl
