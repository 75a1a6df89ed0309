package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Iface Data Type User Defined</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl#getContainedTypes <em>Contained Types</em>}</li>
 * </ul>
 *
 * @generated
 */
public class IfaceDataTypeUserDefinedImpl extends AIfaceDataTypeImpl implements IfaceDataTypeUserDefined {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContainedTypes() <em>Contained Types</em>}' containment reference list.
	 * @generated
	 */
	protected EList<AIfaceDataType> containedTypes;

	/**
	 * @generated
	 */
	protected IfaceDataTypeUserDefinedImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * The contained types are copied recursively, as a contained object can have only one
	 * container.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public AIfaceDataType copy() {
		IfaceDataTypeUserDefinedImpl copy = new IfaceDataTypeUserDefinedImpl();
		super.copy(copy);
		copy.setName(getName());
		for (AIfaceDataType containedType : getContainedTypes()) {
			copy.getContainedTypes().add(containedType.copy());
		}
		return copy;
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED;
	}

	/**
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__NAME, oldName, name));
	}

	/**
	 * @generated
	 */
	@Override
	public EList<AIfaceDataType> getContainedTypes() {
		if (containedTypes == null) {
			containedTypes = new EObjectContainmentEList<AIfaceDataType>(AIfaceDataType.class, this, DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES);
		}
		return containedTypes;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES:
				return ((InternalEList<?>) getContainedTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__NAME:
				return getName();
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES:
				return getContainedTypes();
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
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__NAME:
				setName((String) newValue);
				return;
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES:
				getContainedTypes().clear();
				getContainedTypes().addAll((Collection<? extends AIfaceDataType>) newValue);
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
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES:
				getContainedTypes().clear();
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
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES:
				return containedTypes != null && !containedTypes.isEmpty();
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
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //IfaceDataTypeUserDefinedImpl
