// Stand-in for org.eclipse.emf.compare.match.DefaultMatchEngine (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.match;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.impl.ComparisonImpl;
import org.eclipse.emf.compare.impl.MatchImpl;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.match.eobject.IdentifierEObjectMatcher;
import org.eclipse.emf.compare.match.eobject.StructuralEObjectMatcher;
import org.eclipse.emf.compare.scope.IComparisonScope;
import org.eclipse.emf.compare.utils.UseIdentifiers;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.google.common.base.Function;

/**
 * Matches all objects of the scope with the matcher, then nests each match under the match of its
 * objects' containers.
 */
public class DefaultMatchEngine implements IMatchEngine {
	private final IEObjectMatcher matcher;
	private final IComparisonFactory comparisonFactory;

	public DefaultMatchEngine(IEObjectMatcher matcher, IComparisonFactory comparisonFactory) {
		this.matcher = matcher;
		this.comparisonFactory = comparisonFactory;
	}

	/** @return the matcher that uses identifiers as told, else the objects' place in their models */
	public static IEObjectMatcher createDefaultEObjectMatcher(UseIdentifiers useIDs) {
		// The real engine falls back on a proximity matcher that compares object content; this
		// stub falls back on the structural matcher instead.
		IEObjectMatcher structural = new StructuralEObjectMatcher();
		if (useIDs == UseIdentifiers.NEVER) {
			return structural;
		}
		return new IdentifierEObjectMatcher(useIDs == UseIdentifiers.ONLY ? null : structural, new Function<EObject, String>() {
			public String apply(EObject input) {
				return EcoreUtil.getID(input);
			}
		});
	}

	public Comparison match(IComparisonScope scope, Monitor monitor) {
		Comparison comparison = comparisonFactory.createComparison();
		if (comparison instanceof ComparisonImpl) {
			((ComparisonImpl) comparison).setThreeWay(scope.getOrigin() != null);
		}
		matcher.createMatches(comparison, contents(scope.getLeft()), contents(scope.getRight()), contents(scope.getOrigin()), monitor);
		List<Match> flat = new ArrayList<Match>(comparison.getMatches());
		comparison.getMatches().clear();
		for (Match m : flat) {
			Match parent = null;
			EObject side = m.getLeft() != null ? m.getLeft() : m.getRight() != null ? m.getRight() : m.getOrigin();
			if (side != null && side.eContainer() != null) {
				for (Match candidate : flat) {
					if (candidate != m && (candidate.getLeft() == side.eContainer() || candidate.getRight() == side.eContainer()
							|| candidate.getOrigin() == side.eContainer())) {
						parent = candidate;
						break;
					}
				}
			}
			if (parent == null) {
				comparison.getMatches().add(m);
				((MatchImpl) m).setContainer(comparison);
			} else {
				parent.getSubmatches().add(m);
				((MatchImpl) m).setContainer(parent);
			}
		}
		return comparison;
	}

	/**
	 * Pools all resources of a resource set into one list, where the real engine first pairs up
	 * resources and matches each pair apart.
	 */
	private static Iterator<EObject> contents(Notifier notifier) {
		List<EObject> all = new ArrayList<EObject>();
		if (notifier instanceof ResourceSet) {
			for (Resource r : ((ResourceSet) notifier).getResources()) {
				r.getAllContents().forEachRemaining(all::add);
			}
		} else if (notifier instanceof Resource) {
			((Resource) notifier).getAllContents().forEachRemaining(all::add);
		} else if (notifier instanceof EObject) {
			all.add((EObject) notifier);
			((EObject) notifier).eAllContents().forEachRemaining(all::add);
		}
		return all.iterator();
	}
}
