/*
 * Implements an EMF POU marker type that adds three many-valued features to its parent marker:
 * IMVariable instances (feature 19, a proxy-resolving non-containment list), their instance path
 * strings (20, a list that refuses duplicates) and contained sub markers (21). Each list is
 * created by its getter on first access. The reflective eGet, eSet, eUnset and eIsSet handle these
 * IDs and pass any other ID to POUMarkerImpl. Features 19 and 20 are also reachable as
 * IMVariableType features 17 and 18 through the two ID-mapping methods.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * POU marker type that holds the instance variables of the type and their paths.
 * Its features 19 and 20 also answer as IMVariableType features 17 and 18; 21 holds its sub markers.
 */
public class POUMarkerTypeImpl
	extends POUMarkerImpl
	implements POUMarkerType {

	private static final long serialVersionUID = 1L;

	protected POUMarkerTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_MARKER_TYPE;
	}

	/**
	 * Stays null until getInstances is first called; eIsSet reads the field directly, so a list
	 * that was never created counts as unset without being built.
	 */
	protected EList<IMVariable> instances;

	public EList<IMVariable> getInstances() {

		if(instances == null) {

			// Feature ID 19 ties notifications and proxy resolution to the instances feature; the
			// entries are references, not owned by this marker.
			instances = (new EObjectResolvingEList<IMVariable>(IMVariable.class, this, 19));
		}

		return instances;
	}

	protected EList<String> instancePaths;

	public EList<String> getInstancePaths() {

		if(instancePaths == null) {

			// Unique list: adding a path that is already present is refused, so each instance path
			// appears at most once.
			instancePaths = (new EDataTypeUniqueEList<String>(String.class, this, 20));
		}

		return instancePaths;
	}

	protected EList<POUMarkerType> subPouMarker;

	public EList<POUMarkerType> getSubPouMarker() {
		if(subPouMarker == null) {
			// Containment: a sub marker added here takes this marker as its container and is taken
			// out of any previous container's list.
			subPouMarker = new EObjectContainmentEList<POUMarkerType>(POUMarkerType.class, this, 21);
		}
		return subPouMarker;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch(featureID) {
		// EMF calls this when a contained sub marker moves elsewhere; basicRemove drops it without
		// sending the inverse update back.
		case 21 :
			return ((InternalEList<?>)getSubPouMarker()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch(featureID) {

		case 19 :
			return getInstances();

		case 20 :
			return getInstancePaths();
		case 21 :
			return getSubPouMarker();
		}

		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch(featureID) {

		case 19 :
			// The list is cleared before the cast, so a value that is not a Collection throws
			// ClassCastException after the old instances are already gone.
			getInstances().clear();

			getInstances().addAll((Collection<? extends IMVariable>)newValue);

			return;

		case 20 :
			getInstancePaths().clear();

			getInstancePaths().addAll((Collection<? extends String>)newValue);

			return;
		case 21 :
			getSubPouMarker().clear();
			getSubPouMarker().addAll((Collection<? extends POUMarkerType>)newValue);
			return;
		}

		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch(featureID) {

		case 19 :
			getInstances().clear();
			return;

		case 20 :
			getInstancePaths().clear();
			return;
		case 21 :
			getSubPouMarker().clear();
			return;
		}

		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch(featureID) {

		case 19 :
			// An empty list and a list never created both report unset, so EMF serialisation skips
			// the feature.
			return instances != null && !instances.isEmpty();

		case 20 :
			return instancePaths != null && !instancePaths.isEmpty();
		case 21 :
			return subPouMarker != null && !subPouMarker.isEmpty();
		}

		return super.eIsSet(featureID);
	}

	// Maps this class's feature IDs to the IMVariableType feature IDs (instances, instancePaths)
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if(baseClass == IMVariableType.class) {

			switch(derivedFeatureID) {

			// Example: feature 19 maps to IMVariableType's 17; feature 21 has no IMVariableType
			// counterpart and yields -1.
			case 19 :
				return 17;

			case 20 :
				return 18;

			default :
				return -1;
			}
		}

		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if(baseClass == IMVariableType.class) {

			switch(baseFeatureID) {

			case 17 :
				return 19;

			case 18 :
				return 20;

			default :
				return -1;
			}
		}

		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy's values are not loaded, so only the inherited text is returned.
		if(eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());

		result.append(" (instancePaths: ");
		// Prints the list's own text, or "null" when the paths list was never created.
		result.append(instancePaths);
		result.append(')');

		return result.toString();
	}
}
