// Stand-in for org.eclipse.emf.compare.match.impl.MatchEngineFactoryImpl (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.match.impl;

import org.eclipse.emf.compare.match.DefaultMatchEngine;
import org.eclipse.emf.compare.match.IComparisonFactory;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.scope.IComparisonScope;

/** Creates default match engines with the given matcher, for any scope. */
public class MatchEngineFactoryImpl implements IMatchEngine.Factory {
	private final IMatchEngine engine;
	private int ranking;

	public MatchEngineFactoryImpl(IEObjectMatcher matcher, IComparisonFactory comparisonFactory) {
		this.engine = new DefaultMatchEngine(matcher, comparisonFactory);
	}

	public IMatchEngine getMatchEngine() {
		return engine;
	}

	public int getRanking() {
		return ranking;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public boolean isMatchEngineFactoryFor(IComparisonScope scope) {
		return true;
	}
}
