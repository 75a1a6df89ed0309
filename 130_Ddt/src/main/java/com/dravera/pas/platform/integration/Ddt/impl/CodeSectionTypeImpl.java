package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.CodeSectionType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Code Section Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.CodeSectionTypeImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.CodeSectionTypeImpl#getType <em>Type</em>}</li>
 *   </ul>
 * </p>
 */
public class CodeSectionTypeImpl extends EObjectImpl implements CodeSectionType {
	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	protected CodeSectionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.CODE_SECTION_TYPE;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.CODE_SECTION_TYPE__VALUE, oldValue, value));
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.CODE_SECTION_TYPE__TYPE, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.CODE_SECTION_TYPE__VALUE:
				return getValue();
			case DdtPackage.CODE_SECTION_TYPE__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.CODE_SECTION_TYPE__VALUE:
				setValue((String)newValue);
				return;
			case DdtPackage.CODE_SECTION_TYPE__TYPE:
				setType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.CODE_SECTION_TYPE__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case DdtPackage.CODE_SECTION_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.CODE_SECTION_TYPE__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case DdtPackage.CODE_SECTION_TYPE__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //CodeSectionTypeImpl
