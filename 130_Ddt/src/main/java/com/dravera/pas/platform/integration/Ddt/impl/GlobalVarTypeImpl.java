/*
 * Keeps one contained VarSectionType child and keeps it linked to this object as its container.
 * setVarSection first detaches the old child, then attaches the new one, then stores the field
 * through basicSetVarSection. Every notification from those steps goes into one chain, which is
 * sent at the end. eInverseRemove clears the field when the child is taken away from the other
 * side. The reflective eGet, eSet, eUnset and eIsSet methods send the feature ID to these same
 * accessors.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.GlobalVarType;
import com.dravera.pas.platform.integration.Ddt.VarSectionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Global Var Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.GlobalVarTypeImpl#getVarSection <em>Var Section</em>}</li>
 *   </ul>
 * </p>
 */
public class GlobalVarTypeImpl extends EObjectImpl implements GlobalVarType {
	/**
	 * The cached value of the '{@link #getVarSection() <em>Var Section</em>}' containment reference.
	 * @see #getVarSection()
	 */
	protected VarSectionType varSection;

	protected GlobalVarTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.GLOBAL_VAR_TYPE;
	}

	@Override
	public VarSectionType getVarSection() {
		return varSection;
	}

	/**
	 * Stores the new child without telling either child about the change. It adds a SET
	 * notification to msgs only if adapters are listening, and starts a new chain when msgs is
	 * null. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetVarSection(VarSectionType newVarSection, NotificationChain msgs) {
		VarSectionType oldVarSection = varSection;
		varSection = newVarSection;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.GLOBAL_VAR_TYPE__VAR_SECTION, oldVarSection, newVarSection);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setVarSection(VarSectionType newVarSection) {
		// This compares by identity. Passing the current child again changes nothing and only
		// sends a SET whose old and new values are the same object.
		if (newVarSection != varSection) {
			NotificationChain msgs = null;
			// The old child is released before the new one is claimed. The negative ID,
			// EOPPOSITE_FEATURE_BASE minus the feature ID, tells each child which container
			// feature points at it.
			if (varSection != null)
				msgs = ((InternalEObject)varSection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.GLOBAL_VAR_TYPE__VAR_SECTION, null, msgs);
			if (newVarSection != null)
				msgs = ((InternalEObject)newVarSection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.GLOBAL_VAR_TYPE__VAR_SECTION, null, msgs);
			msgs = basicSetVarSection(newVarSection, msgs);
			// Dispatching once means listeners see the detach, attach and set together, after the
			// field already holds the new child.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.GLOBAL_VAR_TYPE__VAR_SECTION, newVarSection, newVarSection));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DdtPackage.GLOBAL_VAR_TYPE__VAR_SECTION:
				// The other end has already dropped its link here, so only the field is cleared.
				// Calling setVarSection would start the inverse calls again.
				return basicSetVarSection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.GLOBAL_VAR_TYPE__VAR_SECTION:
				return getVarSection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.GLOBAL_VAR_TYPE__VAR_SECTION:
				setVarSection((VarSectionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.GLOBAL_VAR_TYPE__VAR_SECTION:
				// Unsetting goes through setVarSection with null, so the current child is detached
				// and a notification is sent.
				setVarSection((VarSectionType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.GLOBAL_VAR_TYPE__VAR_SECTION:
				// Only a non-null child counts as set.
				return varSection != null;
		}
		return super.eIsSet(featureID);
	}

} //GlobalVarTypeImpl
