/*
 * Stores six free-text string attributes of a communication entry, each defaulting to null. Every
 * setter assigns its field and, when listeners are attached, sends one SET notification carrying
 * the old and new value. The reflective eGet, eSet, eUnset and eIsSet dispatch on the feature IDs
 * from HwconfigPackage to those accessors and hand any other ID to PObjectImpl. toString appends
 * all six values to the base form.
 */
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Implementation of the model object 'Communication'.
 */
public class CommunicationImpl extends PObjectImpl implements Communication {
	/**
	 * Each EDEFAULT constant is the value a feature holds before it is set and the value eUnset
	 * restores. eIsSet also compares against it, so changing a default changes which values count
	 * as set.
	 */
	protected static final String CLAMP_EDEFAULT = null;

	/**
	 * Every field starts at its EDEFAULT, so a new object reports all six features as unset.
	 */
	protected String clamp = CLAMP_EDEFAULT;

	protected static final String DEFINEDNAMEPASAPPLICATION_EDEFAULT = null;

	protected String definedNamePASApplication = DEFINEDNAMEPASAPPLICATION_EDEFAULT;

	protected static final String EQUIPMENTID_EDEFAULT = null;

	protected String equipmentID = EQUIPMENTID_EDEFAULT;

	protected static final String LOCATIONDESCRIPTION_EDEFAULT = null;

	protected String locationDescription = LOCATIONDESCRIPTION_EDEFAULT;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected static final String DEVICENAME_EDEFAULT = null;

	protected String deviceName = DEVICENAME_EDEFAULT;

