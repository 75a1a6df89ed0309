package com.dravera.pas.platform.interaspect.services.resync;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Implemented by the service and by its providers. GetGeneralICMReSyncOperation casts each
 * provider to this type and calls reSyncWithICM before reSyncWithICMHasPrerequisite.
 */
public interface IICMReSyncProvider 
{
	/**
	 * Re-syncs AC objects for a given resource up with the interface model.
	 * Called after an AC has been saved to update the IM.
	 * This will always re-sync any direct IM references (such
	 * as ExecutionFS.connectedImInputEvent) with the ICM.
	 * 
	 * @param resource
	 */
	public void reSyncWithICM(IPasProject resource);
	
	/**
	 * Re-syncs AC objects for a given resource up with the interface model.
	 * 
	 * @see com.dravera.pas.platform.interaspect.services.resync.IICMReSyncProvider#reSyncWithICM(IPasProject)
	 * 
	 * Called after an AC has been saved to update the IM.
	 * This will always re-sync any direct IM references (such
	 * as ExecutionFS.findAndSetConditionalIMEvent) with the ICM.
	 * 
	 * This class differs from reSyncWithICM(IPasProject resource)
	 * in that this is used for the situation where the AC has been
	 * modified but the IM has not been correspondingly altered. In other words,
	 * the IM has a prerequisite to be fulfilled before the resynch can be successful.
	 * If no such prerequisite is given, then this method will always delete connections.
	 * 
	 * @param resource
	 */
	public void reSyncWithICMHasPrerequisite(IPasProject resource);
}
