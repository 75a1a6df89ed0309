package com.dravera.pas.platform.gui.internal.view.problems.filters;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;

/**
 * Filter for selecting markers of the active project which have
 * <b>buildResultsMarker</b> as attribute
 * 
 */
public class BuildResultsFilter extends MenuOptionFilter {

	
    private static Logger logger = null;
    
    /**
     * The logger is created on first use and reused afterwards.
     */
    public static Logger getLogger() {
	if(logger==null) 
	    logger = PlatformCorePlugin.getLogger(BuildResultsFilter.class);
		
	return logger;
    }
        
    /**
     * Constructor
     * 
     * @param filterName Name of the filter
     */
    public BuildResultsFilter(String filterName) {
        super(filterName);
        this.filterName = filterName;
    }

    /**
     * Accepts a marker only when an active project exists and both marker attributes equal that
     * project's name.
     */
    @Override
    public boolean selectMarker(ConcreteMarker marker) {
        Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
        try {
	    // With no active project every marker is rejected.
	    if(activeProject == null)
		    return false;
            String projectName = activeProject.getName();
            // A marker missing either attribute is rejected, since equals on a null attribute
            // value returns false.
            if (projectName.equals(marker.getMarker().getAttribute("markerForProject")) && projectName.equals(marker.getMarker().getAttribute("buildResultsMarker"))) {
                return true;
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e);
        }

        return false;
    }
}
