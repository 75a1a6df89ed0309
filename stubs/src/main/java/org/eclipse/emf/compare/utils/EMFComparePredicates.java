// Stand-in for org.eclipse.emf.compare.utils.EMFComparePredicates (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.utils;

import java.util.Arrays;

import com.google.common.base.Predicate;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceState;

/** Predicates over differences. */
public final class EMFComparePredicates {

	private EMFComparePredicates() {
	}

	/** @return a predicate that holds for the differences in one of the states */
	public static Predicate<? super Diff> hasState(final DifferenceState... states) {
		return new Predicate<Diff>() {
			public boolean apply(Diff input) {
				return input != null && Arrays.asList(states).contains(input.getState());
			}
		};
	}
}
