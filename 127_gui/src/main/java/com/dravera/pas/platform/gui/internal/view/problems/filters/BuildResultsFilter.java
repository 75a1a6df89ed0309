package com.dravera.pas.platform.gui.internal.view.problems.filters;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.MarkerConstants;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;

/**
 * Filter for selecting the build results markers of the active project (category
 * <b>BuildResultMarker</b>, as the build's markers are made)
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
     * Accepts a marker only when an active project exists, the marker is for that project and it
     * is filed under the build results.
     */
    @Override
    public boolean selectMarker(ConcreteMarker marker) {
        Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
	// With no active project every marker is rejected.
	if(activeProject == null)
		return false;
        String projectName = activeProject.getName();
        // A marker missing either attribute is rejected, and so is one deleted since the view read
        // it: the attribute reads with a default answer null for a marker that no longer exists.
        if (projectName.equals(marker.getMarker().getAttribute("markerForProject", null)) && MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS.equals(marker.getMarker().getAttribute(MarkerConstants.MARKER_CATEGORY_KEY, null))) {
            return true;
        }

        return false;
    }
}
