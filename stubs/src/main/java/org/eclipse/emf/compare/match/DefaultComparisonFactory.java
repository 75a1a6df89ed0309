// Stand-in for org.eclipse.emf.compare.match.DefaultComparisonFactory (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.match;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.impl.ComparisonImpl;

/** Creates empty comparisons. */
public class DefaultComparisonFactory implements IComparisonFactory {

	public DefaultComparisonFactory(DefaultEqualityHelperFactory equalityHelperFactory) {
	}

	public Comparison createComparison() {
		return new ComparisonImpl();
	}
}
