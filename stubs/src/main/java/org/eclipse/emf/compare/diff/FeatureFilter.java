// Stand-in for org.eclipse.emf.compare.diff.FeatureFilter (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.diff;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/** Tells the diff engine which features to compare, and whose order counts. */
public class FeatureFilter {

	public Iterator<EAttribute> getAttributesToCheck(Match match) {
		List<EAttribute> result = new ArrayList<EAttribute>();
		EClass c = eClass(match);
		if (c != null) {
			for (EAttribute a : c.getEAllAttributes()) {
				if (!a.isDerived() && !a.isTransient()) {
					result.add(a);
				}
			}
		}
		return result.iterator();
	}

	public Iterator<EReference> getReferencesToCheck(Match match) {
		List<EReference> result = new ArrayList<EReference>();
		EClass c = eClass(match);
		if (c != null) {
			for (EReference r : c.getEAllReferences()) {
				if (!r.isDerived() && !r.isTransient() && !r.isContainer()) {
					result.add(r);
				}
			}
		}
		return result.iterator();
	}

	/** @return true when a changed order of the feature's values is a difference */
	public boolean checkForOrderingChanges(EStructuralFeature feature) {
		return feature.isMany() && feature.isOrdered();
	}

	private static EClass eClass(Match match) {
		EObject o = match.getLeft() != null ? match.getLeft() : match.getRight();
		return o == null ? null : o.eClass();
	}
}
