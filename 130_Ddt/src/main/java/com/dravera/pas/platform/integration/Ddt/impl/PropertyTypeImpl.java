/*
 * Holds one property entry as an EMF object: a containment reference to a HardwareRefType and two
 * string attributes, featureName and value. The string setters store the new value and notify
 * listeners. The reference setter detaches the old child, attaches the new one and sends the
 * resulting notifications as one chain. eGet, eSet, eUnset and eIsSet route DdtPackage feature IDs
 * to these accessors, and toString shows only the two strings.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.HardwareRefType;
import com.dravera.pas.platform.integration.Ddt.PropertyType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Property Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.PropertyTypeImpl#getHardwareRef <em>Hardware Ref</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.PropertyTypeImpl#getFeatureName <em>Feature Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.PropertyTypeImpl#getValue <em>Value</em>}</li>
 *   </ul>
 * </p>
 */
public class PropertyTypeImpl extends EObjectImpl implements PropertyType {
	/**
	 * The cached value of the '{@link #getHardwareRef() <em>Hardware Ref</em>}' containment reference.
	 * @see #getHardwareRef()
	 */
	protected HardwareRefType hardwareRef;

	/**
	 * The default value of the '{@link #getFeatureName() <em>Feature Name</em>}' attribute.
	 * @see #getFeatureName()
	 */
	protected static final String FEATURE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFeatureName() <em>Feature Name</em>}' attribute.
	 * @see #getFeatureName()
	 */
	protected String featureName = FEATURE_NAME_EDEFAULT;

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

	protected PropertyTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.PROPERTY_TYPE;
	}

	@Override
	public HardwareRefType getHardwareRef() {
		return hardwareRef;
	}

	/**
	 * Swaps the field and queues a SET notification on msgs, or starts the chain when msgs is
	 * null. The child's container link is not changed, so the caller must handle it and dispatch
	 * the chain.
	 */
	public NotificationChain basicSetHardwareRef(HardwareRefType newHardwareRef, NotificationChain msgs) {
		HardwareRefType oldHardwareRef = hardwareRef;
		hardwareRef = newHardwareRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.PROPERTY_TYPE__HARDWARE_REF, oldHardwareRef, newHardwareRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setHardwareRef(HardwareRefType newHardwareRef) {
		// Compares by identity. Passing the current reference again skips the container updates
		// and only sends a notification with equal old and new values.
		if (newHardwareRef != hardwareRef) {
			NotificationChain msgs = null;
			// The old child stops naming this object as its container before the new child is
			// attached. Attaching the new child also detaches it from any earlier container.
			if (hardwareRef != null)
				msgs = ((InternalEObject)hardwareRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.PROPERTY_TYPE__HARDWARE_REF, null, msgs);
			if (newHardwareRef != null)
				msgs = ((InternalEObject)newHardwareRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.PROPERTY_TYPE__HARDWARE_REF, null, msgs);
			msgs = basicSetHardwareRef(newHardwareRef, msgs);
			// One dispatch delivers every queued notification after the field holds the new child.
			// With no listeners msgs is null and nothing is sent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROPERTY_TYPE__HARDWARE_REF, newHardwareRef, newHardwareRef));
	}

	@Override
	public String getFeatureName() {
		return featureName;
	}

	@Override
	public void setFeatureName(String newFeatureName) {
		// There is no equality check, so setting the same name again still notifies, and null is
		// stored as given.
		String oldFeatureName = featureName;
		featureName = newFeatureName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROPERTY_TYPE__FEATURE_NAME, oldFeatureName, featureName));
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String newValue) {
		// Null is accepted, and because the default is null, eIsSet then reports VALUE as not set.
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROPERTY_TYPE__VALUE, oldValue, value));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called from the child's side when the hardware reference is moved elsewhere. It clears
		// only the field, because EMF is already updating the child's container.
		switch (featureID) {
			case DdtPackage.PROPERTY_TYPE__HARDWARE_REF:
				return basicSetHardwareRef(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.PROPERTY_TYPE__HARDWARE_REF:
				return getHardwareRef();
			case DdtPackage.PROPERTY_TYPE__FEATURE_NAME:
				return getFeatureName();
			case DdtPackage.PROPERTY_TYPE__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Casts newValue to the feature's type, so an object of any other type throws
		// ClassCastException. Null is passed through to the setter.
		switch (featureID) {
			case DdtPackage.PROPERTY_TYPE__HARDWARE_REF:
				setHardwareRef((HardwareRefType)newValue);
				return;
			case DdtPackage.PROPERTY_TYPE__FEATURE_NAME:
				setFeatureName((String)newValue);
				return;
			case DdtPackage.PROPERTY_TYPE__VALUE:
				setValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each case resets by setting null through the normal setter, so listeners receive a SET
		// notification rather than an UNSET one.
		switch (featureID) {
			case DdtPackage.PROPERTY_TYPE__HARDWARE_REF:
				setHardwareRef((HardwareRefType)null);
				return;
			case DdtPackage.PROPERTY_TYPE__FEATURE_NAME:
				setFeatureName(FEATURE_NAME_EDEFAULT);
				return;
			case DdtPackage.PROPERTY_TYPE__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Both string defaults are null, so each string case is a plain non-null test, and an
		// empty string counts as set.
		switch (featureID) {
			case DdtPackage.PROPERTY_TYPE__HARDWARE_REF:
				return hardwareRef != null;
			case DdtPackage.PROPERTY_TYPE__FEATURE_NAME:
				return FEATURE_NAME_EDEFAULT == null ? featureName != null : !FEATURE_NAME_EDEFAULT.equals(featureName);
			case DdtPackage.PROPERTY_TYPE__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form. Otherwise the output ends with, for example,
		// "(featureName: x, value: null)" when only featureName is "x". The hardware reference is
		// not shown.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (featureName: ");
		result.append(featureName);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //PropertyTypeImpl
