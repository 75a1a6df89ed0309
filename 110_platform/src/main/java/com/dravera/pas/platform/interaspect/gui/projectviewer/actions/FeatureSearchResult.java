/*
 * Holds one search hit: the matching EMF object, the structural features of it that matched, and a
 * flag telling whether the object itself matched.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureSearchResult {
	private EObject _eObject;
	private Collection<EStructuralFeature>_matchingAttributes;
	private boolean _matchEObject;


	public FeatureSearchResult(EObject eObject,Collection<EStructuralFeature>matchingAttributes) {
		_eObject = eObject;
		_matchingAttributes = matchingAttributes;
		// The object-match flag starts false and is raised only through setMatchEObject.
		_matchEObject = false;
	}

	public EObject getEObject() {
		return _eObject;
	}
	
	public Collection<EStructuralFeature> getFeatures() {
		return _matchingAttributes;
	}

	public void setMatchEObject(boolean matchEObject) {
		_matchEObject = matchEObject;
	}
	
	public boolean isMatchEObject() {
		return _matchEObject;
	}

}
