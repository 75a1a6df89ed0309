package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.pneexport.Pdo;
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
 * An implementation of the model object '<em><b>SnpDevice</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SnpDeviceImpl extends EObjectImpl implements SnpDevice {
	/**
	 * The cached value of the '{@link #getPdoList() <em>PdoList</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<Pdo> pdoList;

	/**
	 * @generated
	 */
	protected SnpDeviceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.SNP_DEVICE;
	}

	/**
	 * @generated
	 */
	@Override
	public EList<Pdo> getPdoList() {
		if (pdoList == null) {
			pdoList = new EObjectContainmentEList<Pdo>(Pdo.class, this, PneexportPackage.SNP_DEVICE__PDO_LIST);
		}
		return pdoList;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.SNP_DEVICE__PDO_LIST:
				return ((InternalEList<?>) getPdoList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.SNP_DEVICE__PDO_LIST:
				return getPdoList();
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
			case PneexportPackage.SNP_DEVICE__PDO_LIST:
				getPdoList().clear();
				getPdoList().addAll((Collection<? extends Pdo>) newValue);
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
			case PneexportPackage.SNP_DEVICE__PDO_LIST:
				getPdoList().clear();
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
			case PneexportPackage.SNP_DEVICE__PDO_LIST:
				return pdoList != null && !pdoList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SnpDeviceImpl
