// Stand-in for org.eclipse.emf.compare.match.IMatchEngine (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.match;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.scope.IComparisonScope;

/** Builds the matches of a scope. */
public interface IMatchEngine {

	Comparison match(IComparisonScope scope, Monitor monitor);

	/** Creates match engines; the registry picks the one of highest ranking. */
	interface Factory {

		IMatchEngine getMatchEngine();

		int getRanking();

		void setRanking(int ranking);

		boolean isMatchEngineFactoryFor(IComparisonScope scope);

		/** The known match engine factories. */
		interface Registry {

			Factory getHighestRankingMatchEngineFactory(IComparisonScope scope);

			void add(Factory factory);

			/** A registry held in a list. */
			class RegistryImpl implements Registry {
				private final List<Factory> factories = new ArrayList<Factory>();

				public synchronized Factory getHighestRankingMatchEngineFactory(IComparisonScope scope) {
					Factory best = null;
					for (Factory f : factories) {
						if (f.isMatchEngineFactoryFor(scope) && (best == null || f.getRanking() > best.getRanking())) {
							best = f;
						}
					}
					return best;
				}

				public synchronized void add(Factory factory) {
					factories.add(factory);
				}
			}
		}
	}
}
