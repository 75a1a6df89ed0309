/*
 * Holds a model object with two optional string attributes, deviceResource and program, on top of
 * EMF's reflective object base. The typed setters store the new value, and when any listener is
 * attached they then send a SET notification that carries the old and new values. The reflective
 * eGet, eSet, eUnset and eIsSet methods map DdtPackage feature IDs onto those typed accessors.
 * Generic EMF code, such as editors and serializers, therefore reads the same fields and sees the
 * same notifications as direct callers.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.MappingType1;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Mapping Type1</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.MappingType1Impl#getDeviceResource <em>Device Resource</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.MappingType1Impl#getProgram <em>Program</em>}</li>
 *   </ul>
 * </p>
 */
public class MappingType1Impl extends EObjectImpl implements MappingType1 {
	/**
	 * The default value of the '{@link #getDeviceResource() <em>Device Resource</em>}' attribute.
	 * @see #getDeviceResource()
	 */
	protected static final String DEVICE_RESOURCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceResource() <em>Device Resource</em>}' attribute.
	 * @see #getDeviceResource()
	 */
	protected String deviceResource = DEVICE_RESOURCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getProgram() <em>Program</em>}' attribute.
	 * @see #getProgram()
	 */
	protected static final String PROGRAM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProgram() <em>Program</em>}' attribute.
	 * @see #getProgram()
	 */
	protected String program = PROGRAM_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can construct instances; both fields start at
	 * their null defaults.
	 */
	protected MappingType1Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds this instance to the MAPPING_TYPE1 metaclass; the feature IDs used in the switches
		// below are only meaningful relative to that class.
		return DdtPackage.Literals.MAPPING_TYPE1;
	}

	@Override
	public String getDeviceResource() {
		return deviceResource;
	}

	@Override
	public void setDeviceResource(String newDeviceResource) {
		// The old value is kept so the notification can report both values. There is no equality
		// check, so setting the same string again still notifies listeners.
		String oldDeviceResource = deviceResource;
		deviceResource = newDeviceResource;
		// eNotificationRequired is false when no adapters are attached, which skips building the
		// notification object entirely.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MAPPING_TYPE1__DEVICE_RESOURCE, oldDeviceResource, deviceResource));
	}

	@Override
	public String getProgram() {
		return program;
	}

	@Override
	public void setProgram(String newProgram) {
		String oldProgram = program;
		program = newProgram;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MAPPING_TYPE1__PROGRAM, oldProgram, program));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.MAPPING_TYPE1__DEVICE_RESOURCE:
				return getDeviceResource();
			case DdtPackage.MAPPING_TYPE1__PROGRAM:
				return getProgram();
		}
		// Feature IDs not handled here belong to inherited features and are passed to the
		// superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.MAPPING_TYPE1__DEVICE_RESOURCE:
				setDeviceResource((String)newValue);
				return;
			case DdtPackage.MAPPING_TYPE1__PROGRAM:
				setProgram((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.MAPPING_TYPE1__DEVICE_RESOURCE:
				// Unsetting writes the null default back through the setter, so listeners receive
				// a SET notification rather than an UNSET one.
				setDeviceResource(DEVICE_RESOURCE_EDEFAULT);
				return;
			case DdtPackage.MAPPING_TYPE1__PROGRAM:
				setProgram(PROGRAM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.MAPPING_TYPE1__DEVICE_RESOURCE:
				// With a null default this reduces to deviceResource != null; the equals branch
				// would only matter if the default were a non-null string.
				return DEVICE_RESOURCE_EDEFAULT == null ? deviceResource != null : !DEVICE_RESOURCE_EDEFAULT.equals(deviceResource);
			case DdtPackage.MAPPING_TYPE1__PROGRAM:
				return PROGRAM_EDEFAULT == null ? program != null : !PROGRAM_EDEFAULT.equals(program);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the base description is returned, without attribute values.
		if (eIsProxy()) return super.toString();

		// Example: with deviceResource "DR" and program null, the text ends in " (deviceResource:
		// DR, program: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deviceResource: ");
		result.append(deviceResource);
		result.append(", program: ");
		result.append(program);
		result.append(')');
		return result.toString();
	}

} //MappingType1Impl
