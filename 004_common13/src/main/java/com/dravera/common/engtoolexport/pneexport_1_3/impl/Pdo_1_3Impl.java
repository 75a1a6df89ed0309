package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;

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
 * An implementation of the model object '<em><b>Pdo_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class Pdo_1_3Impl extends EObjectImpl implements Pdo_1_3 {
	/**
	 * The cached value of the '{@link #getElementList() <em>ElementList</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<ConnectedLocalVarsList_1_3> elementList;

	/**
	 * @generated
	 */
	protected Pdo_1_3Impl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.PDO_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public EList<ConnectedLocalVarsList_1_3> getElementList() {
		if (elementList == null) {
			elementList = new EObjectContainmentEList<ConnectedLocalVarsList_1_3>(ConnectedLocalVarsList_1_3.class, this, PneexportPackage.PDO_1_3__ELEMENT_LIST);
		}
		return elementList;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.PDO_1_3__ELEMENT_LIST:
				return ((InternalEList<?>) getElementList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.PDO_1_3__ELEMENT_LIST:
				return getElementList();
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
			case PneexportPackage.PDO_1_3__ELEMENT_LIST:
				getElementList().clear();
				getElementList().addAll((Collection<? extends ConnectedLocalVarsList_1_3>) newValue);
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
			case PneexportPackage.PDO_1_3__ELEMENT_LIST:
				getElementList().clear();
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
			case PneexportPackage.PDO_1_3__ELEMENT_LIST:
				return elementList != null && !elementList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //Pdo_1_3Impl
