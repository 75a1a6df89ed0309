/*
 * Holds a project root's referenced library ID as a string and a plain reference to a Library as
 * an EMF model object. The typed setters store the new value and, when adapters are attached, send
 * a SET notification carrying both old and new values. getLibrary resolves a proxy reference on
 * demand, caches the result and sends a RESOLVE notification when the object changes. The
 * reflective eGet, eSet, eUnset and eIsSet methods switch on feature IDs from
 * LibraryManagementPackage, route them to the typed accessors and pass any other ID to the
 * superclass.
 */
package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.ProjectRoot;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Project Root</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.ProjectRootImpl#getReferencedLibrary <em>Referenced Library</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.ProjectRootImpl#getLibrary <em>Library</em>}</li>
 * </ul>
 *
 */
public class ProjectRootImpl extends EObjectImpl implements ProjectRoot {
	/**
	 * The default value of the '{@link #getReferencedLibrary() <em>Referenced Library</em>}' attribute.
	 * @see #getReferencedLibrary()
	 */
	protected static final String REFERENCED_LIBRARY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReferencedLibrary() <em>Referenced Library</em>}' attribute.
	 * @see #getReferencedLibrary()
	 */
	protected String referencedLibrary = REFERENCED_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLibrary() <em>Library</em>}' reference.
	 * @see #getLibrary()
	 */
	protected Library library;

	protected ProjectRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds this object to the PROJECT_ROOT class, whose feature IDs are the ones the
		// reflective switches below match on.
		return LibraryManagementPackage.Literals.PROJECT_ROOT;
	}

	@Override
	public String getReferencedLibrary() {
		return referencedLibrary;
	}

	@Override
	public void setReferencedLibrary(String newReferencedLibrary) {
		// The old value is captured before assignment so the notification can report both values;
		// when no adapter listens, no notification object is built at all.
		String oldReferencedLibrary = referencedLibrary;
		referencedLibrary = newReferencedLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.PROJECT_ROOT__REFERENCED_LIBRARY, oldReferencedLibrary, referencedLibrary));
	}

	@Override
	public Library getLibrary() {
		// Only a non-null proxy is resolved; if eResolveProxy cannot resolve it and returns the
		// same proxy, the field is unchanged and no notification is sent.
		if (library != null && library.eIsProxy()) {
			InternalEObject oldLibrary = (InternalEObject)library;
			// Writing the resolved object back to the field means later calls return it directly
			// without resolving again.
			library = (Library)eResolveProxy(oldLibrary);
			if (library != oldLibrary) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LibraryManagementPackage.PROJECT_ROOT__LIBRARY, oldLibrary, library));
			}
		}
		return library;
	}

	/**
	 * Returns the field as stored, possibly an unresolved proxy; eGet uses it when the caller asks
	 * for no resolution.
	 */
	public Library basicGetLibrary() {
		return library;
	}

	@Override
	public void setLibrary(Library newLibrary) {
		Library oldLibrary = library;
		library = newLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.PROJECT_ROOT__LIBRARY, oldLibrary, library));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LibraryManagementPackage.PROJECT_ROOT__REFERENCED_LIBRARY:
				return getReferencedLibrary();
			case LibraryManagementPackage.PROJECT_ROOT__LIBRARY:
				// The resolve flag decides whether reflective access may trigger proxy resolution
				// or must return the raw field.
				if (resolve) return getLibrary();
				return basicGetLibrary();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LibraryManagementPackage.PROJECT_ROOT__REFERENCED_LIBRARY:
				// A value that is not a String makes this cast throw ClassCastException before the
				// field changes.
				setReferencedLibrary((String)newValue);
				return;
			case LibraryManagementPackage.PROJECT_ROOT__LIBRARY:
				setLibrary((Library)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LibraryManagementPackage.PROJECT_ROOT__REFERENCED_LIBRARY:
				// Unsetting restores the null default through the setter, so listeners get a SET
				// notification from the old ID to null.
				setReferencedLibrary(REFERENCED_LIBRARY_EDEFAULT);
				return;
			case LibraryManagementPackage.PROJECT_ROOT__LIBRARY:
				setLibrary((Library)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LibraryManagementPackage.PROJECT_ROOT__REFERENCED_LIBRARY:
				// With a null default this reduces to referencedLibrary != null; the equals branch
				// applies only if the default were non-null.
				return REFERENCED_LIBRARY_EDEFAULT == null ? referencedLibrary != null : !REFERENCED_LIBRARY_EDEFAULT.equals(referencedLibrary);
			case LibraryManagementPackage.PROJECT_ROOT__LIBRARY:
				// Checks the raw field, so an unresolved proxy counts as set and no resolution
				// happens here.
				return library != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without reading its attribute.
		if (eIsProxy()) return super.toString();

		// Appends " (referencedLibrary: X)" to the superclass text; a null ID is printed as the
		// word null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (referencedLibrary: ");
		result.append(referencedLibrary);
		result.append(')');
		return result.toString();
	}

} //ProjectRootImpl
