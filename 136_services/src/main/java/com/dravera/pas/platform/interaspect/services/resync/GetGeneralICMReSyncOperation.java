package com.dravera.pas.platform.interaspect.services.resync;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Operation given to each provider. It calls both resync methods on that provider, the plain one
 * first, then the prerequisite one.
 */
public class GetGeneralICMReSyncOperation implements IOperation
{
	/**
	 * @return the project
	 */
	public IPasProject getProject() {
		return _resource;
	}

	private IPasProject _resource;
    public GetGeneralICMReSyncOperation(IPasProject resource){
        _resource = resource;
    }

    /**
     * The provider must implement IICMReSyncProvider, or the cast throws ClassCastException.
     * Returns null, so no result is collected.
     */
    public Object execute(IProvider provider){
        
        // re sync non-connections relevant to this resource with ICM
    	((IICMReSyncProvider)provider).reSyncWithICM(_resource);
    	
    	// start re sync with prerequisite
    	// this service will always remove connections
    	((IICMReSyncProvider)provider).reSyncWithICMHasPrerequisite(_resource);
    	
        return null;
    }
}