	protected CommunicationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.COMMUNICATION;
	}

	@Override
	public String getClamp() {
		return clamp;
	}

	@Override
	public void setClamp(String newClamp) {
		// There is no equality check, so assigning the current value again still notifies with
		// equal old and new values. Passing null is accepted and leaves the feature unset.
		String oldClamp = clamp;
		clamp = newClamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HwconfigPackage.COMMUNICATION__CLAMP, oldClamp, clamp));
	}

	@Override
	public String getDefinedNamePASApplication() {
		return definedNamePASApplication;
	}

	@Override
	public void setDefinedNamePASApplication(String newDefinedNamePASApplication) {
		// Same pattern as setClamp. The feature ID passed must match the case used for this
		// attribute in eGet, eSet, eUnset and eIsSet, or listeners and the reflective API
		// disagree.
		String oldDefinedNamePASApplication = definedNamePASApplication;
		definedNamePASApplication = newDefinedNamePASApplication;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HwconfigPackage.COMMUNICATION__DEFINED_NAME_PAS_APPLICATION, oldDefinedNamePASApplication, definedNamePASApplication));
	}

	@Override
	public String getEquipmentID() {
		return equipmentID;
	}

	@Override
	public void setEquipmentID(String newEquipmentID) {
		String oldEquipmentID = equipmentID;
		equipmentID = newEquipmentID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HwconfigPackage.COMMUNICATION__EQUIPMENT_ID, oldEquipmentID, equipmentID));
	}

	@Override
	public String getLocationDescription() {
		return locationDescription;
	}

	@Override
	public void setLocationDescription(String newLocationDescription) {
		String oldLocationDescription = locationDescription;
		locationDescription = newLocationDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HwconfigPackage.COMMUNICATION__LOCATION_DESCRIPTION, oldLocationDescription, locationDescription));
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HwconfigPackage.COMMUNICATION__COMMENT, oldComment, comment));
	}

	@Override
	public String getDeviceName() {
		return deviceName;
	}

	@Override
	public void setDeviceName(String newDeviceName) {
		String oldDeviceName = deviceName;
		deviceName = newDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HwconfigPackage.COMMUNICATION__DEVICE_NAME, oldDeviceName, deviceName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// All six features are plain strings, so resolve and coreType do not matter for them and
		// are only passed on to the superclass for other IDs.
		switch (featureID) {
		case HwconfigPackage.COMMUNICATION__CLAMP:
			return getClamp();
		case HwconfigPackage.COMMUNICATION__DEFINED_NAME_PAS_APPLICATION:
			return getDefinedNamePASApplication();
		case HwconfigPackage.COMMUNICATION__EQUIPMENT_ID:
			return getEquipmentID();
		case HwconfigPackage.COMMUNICATION__LOCATION_DESCRIPTION:
			return getLocationDescription();
		case HwconfigPackage.COMMUNICATION__COMMENT:
			return getComment();
		case HwconfigPackage.COMMUNICATION__DEVICE_NAME:
			return getDeviceName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case HwconfigPackage.COMMUNICATION__CLAMP:
			// The cast throws ClassCastException for a value that is not a String. A null value
			// passes the cast and clears the attribute.
			setClamp((String)newValue);
			return;
		case HwconfigPackage.COMMUNICATION__DEFINED_NAME_PAS_APPLICATION:
			setDefinedNamePASApplication((String)newValue);
			return;
		case HwconfigPackage.COMMUNICATION__EQUIPMENT_ID:
			setEquipmentID((String)newValue);
			return;
		case HwconfigPackage.COMMUNICATION__LOCATION_DESCRIPTION:
			setLocationDescription((String)newValue);
			return;
		case HwconfigPackage.COMMUNICATION__COMMENT:
			setComment((String)newValue);
			return;
		case HwconfigPackage.COMMUNICATION__DEVICE_NAME:
			setDeviceName((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		// Unsetting goes through the setter rather than writing the field, so listeners get the
		// same SET notification as for an ordinary change.
		case HwconfigPackage.COMMUNICATION__CLAMP:
			setClamp(CLAMP_EDEFAULT);
			return;
		case HwconfigPackage.COMMUNICATION__DEFINED_NAME_PAS_APPLICATION:
			setDefinedNamePASApplication(DEFINEDNAMEPASAPPLICATION_EDEFAULT);
			return;
		case HwconfigPackage.COMMUNICATION__EQUIPMENT_ID:
			setEquipmentID(EQUIPMENTID_EDEFAULT);
			return;
		case HwconfigPackage.COMMUNICATION__LOCATION_DESCRIPTION:
			setLocationDescription(LOCATIONDESCRIPTION_EDEFAULT);
			return;
		case HwconfigPackage.COMMUNICATION__COMMENT:
			setComment(COMMENT_EDEFAULT);
			return;
		case HwconfigPackage.COMMUNICATION__DEVICE_NAME:
			setDeviceName(DEVICENAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case HwconfigPackage.COMMUNICATION__CLAMP:
			// The ternary covers both kinds of default. With a null default it reduces to a
			// non-null check: clamp "" is set and clamp null is not. With a non-null default, any
			// value other than that default would count as set.
			return CLAMP_EDEFAULT == null ? clamp != null : !CLAMP_EDEFAULT.equals(clamp);
		case HwconfigPackage.COMMUNICATION__DEFINED_NAME_PAS_APPLICATION:
			return DEFINEDNAMEPASAPPLICATION_EDEFAULT == null ? definedNamePASApplication != null : !DEFINEDNAMEPASAPPLICATION_EDEFAULT.equals(definedNamePASApplication);
		case HwconfigPackage.COMMUNICATION__EQUIPMENT_ID:
			return EQUIPMENTID_EDEFAULT == null ? equipmentID != null : !EQUIPMENTID_EDEFAULT.equals(equipmentID);
		case HwconfigPackage.COMMUNICATION__LOCATION_DESCRIPTION:
			return LOCATIONDESCRIPTION_EDEFAULT == null ? locationDescription != null : !LOCATIONDESCRIPTION_EDEFAULT.equals(locationDescription);
		case HwconfigPackage.COMMUNICATION__COMMENT:
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		case HwconfigPackage.COMMUNICATION__DEVICE_NAME:
			return DEVICENAME_EDEFAULT == null ? deviceName != null : !DEVICENAME_EDEFAULT.equals(deviceName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's attribute fields have not been loaded, so only the base form is printed.
		if (eIsProxy()) return super.toString();

		// Null fields are appended as the text "null", for example " (clamp: null,
		// definedNamePASApplication: null, ...)" on a fresh object.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (clamp: ");
		result.append(clamp);
		result.append(", definedNamePASApplication: ");
		result.append(definedNamePASApplication);
		result.append(", equipmentID: ");
		result.append(equipmentID);
		result.append(", locationDescription: ");
		result.append(locationDescription);
		result.append(", comment: ");
		result.append(comment);
		result.append(", deviceName: ");
		result.append(deviceName);
		result.append(')');
		return result.toString();
	}
}
