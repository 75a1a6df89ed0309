// Stand-in for org.eclipse.emf.compare.match.eobject.IEObjectMatcher (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.match.eobject;

import java.util.Iterator;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.ecore.EObject;

/** Pairs up the objects of the sides, adding one match per object (pair) to the comparison. */
public interface IEObjectMatcher {

	void createMatches(Comparison comparison, Iterator<? extends EObject> leftEObjects,
			Iterator<? extends EObject> rightEObjects, Iterator<? extends EObject> originEObjects, Monitor monitor);
}
