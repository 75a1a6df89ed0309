// Stand-in for org.eclipse.emf.compare.impl.ComparisonImpl (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.impl;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;

/** A comparison held in plain lists. */
public class ComparisonImpl extends MinimalEObjectImpl.Container implements Comparison {
	/**
	 * A plain list, not a containment list as in the real class: adding a match here leaves its
	 * container unset.
	 */
	private final EList<Match> matches = new BasicEList<Match>();
	private boolean threeWay;

	public EList<Match> getMatches() {
		return matches;
	}

	public EList<Diff> getDifferences() {
		EList<Diff> diffs = new BasicEList<Diff>();
		for (Match m : matches) {
			for (Diff d : m.getAllDifferences()) {
				diffs.add(d);
			}
		}
		return diffs;
	}

	public Match getMatch(EObject element) {
		for (Match m : matches) {
			if (element == m.getLeft() || element == m.getRight() || element == m.getOrigin()) {
				return m;
			}
			for (Match sub : m.getAllSubmatches()) {
				if (element == sub.getLeft() || element == sub.getRight() || element == sub.getOrigin()) {
					return sub;
				}
			}
		}
		return null;
	}

	public boolean isThreeWay() {
		return threeWay;
	}

	public void setThreeWay(boolean threeWay) {
		this.threeWay = threeWay;
	}
}
