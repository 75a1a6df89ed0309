/*
 * Owns an ordered list of MappingType1 children through an EMF containment list that is created on
 * the first call to getMapping. A reflective set replaces the whole contents, and an unset empties
 * the list. eIsSet reports the feature as set only when the list exists and holds elements.
 * eInverseRemove lets EMF detach a child from this list when the containment link is broken from
 * the child's side.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.MappingType1;
import com.dravera.pas.platform.integration.Ddt.ResMappingType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Res Mapping Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ResMappingTypeImpl#getMapping <em>Mapping</em>}</li>
 *   </ul>
 * </p>
 */
public class ResMappingTypeImpl extends EObjectImpl implements ResMappingType {
	/**
	 * The cached value of the '{@link #getMapping() <em>Mapping</em>}' containment reference list.
	 * @see #getMapping()
	 */
	protected EList<MappingType1> mapping;

	protected ResMappingTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.RES_MAPPING_TYPE;
	}

	@Override
	public EList<MappingType1> getMapping() {
		if (mapping == null) {
			// Created lazily. The containment list records this object and the feature ID on each
			// added element, so each child knows its container and the feature it sits in.
			mapping = new EObjectContainmentEList<MappingType1>(MappingType1.class, this, DdtPackage.RES_MAPPING_TYPE__MAPPING);
		}
		return mapping;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DdtPackage.RES_MAPPING_TYPE__MAPPING:
				// basicRemove drops the child without starting another inverse call and adds any
				// notifications to the chain passed in, which the caller then dispatches.
				return ((InternalEList<?>)getMapping()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.RES_MAPPING_TYPE__MAPPING:
				return getMapping();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.RES_MAPPING_TYPE__MAPPING:
				// Clearing first makes eSet a full replacement rather than an append. If newValue
				// is not a Collection, the cast fails only after the list has already been
				// emptied.
				getMapping().clear();
				getMapping().addAll((Collection<? extends MappingType1>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.RES_MAPPING_TYPE__MAPPING:
				// Empties the list but keeps the same list instance, so references obtained
				// earlier from getMapping stay valid.
				getMapping().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.RES_MAPPING_TYPE__MAPPING:
				// Testing for null first avoids creating the list just to answer the query. A list
				// that was never created and an empty list both count as unset.
				return mapping != null && !mapping.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
