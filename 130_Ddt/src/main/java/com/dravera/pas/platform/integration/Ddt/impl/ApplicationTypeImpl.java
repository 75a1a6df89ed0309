/*
 * EMF implementation of the application model object: one contained global-var child, a contained
 * list of POUs and a name. Typed setters notify listening adapters, and the reflective eGet, eSet,
 * eUnset and eIsSet map a feature ID from DdtPackage to the typed accessors. Replacing the global
 * var takes three steps: the old child is detached, the new child is attached, then the field is
 * set. Their notifications go into one chain that is dispatched at the end. eInverseRemove is the
 * path by which a departing child clears its slot here.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.ApplicationType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.GlobalVarType;
import com.dravera.pas.platform.integration.Ddt.POUType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Application Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ApplicationTypeImpl#getGlobalVar <em>Global Var</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ApplicationTypeImpl#getPOU <em>POU</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ApplicationTypeImpl#getName <em>Name</em>}</li>
 *   </ul>
 * </p>
 */
public class ApplicationTypeImpl extends EObjectImpl implements ApplicationType {
	/**
	 * The cached value of the '{@link #getGlobalVar() <em>Global Var</em>}' containment reference.
	 * @see #getGlobalVar()
	 */
	protected GlobalVarType globalVar;

	/**
	 * The cached value of the '{@link #getPOU() <em>POU</em>}' containment reference list.
	 * @see #getPOU()
	 */
	protected EList<POUType> pOU;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * Protected, so only subclasses and code in this package can create instances.
	 */
	protected ApplicationTypeImpl() {
		super();
	}

	/**
	 * The metaclass returned here defines the feature IDs that the switches below handle.
	 */
	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.APPLICATION_TYPE;
	}

	@Override
	public GlobalVarType getGlobalVar() {
		return globalVar;
	}

	/**
	 * Only swaps the field and records a SET notification; it does not touch the child's
	 * container, which setGlobalVar and eInverseRemove handle. With msgs null the notification
	 * itself becomes the chain.
	 */
	public NotificationChain basicSetGlobalVar(GlobalVarType newGlobalVar, NotificationChain msgs) {
		GlobalVarType oldGlobalVar = globalVar;
		globalVar = newGlobalVar;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.APPLICATION_TYPE__GLOBAL_VAR, oldGlobalVar, newGlobalVar);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGlobalVar(GlobalVarType newGlobalVar) {
		// Compared by identity; passing the current child changes nothing but still sends a SET
		// whose old and new values are the same object.
		if (newGlobalVar != globalVar) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID marks a containment with no explicit
			// opposite; the old child learns it no longer has this container.
			if (globalVar != null)
				msgs = ((InternalEObject)globalVar).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.APPLICATION_TYPE__GLOBAL_VAR, null, msgs);
			// The new child takes this object as its container, which also removes it from any
			// container it had before.
			if (newGlobalVar != null)
				msgs = ((InternalEObject)newGlobalVar).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.APPLICATION_TYPE__GLOBAL_VAR, null, msgs);
			msgs = basicSetGlobalVar(newGlobalVar, msgs);
			// Dispatched only after the field is set, so listeners see the final state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.APPLICATION_TYPE__GLOBAL_VAR, newGlobalVar, newGlobalVar));
	}

	@Override
	public EList<POUType> getPOU() {
		// Created on first access; the containment list sets this object as container of each POU
		// added. eIsSet reads the field, so a list never touched is not created.
		if (pOU == null) {
			pOU = new EObjectContainmentEList<POUType>(POUType.class, this, DdtPackage.APPLICATION_TYPE__POU);
		}
		return pOU;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// No equality check, so setting the same name still notifies.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.APPLICATION_TYPE__NAME, oldName, name));
	}

	/**
	 * Called when a child leaves this object, for example when it is added to another container;
	 * the slot is cleared without calling back into the child.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DdtPackage.APPLICATION_TYPE__GLOBAL_VAR:
				return basicSetGlobalVar(null, msgs);
			case DdtPackage.APPLICATION_TYPE__POU:
				return ((InternalEList<?>)getPOU()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType are unused for these features, which are containments and a plain
	 * attribute.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.APPLICATION_TYPE__GLOBAL_VAR:
				return getGlobalVar();
			case DdtPackage.APPLICATION_TYPE__POU:
				return getPOU();
			case DdtPackage.APPLICATION_TYPE__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.APPLICATION_TYPE__GLOBAL_VAR:
				setGlobalVar((GlobalVarType)newValue);
				return;
			// The whole list is replaced: cleared, then filled from the given collection in its
			// order.
			case DdtPackage.APPLICATION_TYPE__POU:
				getPOU().clear();
				getPOU().addAll((Collection<? extends POUType>)newValue);
				return;
			case DdtPackage.APPLICATION_TYPE__NAME:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each feature to its default: no global var, with the child detached; an empty POU
	 * list; and NAME_EDEFAULT.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.APPLICATION_TYPE__GLOBAL_VAR:
				setGlobalVar((GlobalVarType)null);
				return;
			case DdtPackage.APPLICATION_TYPE__POU:
				getPOU().clear();
				return;
			case DdtPackage.APPLICATION_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.APPLICATION_TYPE__GLOBAL_VAR:
				return globalVar != null;
			case DdtPackage.APPLICATION_TYPE__POU:
				// An empty list counts as unset, the same as one never created.
				return pOU != null && !pOU.isEmpty();
			case DdtPackage.APPLICATION_TYPE__NAME:
				// NAME_EDEFAULT is null, so the name counts as set exactly when it is non-null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the superclass text. Otherwise a name "Main" appends " (name: Main)",
		// and a null name appends " (name: null)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //ApplicationTypeImpl
