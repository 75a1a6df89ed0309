package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Valid Descriptor</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ValidDescriptorImpl#getExtendsFrom
 * <em>Extends From</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ValidDescriptorImpl extends InterfaceDescriptionImpl implements ValidDescriptor {
	/**
	 * The cached value of the '{@link #getExtendsFrom() <em>Extends From</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getExtendsFrom()
	 * @generated
	 * @ordered
	 */
	protected InterfaceDescription	extendsFrom;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected ValidDescriptorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.VALID_DESCRIPTOR;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public InterfaceDescription getExtendsFrom() {
		if (extendsFrom != null && extendsFrom.eIsProxy()) {
			final InternalEObject oldExtendsFrom = (InternalEObject) extendsFrom;
			extendsFrom = (InterfaceDescription) eResolveProxy(oldExtendsFrom);
			if (extendsFrom != oldExtendsFrom) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							8, oldExtendsFrom, extendsFrom));
				}
			}
		}
		return extendsFrom;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public InterfaceDescription basicGetExtendsFrom() {
		return extendsFrom;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setExtendsFrom(final InterfaceDescription newExtendsFrom) {
		final InterfaceDescription oldExtendsFrom = extendsFrom;
		extendsFrom = newExtendsFrom;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldExtendsFrom, extendsFrom));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 8:
			if (resolve) {
				return getExtendsFrom();
			}
			return basicGetExtendsFrom();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 8:
			setExtendsFrom((InterfaceDescription) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 8:
			setExtendsFrom((InterfaceDescription) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 8:
			return extendsFrom != null;
		}
		return super.eIsSet(featureID);
	}

} // ValidDescriptorImpl
