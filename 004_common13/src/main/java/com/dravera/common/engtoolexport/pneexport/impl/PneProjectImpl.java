package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PneProject</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PneProjectImpl extends EObjectImpl implements PneProject {
	/**
	 * The cached value of the '{@link #getSnpDeviceList() <em>SnpDeviceList</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<SnpDevice> snpDeviceList;

	/**
	 * The cached value of the '{@link #getMappingList() <em>MappingList</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<Mapping> mappingList;

	/**
	 * @generated
	 */
	protected PneProjectImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.PNE_PROJECT;
	}

	/**
	 * @generated
	 */
	@Override
	public EList<SnpDevice> getSnpDeviceList() {
		if (snpDeviceList == null) {
			snpDeviceList = new EObjectContainmentEList<SnpDevice>(SnpDevice.class, this, PneexportPackage.PNE_PROJECT__SNP_DEVICE_LIST);
		}
		return snpDeviceList;
	}

	/**
	 * @generated
	 */
	@Override
	public EList<Mapping> getMappingList() {
		if (mappingList == null) {
			mappingList = new EObjectContainmentEList<Mapping>(Mapping.class, this, PneexportPackage.PNE_PROJECT__MAPPING_LIST);
		}
		return mappingList;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.PNE_PROJECT__SNP_DEVICE_LIST:
				return ((InternalEList<?>) getSnpDeviceList()).basicRemove(otherEnd, msgs);
			case PneexportPackage.PNE_PROJECT__MAPPING_LIST:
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
			case PneexportPackage.PNE_PROJECT__SNP_DEVICE_LIST:
				return getSnpDeviceList();
			case PneexportPackage.PNE_PROJECT__MAPPING_LIST:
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
			case PneexportPackage.PNE_PROJECT__SNP_DEVICE_LIST:
				getSnpDeviceList().clear();
				getSnpDeviceList().addAll((Collection<? extends SnpDevice>) newValue);
				return;
			case PneexportPackage.PNE_PROJECT__MAPPING_LIST:
				getMappingList().clear();
				getMappingList().addAll((Collection<? extends Mapping>) newValue);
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
			case PneexportPackage.PNE_PROJECT__SNP_DEVICE_LIST:
				getSnpDeviceList().clear();
				return;
			case PneexportPackage.PNE_PROJECT__MAPPING_LIST:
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
			case PneexportPackage.PNE_PROJECT__SNP_DEVICE_LIST:
				return snpDeviceList != null && !snpDeviceList.isEmpty();
			case PneexportPackage.PNE_PROJECT__MAPPING_LIST:
				return mappingList != null && !mappingList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //PneProjectImpl
