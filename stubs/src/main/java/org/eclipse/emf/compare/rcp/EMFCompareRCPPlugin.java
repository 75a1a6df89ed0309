// Stand-in for org.eclipse.emf.compare.rcp.EMFCompareRCPPlugin (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp;

import org.eclipse.emf.compare.match.DefaultComparisonFactory;
import org.eclipse.emf.compare.match.DefaultEqualityHelperFactory;
import org.eclipse.emf.compare.match.DefaultMatchEngine;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.impl.MatchEngineFactoryImpl;
import org.eclipse.emf.compare.utils.UseIdentifiers;

/** Holds the shared match engine factory registry, with the default engine at ranking 10. */
public class EMFCompareRCPPlugin {
	private static final EMFCompareRCPPlugin plugin = new EMFCompareRCPPlugin();

	private final IMatchEngine.Factory.Registry registry = new IMatchEngine.Factory.Registry.RegistryImpl();

	/**
	 * This stub builds its registry at class load with only the default engine; the real plugin
	 * fills it from registered extensions when started.
	 */
	private EMFCompareRCPPlugin() {
		MatchEngineFactoryImpl defaultFactory = new MatchEngineFactoryImpl(
				DefaultMatchEngine.createDefaultEObjectMatcher(UseIdentifiers.WHEN_AVAILABLE),
				new DefaultComparisonFactory(new DefaultEqualityHelperFactory()));
		defaultFactory.setRanking(10);
		registry.add(defaultFactory);
	}

	public static EMFCompareRCPPlugin getDefault() {
		return plugin;
	}

	public IMatchEngine.Factory.Registry getMatchEngineFactoryRegistry() {
		return registry;
	}
}
