package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Hal Extension Information</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalExtensionInformationImpl#getElementName <em>Element Name</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalExtensionInformationImpl#getExtensionOfElementName <em>Extension Of Element Name</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalExtensionInformationImpl#getExtensionType <em>Extension Type</em>}</li>
 * </ul>
 */
public class HalExtensionInformationImpl extends EObjectImpl implements HalExtensionInformation {
	/**
	 * The default value of the '{@link #getElementName() <em>Element Name</em>}' attribute.
	 * @see #getElementName()
	 */
	protected static final String ELEMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getElementName() <em>Element Name</em>}' attribute.
	 * @see #getElementName()
	 */
	protected String elementName = ELEMENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtensionOfElementName() <em>Extension Of Element Name</em>}' attribute.
	 * @see #getExtensionOfElementName()
	 */
	protected static final String EXTENSION_OF_ELEMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtensionOfElementName() <em>Extension Of Element Name</em>}' attribute.
	 * @see #getExtensionOfElementName()
	 */
	protected String extensionOfElementName = EXTENSION_OF_ELEMENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
	 * @see #getExtensionType()
	 */
	protected static final ExtensionType EXTENSION_TYPE_EDEFAULT = ExtensionType.NONE;

	/**
	 * The cached value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
	 * @see #getExtensionType()
	 */
	protected ExtensionType extensionType = EXTENSION_TYPE_EDEFAULT;

	/**
	 * Protected, so only this package or subclasses construct it. Both names start as null and the
	 * type as NONE.
	 */
	protected HalExtensionInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs 0 to 2 used below are positions in this EClass. The notifications, the
		// switches and eIsSet must agree on them.
		return SystementitiesPackage.Literals.HAL_EXTENSION_INFORMATION;
	}

	@Override
	public String getElementName() {
		return elementName;
	}

	@Override
	public void setElementName(String newElementName) {
		// The old value is captured before the write so the notification holds both. Equal values
		// are not filtered out.
		String oldElementName = elementName;
		elementName = newElementName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldElementName, elementName));
	}

	@Override
	public String getExtensionOfElementName() {
		return extensionOfElementName;
	}

	@Override
	public void setExtensionOfElementName(String newExtensionOfElementName) {
		String oldExtensionOfElementName = extensionOfElementName;
		extensionOfElementName = newExtensionOfElementName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldExtensionOfElementName, extensionOfElementName));
	}

	@Override
	public ExtensionType getExtensionType() {
		return extensionType;
	}

	@Override
	public void setExtensionType(ExtensionType newExtensionType) {
		ExtensionType oldExtensionType = extensionType;
		// Null is replaced by NONE, so extensionType is never null after any set, and eIsSet can
		// compare by identity.
		extensionType = newExtensionType == null ? EXTENSION_TYPE_EDEFAULT : newExtensionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldExtensionType, extensionType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getElementName();
			case 1:
				return getExtensionOfElementName();
			case 2:
				return getExtensionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// IDs outside 0 to 2 go to the superclass. A wrong value type fails the cast with
		// ClassCastException.
		switch (featureID) {
			case 0:
				setElementName((String)newValue);
				return;
			case 1:
				setExtensionOfElementName((String)newValue);
				return;
			case 2:
				// A null newValue reaches setExtensionType and becomes NONE, so eSet with null
				// acts like eUnset here.
				setExtensionType((ExtensionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setElementName(ELEMENT_NAME_EDEFAULT);
				return;
			case 1:
				setExtensionOfElementName(EXTENSION_OF_ELEMENT_NAME_EDEFAULT);
				return;
			case 2:
				setExtensionType(EXTENSION_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Both names default to null, so any non-null string counts as set, "" included.
				return ELEMENT_NAME_EDEFAULT == null ? elementName != null : !ELEMENT_NAME_EDEFAULT.equals(elementName);
			case 1:
				return EXTENSION_OF_ELEMENT_NAME_EDEFAULT == null ? extensionOfElementName != null : !EXTENSION_OF_ELEMENT_NAME_EDEFAULT.equals(extensionOfElementName);
			case 2:
				// Identity comparison is enough because enum constants are single instances.
				// Setting NONE explicitly reads as unset.
				return extensionType != EXTENSION_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without these attributes.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (ElementName: ");
		result.append(elementName);
		result.append(", ExtensionOfElementName: ");
		result.append(extensionOfElementName);
		result.append(", ExtensionType: ");
		result.append(extensionType);
		result.append(')');
		return result.toString();
	}

} //HalExtensionInformationImpl
