/*
 * A concrete extension marker that is also a variable. It adds a type reference and a referenced
 * execution, both non-owning, under feature IDs 21 and 22. The typed getters resolve proxies
 * lazily and store the resolved object, while the basicGet variants return the stored value
 * untouched; the reflective eGet picks between them by its resolve flag. IMVariable's feature IDs
 * 17 and 18 map to 21 and 22, and all other IDs go to POUMarkerExtensionImpl.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Instance of a POU Marker
 */
public class POUMarkerInstanceExtensionImpl extends POUMarkerExtensionImpl implements POUMarkerInstanceExtension {

	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getTypeRef() <em>Type Ref</em>}' reference.
	 * @see #getTypeRef()
	 */
	protected IMVariableType typeRef;

	/**
	 * The cached value of the '{@link #getReferencedExec() <em>Referenced Exec</em>}' reference.
	 * @see #getReferencedExec()
	 */
	protected IMExecution referencedExec;

	protected POUMarkerInstanceExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_MARKER_INSTANCE_EXTENSION;
	}

	@Override
	public IMVariableType getTypeRef() {
		// A stored proxy is resolved on read and the field is overwritten with the result, so
		// later reads skip resolution. A null or already resolved value is returned as it is.
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject)typeRef;
			typeRef = (IMVariableType)eResolveProxy(oldTypeRef);
			// A RESOLVE notification fires only when resolution yields a different object. A proxy
			// that cannot be resolved stays in the field.
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

	/**
	 * Returns the stored reference without resolving it, so the result may be a proxy. eGet uses
	 * this when resolve is false.
	 */
	public IMVariableType basicGetTypeRef() {
		return typeRef;
	}

	@Override
	public void setTypeRef(IMVariableType newTypeRef) {
		IMVariableType oldTypeRef = typeRef;
		// There is no null check: null clears the reference, and eIsSet then reports it as unset.
		typeRef = newTypeRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldTypeRef, typeRef));
	}

	@Override
	public IMExecution getReferencedExec() {
		// Uses the same lazy proxy resolution as getTypeRef, but notifies RESOLVE with feature ID
		// 22.
		if (referencedExec != null && referencedExec.eIsProxy()) {
			InternalEObject oldReferencedExec = (InternalEObject)referencedExec;
			referencedExec = (IMExecution)eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 22, oldReferencedExec, referencedExec));
			}
		}
		return referencedExec;
	}

	public IMExecution basicGetReferencedExec() {
		return referencedExec;
	}

	@Override
	public void setReferencedExec(IMExecution newReferencedExec) {
		IMExecution oldReferencedExec = referencedExec;
		referencedExec = newReferencedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldReferencedExec, referencedExec));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 21:
				// With resolve true, a proxy is resolved and cached. With false, the raw stored
				// value, possibly a proxy, is returned.
				if (resolve) return getTypeRef();
				return basicGetTypeRef();
			case 22:
				if (resolve) return getReferencedExec();
				return basicGetReferencedExec();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 21:
				setTypeRef((IMVariableType)newValue);
				return;
			case 22:
				setReferencedExec((IMExecution)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 21:
				// Unset stores null, the default that both references share.
				setTypeRef((IMVariableType)null);
				return;
			case 22:
				setReferencedExec((IMExecution)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 21:
				return typeRef != null;
			case 22:
				return referencedExec != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// For example, asked for IMVariable, 21 gives 17 and 22 gives 18. Any other ID gives -1
		// and is not passed to the superclass.
		if (baseClass == IMVariable.class) {
			switch (derivedFeatureID) {
				case 21: return 17;
				case 22: return 18;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the inverse mapping: base ID 17 for IMVariable returns 21. Other base classes
		// are resolved by POUMarkerExtensionImpl.
		if (baseClass == IMVariable.class) {
			switch (baseFeatureID) {
				case 17: return 21;
				case 18: return 22;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //POUMarkerInstanceExtensionImpl
