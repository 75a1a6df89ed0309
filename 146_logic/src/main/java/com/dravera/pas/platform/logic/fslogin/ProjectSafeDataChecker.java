package com.dravera.pas.platform.logic.fslogin;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

public class ProjectSafeDataChecker {
    
    /** Returns all implementors of IProjectSafeDataChecker
     * @return extension list
     */
    private static List<IProjectSafeDataChecker> getExtensions(){        
        return new ExtensionHelper(IProjectSafeDataChecker.PROVIDER_EXT_PT).getList();
    }
    
    /**
     * Calls extensions to determine whether or not the current project contains safe data.
     * @return true if it does and false otherwise.
     */
    public static boolean doesProjectContainSafeData(){
    	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    	
    	return doesProjectContainSafeData(pasProject);
    }
    
    /**
     * Calls extensions to determine whether or not a given project contains safe data.
     * @param pasProject the project to check
     * @return true if it does and false otherwise.
     */
    public static boolean doesProjectContainSafeData(IPasProject pasProject){
              
        // Checkers are asked in extension order, and the first one that reports safe data ends the
        // loop, so the rest are not called.
        for(IProjectSafeDataChecker checker : getExtensions()){
        	boolean containsSafeData = checker.containsSafeData(pasProject);
        	if (containsSafeData) return true;
        }
        
        // Also reached when no checker is contributed, so an empty extension list means no safe
        // data.
        return false;
    }
}
