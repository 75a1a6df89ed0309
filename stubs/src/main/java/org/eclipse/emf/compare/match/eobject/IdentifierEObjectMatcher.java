// Stand-in for org.eclipse.emf.compare.match.eobject.IdentifierEObjectMatcher (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.match.eobject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Function;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.impl.MatchImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Matches the objects whose identifiers (computed by the given function) are equal; objects
 * without identifier, or without counterpart, go to the delegate matcher.
 */
public class IdentifierEObjectMatcher implements IEObjectMatcher {
	private final IEObjectMatcher delegate;
	private final Function<EObject, String> idComputation;

	public IdentifierEObjectMatcher(IEObjectMatcher delegate, Function<EObject, String> idComputation) {
		this.delegate = delegate;
		this.idComputation = idComputation;
	}

	public void createMatches(Comparison comparison, Iterator<? extends EObject> leftEObjects,
			Iterator<? extends EObject> rightEObjects, Iterator<? extends EObject> originEObjects, Monitor monitor) {
		List<EObject> leftRest = new ArrayList<EObject>();
		Map<String, EObject> lefts = byId(leftEObjects, leftRest);
		List<EObject> rightRest = new ArrayList<EObject>();
		Map<String, EObject> rights = byId(rightEObjects, rightRest);
		List<EObject> originRest = new ArrayList<EObject>();
		Map<String, EObject> origins = byId(originEObjects, originRest);
		for (Map.Entry<String, EObject> e : lefts.entrySet()) {
			EObject right = rights.remove(e.getKey());
			EObject origin = origins.remove(e.getKey());
			// A left object with no right twin goes, with its same-id origin, to the delegate; the
			// real matcher pairs those two by id.
			if (right == null) {
				leftRest.add(e.getValue());
				if (origin != null) {
					originRest.add(origin);
				}
			} else {
				comparison.getMatches().add(new MatchImpl(e.getValue(), right, origin));
			}
		}
		rightRest.addAll(rights.values());
		originRest.addAll(origins.values());
		// Without a delegate leftovers get no match here; the real matcher gives each a one-sided
		// match.
		if (delegate != null) {
			delegate.createMatches(comparison, leftRest.iterator(), rightRest.iterator(), originRest.iterator(), monitor);
		}
	}

	private Map<String, EObject> byId(Iterator<? extends EObject> objects, List<EObject> withoutId) {
		Map<String, EObject> map = new LinkedHashMap<String, EObject>();
		while (objects != null && objects.hasNext()) {
			EObject o = objects.next();
			String id = idComputation.apply(o);
			if (id == null || map.containsKey(id)) {
				withoutId.add(o);
			} else {
				map.put(id, o);
			}
		}
		return map;
	}
}
