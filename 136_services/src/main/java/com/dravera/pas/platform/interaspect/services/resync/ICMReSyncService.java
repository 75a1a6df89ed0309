/*
 * Gives one shared service that passes project re-sync requests to the providers registered under
 * the icmReSyncProvider extension point in this plug-in's namespace. Both entry points wrap the
 * project in a GetGeneralICMReSyncOperation and run it forward over the providers.
 */
package com.dravera.pas.platform.interaspect.services.resync;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class ICMReSyncService extends Service implements IICMReSyncProvider
{
	/**
	 * Built when the class loads, so the providers are configured once, before the first
	 * getInstance call.
	 */
	private static final ICMReSyncService instance = new ICMReSyncService();

	/**
	 * ICMReSyncService instantiation is only allowed through the getInstance
	 * method
	 */
	private ICMReSyncService() {
		super(true, false);
		configureProviders("com.dravera.pas.platform.interaspect.services", "icmReSyncProvider"); //$NON-NLS-1$
	}

	/**
	 * @return the sole service instance
	 */
	public static ICMReSyncService getInstance() {
		return instance;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.resync.IICMReSyncProvider#reSyncWithICM(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void reSyncWithICM(IPasProject resource)
	{
		// The operation calls reSyncWithICM and then reSyncWithICMHasPrerequisite on the provider
		// it is given.
		execute(ExecutionStrategy.FORWARD, new GetGeneralICMReSyncOperation(resource));
	}

	public void reSyncWithICMHasPrerequisite(IPasProject resource) {
		execute(ExecutionStrategy.FORWARD, new GetGeneralICMReSyncOperation(resource));
	}
}
