// Stand-in for org.eclipse.emf.compare.match.eobject.StructuralEObjectMatcher (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.match.eobject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.impl.MatchImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The content-based fallback of this stand-in: objects of the same class at the same containment
 * path match; the others get a one-sided match.
 */
public class StructuralEObjectMatcher implements IEObjectMatcher {

	public void createMatches(Comparison comparison, Iterator<? extends EObject> leftEObjects,
			Iterator<? extends EObject> rightEObjects, Iterator<? extends EObject> originEObjects, Monitor monitor) {
		Map<String, EObject> rights = byPath(rightEObjects);
		Map<String, EObject> origins = byPath(originEObjects);
		while (leftEObjects != null && leftEObjects.hasNext()) {
			EObject left = leftEObjects.next();
			String key = key(left);
			comparison.getMatches().add(new MatchImpl(left, rights.remove(key), origins.remove(key)));
		}
		for (EObject right : rights.values()) {
			comparison.getMatches().add(new MatchImpl(null, right, null));
		}
	}

	private static Map<String, EObject> byPath(Iterator<? extends EObject> objects) {
		Map<String, EObject> map = new LinkedHashMap<String, EObject>();
		while (objects != null && objects.hasNext()) {
			EObject o = objects.next();
			map.put(key(o), o);
		}
		return map;
	}

	private static String key(EObject o) {
		return o.eClass().getName() + '@' + EcoreUtil.getRelativeURIFragmentPath(EcoreUtil.getRootContainer(o), o);
	}
}
