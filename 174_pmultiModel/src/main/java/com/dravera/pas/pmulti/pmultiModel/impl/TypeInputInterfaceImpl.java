package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.TypeInputInterface;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Type Input Interface</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.TypeInputInterfaceImpl#getDomainObject <em>Domain Object</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TypeInputInterfaceImpl extends InputInterfaceImpl implements TypeInputInterface {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getDomainObject() <em>Domain Object</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDomainObject()
	 * @generated
	 * @ordered
	 */
	protected IMVariableType domainObject;

	protected TypeInputInterfaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.TYPE_INPUT_INTERFACE;
	}

	@Override
	public IMVariableType getDomainObject() {
		if (domainObject != null && domainObject.eIsProxy()) {
			InternalEObject oldDomainObject = (InternalEObject)domainObject;
			domainObject = (IMVariableType)eResolveProxy(oldDomainObject);
			if (domainObject != oldDomainObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 31, oldDomainObject, domainObject));
			}
		}
		return domainObject;
	}

	public IMVariableType basicGetDomainObject() {
		return domainObject;
	}

	@Override
	public void setDomainObject(IMVariableType newDomainObject) {
		IMVariableType oldDomainObject = domainObject;
		domainObject = newDomainObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldDomainObject, domainObject));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 31:
				if (resolve) return getDomainObject();
				return basicGetDomainObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 31:
				setDomainObject((IMVariableType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 31:
				setDomainObject((IMVariableType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 31:
				return domainObject != null;
		}
		return super.eIsSet(featureID);
	}

} //TypeInputInterfaceImpl
