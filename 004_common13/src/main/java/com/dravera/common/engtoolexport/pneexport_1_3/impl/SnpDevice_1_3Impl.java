package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;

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
 * An implementation of the model object '<em><b>SnpDevice_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SnpDevice_1_3Impl extends EObjectImpl implements SnpDevice_1_3 {
	/**
	 * The cached value of the '{@link #getPdoList() <em>PdoList</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<Pdo_1_3> pdoList;

	/**
	 * @generated
	 */
	protected SnpDevice_1_3Impl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.SNP_DEVICE_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public EList<Pdo_1_3> getPdoList() {
		if (pdoList == null) {
			pdoList = new EObjectContainmentEList<Pdo_1_3>(Pdo_1_3.class, this, PneexportPackage.SNP_DEVICE_1_3__PDO_LIST);
		}
		return pdoList;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.SNP_DEVICE_1_3__PDO_LIST:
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
			case PneexportPackage.SNP_DEVICE_1_3__PDO_LIST:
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
			case PneexportPackage.SNP_DEVICE_1_3__PDO_LIST:
				getPdoList().clear();
				getPdoList().addAll((Collection<? extends Pdo_1_3>) newValue);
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
			case PneexportPackage.SNP_DEVICE_1_3__PDO_LIST:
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
			case PneexportPackage.SNP_DEVICE_1_3__PDO_LIST:
				return pdoList != null && !pdoList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SnpDevice_1_3Impl
