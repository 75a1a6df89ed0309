/*
 * Holds a model object whose only feature is a lazily created containment list of PropertyType
 * children. EMF's generic reflective calls (eGet, eSet, eUnset, eIsSet) and its containment
 * bookkeeping (eInverseRemove) are routed by feature ID to that list. Any other feature ID falls
 * through to EObjectImpl. Because the list is a containment list, adding a PropertyType to it
 * makes this object that child's container.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeviceConfigType;
import com.dravera.pas.platform.integration.Ddt.PropertyType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Device Config Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DeviceConfigTypeImpl#getProperty <em>Property</em>}</li>
 *   </ul>
 * </p>
 */
public class DeviceConfigTypeImpl extends EObjectImpl implements DeviceConfigType {
	/**
	 * The cached value of the '{@link #getProperty() <em>Property</em>}' containment reference list.
	 * @see #getProperty()
	 */
	protected EList<PropertyType> property;

	/**
	 * Protected, so code outside this package and its subclasses cannot call it directly.
	 */
	protected DeviceConfigTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds the instance to its metaclass; the feature IDs switched on below are indices into
		// that class's features.
		return DdtPackage.Literals.DEVICE_CONFIG_TYPE;
	}

	@Override
	public EList<PropertyType> getProperty() {
		// The list is built on first access only, so an object whose list was never read keeps
		// property null, and eIsSet reports it unset without allocating anything.
		if (property == null) {
			property = new EObjectContainmentEList<PropertyType>(PropertyType.class, this, DdtPackage.DEVICE_CONFIG_TYPE__PROPERTY);
		}
		return property;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DdtPackage.DEVICE_CONFIG_TYPE__PROPERTY:
				// Reached when a contained PropertyType leaves this object from its own side, for
				// example when it is moved into another container; basicRemove drops it from the
				// list without calling back into the child.
				return ((InternalEList<?>)getProperty()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.DEVICE_CONFIG_TYPE__PROPERTY:
				return getProperty();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.DEVICE_CONFIG_TYPE__PROPERTY:
				// Replaces the whole contents: the list is cleared first and then filled from
				// newValue, which must be a Collection, so an empty collection leaves the list
				// empty.
				getProperty().clear();
				getProperty().addAll((Collection<? extends PropertyType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.DEVICE_CONFIG_TYPE__PROPERTY:
				getProperty().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.DEVICE_CONFIG_TYPE__PROPERTY:
				// Never created and created but empty both count as unset, so after eUnset clears
				// the list this returns false again.
				return property != null && !property.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DeviceConfigTypeImpl
