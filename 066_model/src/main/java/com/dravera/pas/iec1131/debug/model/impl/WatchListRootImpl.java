/*
 * Owns every watch list of a project through one containment list, created on first access to
 * getWLists. Adding a list here makes this root its container and detaches it from any previous
 * one; the reflective switches handle only the watch lists feature id and give the rest to
 * PVersionObjectImpl.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Watch List Root</b></em>': the
 * versioned root that holds all watch lists of a project.
 */
public class WatchListRootImpl extends PVersionObjectImpl implements WatchListRoot {

	/**
	 * Stays null until first read, which is why eIsSet tests for null before testing for
	 * emptiness.
	 */
	protected EList<WatchList> wLists;

	protected WatchListRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.WATCH_LIST_ROOT;
	}

	@Override
	public EList<WatchList> getWLists() {
		if (wLists == null) {
			wLists = new EObjectContainmentEList<WatchList>(WatchList.class, this, ModelPackage.WATCH_LIST_ROOT__WLISTS);
		}
		return wLists;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.WATCH_LIST_ROOT__WLISTS:
				// Runs when a contained watch list gets a new container elsewhere; basicRemove
				// takes it out without notifying it back.
				return ((InternalEList<?>) getWLists()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.WATCH_LIST_ROOT__WLISTS:
				return getWLists();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.WATCH_LIST_ROOT__WLISTS:
				// Clear then addAll swaps in exactly the lists of newValue, which must be a
				// non-null collection; the cleared lists lose this root as container.
				getWLists().clear();
				getWLists().addAll((Collection<? extends WatchList>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.WATCH_LIST_ROOT__WLISTS:
				getWLists().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.WATCH_LIST_ROOT__WLISTS:
				// An empty list reads as unset, the same as no list.
				return wLists != null && !wLists.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // WatchListRootImpl
