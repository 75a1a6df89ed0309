/*
 * Holds one dependency of a library element as six plain EMF attributes: id, name, version,
 * file-system checksum, interface signature and element type. Each setter stores the value and,
 * when adapters listen, sends a SET notification with the old and new value under the feature id
 * from LibraryManagementPackage. The reflective eGet, eSet, eUnset and eIsSet map those ids onto
 * the getters and setters and pass any other id to EObjectImpl, so both sets of ids must match.
 */
package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Dependency</b></em>'.
 */
public class DependencyImpl extends EObjectImpl implements Dependency {

	/**
	 * Five of the six attributes default to null, so a fresh dependency reports them as unset.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected static final String FS_CHECKSUM_EDEFAULT = null;

	protected String fsChecksum = FS_CHECKSUM_EDEFAULT;

	protected static final String SIGNATURE_EDEFAULT = null;

	protected String signature = SIGNATURE_EDEFAULT;

	/**
	 * Type alone has a non-null default, so getType never returns null.
	 */
	protected static final ElementType TYPE_EDEFAULT = ElementType.FUNCTION_BLOCK;

	protected ElementType type = TYPE_EDEFAULT;

	/**
	 * Protected, so instances come from code in this package or from subclasses.
	 */
	protected DependencyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The package literal ties this object to the DEPENDENCY class, whose feature ids are 0 to
		// 5.
		return LibraryManagementPackage.Literals.DEPENDENCY;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		// The old value is kept before assigning so the notification can carry both;
		// eNotificationRequired skips building it when nobody listens.
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.DEPENDENCY__ID, oldId, id));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.DEPENDENCY__NAME, oldName, name));
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.DEPENDENCY__VERSION, oldVersion, version));
	}

	@Override
	public String getFsChecksum() {
		return fsChecksum;
	}

	@Override
	public void setFsChecksum(String newFsChecksum) {
		String oldFsChecksum = fsChecksum;
		fsChecksum = newFsChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.DEPENDENCY__FS_CHECKSUM, oldFsChecksum, fsChecksum));
	}

	@Override
	public String getSignature() {
		return signature;
	}

	@Override
	public void setSignature(String newSignature) {
		String oldSignature = signature;
		signature = newSignature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.DEPENDENCY__SIGNATURE, oldSignature, signature));
	}

	@Override
	public ElementType getType() {
		return type;
	}

	@Override
	public void setType(ElementType newType) {
		ElementType oldType = type;
		// Null is replaced by FUNCTION_BLOCK, and the notification then reports FUNCTION_BLOCK as
		// the new value. Setting null on a type that is already the default sends FUNCTION_BLOCK
		// as both old and new.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.DEPENDENCY__TYPE, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Known ids go to the getters; resolve and coreType are not used for these six attributes
		// and only reach super with other ids.
		switch (featureID) {
			case LibraryManagementPackage.DEPENDENCY__ID:
				return getId();
			case LibraryManagementPackage.DEPENDENCY__NAME:
				return getName();
			case LibraryManagementPackage.DEPENDENCY__VERSION:
				return getVersion();
			case LibraryManagementPackage.DEPENDENCY__FS_CHECKSUM:
				return getFsChecksum();
			case LibraryManagementPackage.DEPENDENCY__SIGNATURE:
				return getSignature();
			case LibraryManagementPackage.DEPENDENCY__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LibraryManagementPackage.DEPENDENCY__ID:
				// Each cast follows the declared attribute type; a value of another type fails
				// with ClassCastException.
				setId((String)newValue);
				return;
			case LibraryManagementPackage.DEPENDENCY__NAME:
				setName((String)newValue);
				return;
			case LibraryManagementPackage.DEPENDENCY__VERSION:
				setVersion((String)newValue);
				return;
			case LibraryManagementPackage.DEPENDENCY__FS_CHECKSUM:
				setFsChecksum((String)newValue);
				return;
			case LibraryManagementPackage.DEPENDENCY__SIGNATURE:
				setSignature((String)newValue);
				return;
			case LibraryManagementPackage.DEPENDENCY__TYPE:
				setType((ElementType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LibraryManagementPackage.DEPENDENCY__ID:
				// Unsetting goes through the setters, so listeners get a SET notification with the
				// default as the new value.
				setId(ID_EDEFAULT);
				return;
			case LibraryManagementPackage.DEPENDENCY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case LibraryManagementPackage.DEPENDENCY__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case LibraryManagementPackage.DEPENDENCY__FS_CHECKSUM:
				setFsChecksum(FS_CHECKSUM_EDEFAULT);
				return;
			case LibraryManagementPackage.DEPENDENCY__SIGNATURE:
				setSignature(SIGNATURE_EDEFAULT);
				return;
			case LibraryManagementPackage.DEPENDENCY__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LibraryManagementPackage.DEPENDENCY__ID:
				// With a null default, set means non-null; an empty string still counts as set.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case LibraryManagementPackage.DEPENDENCY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case LibraryManagementPackage.DEPENDENCY__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case LibraryManagementPackage.DEPENDENCY__FS_CHECKSUM:
				return FS_CHECKSUM_EDEFAULT == null ? fsChecksum != null : !FS_CHECKSUM_EDEFAULT.equals(fsChecksum);
			case LibraryManagementPackage.DEPENDENCY__SIGNATURE:
				return SIGNATURE_EDEFAULT == null ? signature != null : !SIGNATURE_EDEFAULT.equals(signature);
			case LibraryManagementPackage.DEPENDENCY__TYPE:
				// Compared by identity, which is exact for enum constants; an explicitly set
				// FUNCTION_BLOCK reads as unset.
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the inherited text is returned, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Appends id, name and version, e.g. " (id: d1, name: Timer, version: 1.2)". Checksum,
		// signature and type are not printed, and nulls print as "null".
		result.append(" (id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //DependencyImpl
