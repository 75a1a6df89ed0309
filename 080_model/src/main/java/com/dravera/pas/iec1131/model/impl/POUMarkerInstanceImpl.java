/*
 * A marker instance that is a variable and owns a tree of nested marker instances. It keeps a type
 * reference and a referenced execution under feature IDs 19 and 20, both resolved lazily from
 * proxies on read. Child markers sit in a containment list under ID 21. The reflective accessors
 * route these IDs to the typed methods and pass all others to POUMarkerImpl, and IMVariable's
 * features 17 and 18 map onto 19 and 20. Visitors reach the marker as a variable through apply,
 * which casts the visitor to IMVisitor.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class POUMarkerInstanceImpl extends POUMarkerImpl implements POUMarkerInstance {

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

	/**
	 * The cached value of the '{@link #getSubPouMarker() <em>Sub Pou Marker</em>}' containment reference list.
	 * @see #getSubPouMarker()
	 */
	protected EList<POUMarkerInstance> subPouMarker;

	protected POUMarkerInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_MARKER_INSTANCE;
	}

	@Override
	public IMVariableType getTypeRef() {
		// On read, a proxy in the field is replaced by its resolved object. Listeners get a
		// RESOLVE notification with feature ID 19 only if the object changed.
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject)typeRef;
			typeRef = (IMVariableType)eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

	/**
	 * Returns the raw stored value, possibly an unresolved proxy. eGet returns this when resolve
	 * is false.
	 */
	public IMVariableType basicGetTypeRef() {
		return typeRef;
	}

	@Override
	public void setTypeRef(IMVariableType newTypeRef) {
		IMVariableType oldTypeRef = typeRef;
		// Assigns without checks. Passing null clears the reference, and eIsSet then reports it as
		// unset.
		typeRef = newTypeRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldTypeRef, typeRef));
	}

	@Override
	public IMExecution getReferencedExec() {
		// Resolved lazily like the type reference, but its notifications carry feature ID 20.
		if (referencedExec != null && referencedExec.eIsProxy()) {
			InternalEObject oldReferencedExec = (InternalEObject)referencedExec;
			referencedExec = (IMExecution)eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldReferencedExec, referencedExec));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldReferencedExec, referencedExec));
	}

	@Override
	public EList<POUMarkerInstance> getSubPouMarker() {
		// The list is created on first call. eIsSet checks the field directly, so an untouched
		// marker never allocates it.
		if (subPouMarker == null) {
			// In a containment list, adding a child makes this marker its container and takes it
			// out of any previous container, so each child has exactly one parent. Owner feature
			// ID 21 ties the list to eInverseRemove.
			subPouMarker = new EObjectContainmentEList<POUMarkerInstance>(POUMarkerInstance.class, this, 21);
		}
		return subPouMarker;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// This runs when a child leaves this marker for another container. basicRemove drops
			// the child from the list without another round of inverse updates and adds its
			// notification to msgs.
			case 21:
				return ((InternalEList<?>)getSubPouMarker()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
    /**
     * Lets the given visitor visit this marker as a variable.
     */
    @Override
    public void apply(IMSwitch visitor) {
		((IMVisitor) visitor).visitVariable(this);
    }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 19:
				// With resolve true, a proxy is resolved and cached. With false, the stored value
				// is returned unchanged.
				if (resolve) return getTypeRef();
				return basicGetTypeRef();
			case 20:
				if (resolve) return getReferencedExec();
				return basicGetReferencedExec();
			case 21:
				return getSubPouMarker();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 19:
				setTypeRef((IMVariableType)newValue);
				return;
			case 20:
				setReferencedExec((IMExecution)newValue);
				return;
			case 21:
				// Replacing the children clears the list first, which detaches the old children
				// from this container. Then every element of the collection is added in order.
				getSubPouMarker().clear();
				getSubPouMarker().addAll((Collection<? extends POUMarkerInstance>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 19:
				setTypeRef((IMVariableType)null);
				return;
			case 20:
				setReferencedExec((IMExecution)null);
				return;
			case 21:
				// Clearing detaches every child, and eIsSet then reports false because the list is
				// empty.
				getSubPouMarker().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 19:
				return typeRef != null;
			case 20:
				return referencedExec != null;
			case 21:
				// An empty list counts as unset, just like a list that was never created.
				return subPouMarker != null && !subPouMarker.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// IMVariable numbers the type reference and referenced execution as 17 and 18, while this
		// class numbers them 19 and 20. Any other ID asked for IMVariable gives -1.
		if (baseClass == IMVariable.class) {
			switch (derivedFeatureID) {
				case 19: return 17;
				case 20: return 18;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// For example, base ID 18 for IMVariable returns 20, the referenced execution. Other base
		// classes go to POUMarkerImpl.
		if (baseClass == IMVariable.class) {
			switch (baseFeatureID) {
				case 17: return 19;
				case 18: return 20;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //POUMarkerInstanceImpl
