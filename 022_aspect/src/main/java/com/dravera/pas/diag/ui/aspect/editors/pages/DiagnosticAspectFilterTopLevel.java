package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.util.DiagnosticFilterUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPotentialInstances;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter used to determine what diagnostics will be shown in the diagnostic table; filtering 
 * is forgiving: elements that cannot be resolved are shown.
 */
public class DiagnosticAspectFilterTopLevel extends ViewerFilter {

	/**
	 * Cache lifetime in milliseconds, compared with differences of System.currentTimeMillis().
	 */
	private static final int CACHE_TIMEOUT = 1000;
	/**
	 * Shared by all filter instances and keyed by project and interface name. Entries are overwritten but
	 * never removed.
	 */
	private static Map<String, TimeStampAndResult> libraryPOUCache = new HashMap<String, TimeStampAndResult>();

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		DiagnosticItem diagItem = DiagnosticFilterUtils.getDiagnosticItemFromElement(element);

		if (diagItem == null) {
			return true;
		}
		
    	Link pouLogicalAddress = diagItem.getPouLogicalAddress();  	
    	if(pouLogicalAddress == null || pouLogicalAddress.getDomain() == Link.Domain.MULTI){
    		return true;
    	}
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(diagItem);
		IMInterface mInterface = LinkResolverService.getInstance().resolve(pasProject, pouLogicalAddress).getInterface();
		
		// Stays true when the link resolves to no interface, so the row is shown.
		Boolean result = true;
		
		if (mInterface!=null) {
			
			String interfaceName = mInterface.getInterfaceName();
			
			String cacheKey = String.valueOf(pasProject) + "/" + interfaceName;
			TimeStampAndResult cacheObject = libraryPOUCache.get(cacheKey);
			Long currentTime = Long.valueOf(System.currentTimeMillis());
			
			// This result is not written to the cache, as it is never read back for
			// non-library programs.
			if ((mInterface instanceof Program) && !mInterface.isInLibrary()) {
				// Instances of non library programs are deployable
				result = true;
			} else {
				
				if (cacheObject!=null) {

					Long lastAccessTime = cacheObject.time;
					
					// there is one at all, is it outdated?
					if ((currentTime - lastAccessTime) < CACHE_TIMEOUT) {
						// no -> return stored result
						return cacheObject.result;
					} 
				}
				
				//else continue
				result = usageCheck(pasProject, mInterface);
				
				// finally update cache
				libraryPOUCache.put(cacheKey, new TimeStampAndResult(currentTime, result));
			}
		}
		
		return result;
	}


	private boolean usageCheck(IPasProject pasProject,
			IMInterface mInterface) {
		
		IPotentialInstances potentialInstanceService = PASServicePlugin.getPASService(IPotentialInstances.class);
				
		// A library POU, or a library program, is shown only if the project has potential
		// instances of it.
		return potentialInstanceService.hasPotentialInstances(mInterface.getLink(), pasProject);
	
	}
	
	private class TimeStampAndResult{
		private Boolean result;
		private Long time;
		
		public TimeStampAndResult(long time, Boolean result){
			this.time = new Long(time);
			this.result = result;
		}
	}

}
