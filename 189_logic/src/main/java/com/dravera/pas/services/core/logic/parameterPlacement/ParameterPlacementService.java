/*
 * Merges parameter placements from the IEng2RTMapping providers registered under an extension
 * point, while itself acting as an IEng2RTMapping. The singleton reads those providers when it is
 * constructed; getAllParameterPlacement then runs a ParameterPlacementOperation across them and
 * flattens their list results into one list.
 */
package com.dravera.pas.services.core.logic.parameterPlacement;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.interfaces.IEng2RTMapping;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Service that collects the parameter placements from the registered IEng2RTMapping providers.
 */
public class ParameterPlacementService extends Service implements
		IEng2RTMapping
{

	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(ParameterPlacementService.class);
	}

	/**
	 * Built eagerly when the class loads, so providers are configured once, before any caller can
	 * reach getInstance.
	 */
	private static final ParameterPlacementService instance = new ParameterPlacementService();

	public ParameterPlacementService()
	{
		super(true, false);
		// Reads providers from the extension point named by this namespace and id; only those can
		// contribute placements.
		configureProviders(
				"com.dravera.pas.services.core.logic.interfaces", "IEng2RTMapping");  //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns the only instance of ParameterPlacementService.
	 * 
	 * @return the only instance
	 */
	public static ParameterPlacementService getInstance()
	{
		return instance;
	}

	@Override
	public List<ParameterPlacement> getAllParameterPlacement(boolean isPASPC)
	{
		List<ParameterPlacement> results = new ArrayList<ParameterPlacement>();
		// FORWARD runs the operation on each matching provider in turn and gathers all their
		// results.
		List<Object> resultsFromDomains = execute(
				ExecutionStrategy.FORWARD, new ParameterPlacementOperation(isPASPC));
		// No providers only logs a warning; the method still returns an empty list.
		if (resultsFromDomains.isEmpty())
		{
			getLogger().warn("No domain satisfies this extension... "); //$NON-NLS-1$
		}

		for (Object o : resultsFromDomains)
		{
			// Results that are not a List are skipped, and list elements are added without a type
			// check.
			if (o instanceof List)
			{
				results.addAll((List<ParameterPlacement>) o);
			}
		}
		return results;
	}

}
