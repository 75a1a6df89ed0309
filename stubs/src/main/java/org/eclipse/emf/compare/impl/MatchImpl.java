// Stand-in for org.eclipse.emf.compare.impl.MatchImpl (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;

/** A match held in plain fields; its container is the parent match or the comparison. */
public class MatchImpl extends MinimalEObjectImpl.Container implements Match {
	private final EObject left, right, origin;
	private EObject container;
	/**
	 * Plain lists, unlike the real containment lists: adding a submatch or a diff sets no
	 * container, hence the stub-only setContainer.
	 */
	private final EList<Match> submatches = new BasicEList<Match>();
	private final EList<Diff> differences = new BasicEList<Diff>();

	public MatchImpl(EObject left, EObject right, EObject origin) {
		this.left = left;
		this.right = right;
		this.origin = origin;
	}

	public void setContainer(EObject container) {
		this.container = container;
	}

	public EObject eContainer() {
		return container;
	}

	public EObject getLeft() {
		return left;
	}

	public EObject getRight() {
		return right;
	}

	public EObject getOrigin() {
		return origin;
	}

	public EList<Match> getSubmatches() {
		return submatches;
	}

	public Iterable<Match> getAllSubmatches() {
		List<Match> all = new ArrayList<Match>();
		for (Match m : submatches) {
			all.add(m);
			for (Match s : m.getAllSubmatches()) {
				all.add(s);
			}
		}
		return all;
	}

	public EList<Diff> getDifferences() {
		return differences;
	}

	public Iterable<Diff> getAllDifferences() {
		List<Diff> all = new ArrayList<Diff>(differences);
		for (Match m : getAllSubmatches()) {
			all.addAll(m.getDifferences());
		}
		return all;
	}

	public Comparison getComparison() {
		EObject c = container;
		while (c instanceof Match) {
			c = c.eContainer();
		}
		return (Comparison) c;
	}
}
