package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.column.providers.IProblemViewColumnProvider;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;

/**
 * Column values for Diagnostics markers in the problem view. Folder and resource columns come from
 * the diagnostic item linked to the marker, not from a workspace resource.
 */
public class ProblemViewColumnProvider implements IProblemViewColumnProvider{
	
	private static Logger logger = null;

	
    public static Logger getLogger() {

        if (logger == null) {
            // The logger is created on first use and registered under ProblemViewActionProvider's
            // class.
            logger = PlatformCorePlugin.getLogger(ProblemViewActionProvider.class);
        }
        
        return logger;
    }


	@Override
	public boolean getDefaultFolderColumnValue() {
		// don't display the folder column
		return false;
	}


	/**
	 * Diagnostics markers carry no line number, so this column is off by default for every marker.
	 */
	@Override
	public boolean getDefaultFieldLineNumberValue(IMarker marker) {
		return false;
	}


	@Override
	public boolean getDefaultResourceColumnValue() {
		// don't display the resource column
		return false;
	}


	@Override
	public String getFieldLineNumberValue(IMarker marker) throws Exception {
		// no line number for us
		return null;
	}


	@Override
	public String getFolderColumnValue(IMarker marker) throws Exception {
		// display the folder column information for the respective row
		String path = "";
        // A marker without a diagnostic item gets an empty string, never null.
        DiagnosticItem di = DiagProblemMarkerUtils.getDiagnosticItemFromMarker(marker);
        if (di != null) {
        	// Receives the item itself along with its hierarchy path, so the displayed path can
        	// depend on the item's project.
        	path = NamingObjectsUtil.displaySameNameProjectWithBrackets(di, di.getHierarchyPath());
        }
		return path;
	}


	@Override
	public String getResourceColumnValue(IMarker marker) throws Exception {
		// display the resource column information for the respective row
		String name = "";
        // As in the folder column, a marker without an item gives an empty name.
        DiagnosticItem di = DiagProblemMarkerUtils.getDiagnosticItemFromMarker(marker);
        if (di != null) {
        	name = di.getName();
        }
		return name;
	}
	
    @Override
    public boolean isMarkerOurType(IMarker marker) {
        boolean isOurMarker = true;
        try 
        {
            // Check if the marker is in the Diagnostics domain
            if ("Diagnostics".equals(marker.getAttribute("markerInDomain")) == false) 
            { 
                // It's not part of this domain so ignore the marker.
                isOurMarker = false;
            }
        } 
        catch (CoreException e) 
        {
            // A read failure is logged as handled, and the marker is ignored.
            ExceptionLogger.handledException("ignore marker", e);
            isOurMarker = false;
        }
        
        return isOurMarker;
    }
	
}
