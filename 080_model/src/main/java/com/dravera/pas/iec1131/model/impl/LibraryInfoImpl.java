package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Library Info</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.iec1131.model.impl.LibraryInfoImpl#isLibraryLoaded <em>Library
 * Loaded</em>}</li>
 * <li>
 * {@link com.dravera.pas.iec1131.model.impl.LibraryInfoImpl#getLibraryVersionLoaded <em>Library
 * Version Loaded</em>}</li>
 * </ul>
 * </p>
 *
 */
public class LibraryInfoImpl extends PVersionObjectImpl implements LibraryInfo {

	/**
	 * EMF object holding whether a library is loaded and which version. Feature IDs 11 and 12 must
	 * match the package.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #isLibraryLoaded() <em>Library Loaded</em>}' attribute.
	 * 
	 * @see #isLibraryLoaded()
	 */
	protected static final boolean LIBRARY_LOADED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLibraryLoaded() <em>Library Loaded</em>}' attribute.
	 * 
	 * @see #isLibraryLoaded()
	 */
	protected boolean libraryLoaded = LIBRARY_LOADED_EDEFAULT;

	/**
	 * The default value of the '{@link #getLibraryVersionLoaded() <em>Library Version Loaded</em>}'
	 * attribute.
	 * 
	 * @see #getLibraryVersionLoaded()
	 */
	protected static final String LIBRARY_VERSION_LOADED_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLibraryVersionLoaded() <em>Library Version Loaded</em>}'
	 * attribute.
	 * 
	 * @see #getLibraryVersionLoaded()
	 */
	protected String libraryVersionLoaded = LIBRARY_VERSION_LOADED_EDEFAULT;

	protected LibraryInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.LIBRARY_INFO;
	}


	public boolean isLibraryLoaded() {
		return libraryLoaded;
	}

	public void setLibraryLoaded(boolean newLibraryLoaded) {
		boolean oldLibraryLoaded = libraryLoaded;
		libraryLoaded = newLibraryLoaded;
		// A notification is sent on every set, even when the value does not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLibraryLoaded, libraryLoaded));
	}

	public String getLibraryVersionLoaded() {
		return libraryVersionLoaded;
	}

	public void setLibraryVersionLoaded(String newLibraryVersionLoaded) {
		String oldLibraryVersionLoaded = libraryVersionLoaded;
		libraryVersionLoaded = newLibraryVersionLoaded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldLibraryVersionLoaded, libraryVersionLoaded));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return isLibraryLoaded();
			case 12:
				return getLibraryVersionLoaded();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For ID 11, newValue must be a non-null Boolean; null fails when it is unboxed.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setLibraryLoaded((Boolean)newValue);
				return;
			case 12:
				setLibraryVersionLoaded((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				// Resets to the defaults through the setters, so listeners also see an unset.
				setLibraryLoaded(LIBRARY_LOADED_EDEFAULT);
				return;
			case 12:
				setLibraryVersionLoaded(LIBRARY_VERSION_LOADED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				// Set means the value differs from the default, so true counts as set and false
				// does not.
				return libraryLoaded != LIBRARY_LOADED_EDEFAULT;
			case 12:
				// The default is the empty string, so null counts as set. For example, setting
				// null makes eIsSet(12) true, and setting "" makes it false.
				return LIBRARY_VERSION_LOADED_EDEFAULT == null ? libraryVersionLoaded != null : !LIBRARY_VERSION_LOADED_EDEFAULT.equals(libraryVersionLoaded);
		}
		return super.eIsSet(featureID);
	}


	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (libraryLoaded: ");
		result.append(libraryLoaded);
		result.append(", libraryVersionLoaded: ");
		result.append(libraryVersionLoaded);
		result.append(')');
		return result.toString();
	}

}
