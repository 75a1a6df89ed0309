/*
 * Keeps two lists of DiagnosticID. Each list is created on first access as a containment list, so
 * an ID in one list has this object as its container. Feature IDs that are not these two lists go
 * to PBaseObjectImpl. eIsSet reports a list as set only when it exists and is non-empty.
 */
package com.dravera.pas.diag.did.model.impl;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.DiagnosticIDInfo;
import com.dravera.pas.diag.did.model.ModelPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object 'Diagnostic ID Info'.
 */
public class DiagnosticIDInfoImpl extends PBaseObjectImpl implements DiagnosticIDInfo {
	/**
	 * Null until the getter first runs. eIsSet reads the field directly so that asking does not
	 * create an empty list.
	 */
	protected EList<DiagnosticID> usedDIDInProjectList;

	protected EList<DiagnosticID> usedDIDInLastBuildList;

	protected DiagnosticIDInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DIAGNOSTIC_ID_INFO;
	}

	@Override
	public EList<DiagnosticID> getUsedDIDInProjectList() {
		if (usedDIDInProjectList == null) {
			// The list gets its owner and feature ID, so each contained ID records which feature
			// holds it.
			usedDIDInProjectList = new EObjectContainmentEList<DiagnosticID>(DiagnosticID.class, this, ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST);
		}
		return usedDIDInProjectList;
	}

	@Override
	public EList<DiagnosticID> getUsedDIDInLastBuildList() {
		if (usedDIDInLastBuildList == null) {
			usedDIDInLastBuildList = new EObjectContainmentEList<DiagnosticID>(DiagnosticID.class, this, ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST);
		}
		return usedDIDInLastBuildList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST:
				// Runs when a contained ID leaves this object. basicRemove takes it out of the
				// matching list without a second inverse call.
				return ((InternalEList<?>)getUsedDIDInProjectList()).basicRemove(otherEnd, msgs);
			case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST:
				return ((InternalEList<?>)getUsedDIDInLastBuildList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST:
				return getUsedDIDInProjectList();
			case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST:
				return getUsedDIDInLastBuildList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST:
				// eSet replaces the contents: it clears the list, which detaches the old IDs, and
				// then adds every element of the given collection.
				getUsedDIDInProjectList().clear();
				getUsedDIDInProjectList().addAll((Collection<? extends DiagnosticID>)newValue);
				return;
			case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST:
				getUsedDIDInLastBuildList().clear();
				getUsedDIDInLastBuildList().addAll((Collection<? extends DiagnosticID>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST:
				getUsedDIDInProjectList().clear();
				return;
			case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST:
				getUsedDIDInLastBuildList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST:
				// Reads the field rather than the getter, so an unused list is neither created nor
				// counted as set.
				return usedDIDInProjectList != null && !usedDIDInProjectList.isEmpty();
			case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST:
				return usedDIDInLastBuildList != null && !usedDIDInLastBuildList.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
