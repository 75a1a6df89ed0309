// Stand-in for org.eclipse.emf.compare.EMFCompare (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.compare.diff.DefaultDiffEngine;
import org.eclipse.emf.compare.diff.DiffBuilder;
import org.eclipse.emf.compare.diff.IDiffEngine;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.scope.IComparisonScope;

/** Compares the models of a scope: matching, then differencing. */
public class EMFCompare {
	private final IMatchEngine.Factory.Registry registry;
	private final IDiffEngine diffEngine;

	private EMFCompare(IMatchEngine.Factory.Registry registry, IDiffEngine diffEngine) {
		this.registry = registry;
		this.diffEngine = diffEngine;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Comparison compare(IComparisonScope scope) {
		IMatchEngine.Factory factory = registry.getHighestRankingMatchEngineFactory(scope);
		if (factory == null) {
			throw new IllegalStateException("No match engine for the scope");
		}
		// Only matching and differencing run here. EMF Compare's compare also runs its requirement
		// and equivalence steps, conflict detection for three-way scopes, and post-processors.
		Comparison comparison = factory.getMatchEngine().match(scope, new BasicMonitor());
		diffEngine.diff(comparison, new BasicMonitor());
		return comparison;
	}

	/** Configures an EMFCompare. */
	public static class Builder {
		private IMatchEngine.Factory.Registry registry;
		private IDiffEngine diffEngine;

		public Builder setMatchEngineFactoryRegistry(IMatchEngine.Factory.Registry registry) {
			this.registry = registry;
			return this;
		}

		public Builder setDiffEngine(IDiffEngine diffEngine) {
			this.diffEngine = diffEngine;
			return this;
		}

		public EMFCompare build() {
			return new EMFCompare(registry != null ? registry : org.eclipse.emf.compare.rcp.EMFCompareRCPPlugin.getDefault()
					.getMatchEngineFactoryRegistry(), diffEngine != null ? diffEngine : new DefaultDiffEngine(new DiffBuilder()));
		}
	}
}
