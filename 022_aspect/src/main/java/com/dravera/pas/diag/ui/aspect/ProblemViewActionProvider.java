package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Problem view actions for Diagnostics markers. Every default action is suppressed, and opening a
 * marker runs OpenProblemAction instead.
 */
public class ProblemViewActionProvider implements IProblemViewActionProvider {

    private static Logger logger = null;
    
    /**
     * The logger is created on first use and reused afterwards.
     */
    public static Logger getLogger() {

        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ProblemViewActionProvider.class);
        }
        return logger;
    }
	
    @Override
    public void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider provider) {
        //no properties view available at the moment
    }

    /**
     * @return false because it's decided, that the default action will not be called
     */
    @Override
    public boolean runDefaultOpenProblemPropertiesAction() {
        return false;
    }


    @Override
    public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider provider) {
        // Opening is handled entirely here, because runDefaultOpenMarkerAction returns false.
        OpenProblemAction openMarkerAction = new OpenProblemAction(part, provider);
        openMarkerAction.run();
    }

    /**
     * @return false because it's decided, that the default action will not be called
     */
    @Override
    public boolean runDefaultOpenMarkerAction() {
        return false;
    }


    @Override
    public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider provider) {
        //no resolution of markers available
    }

    /**
     * @return false because it's decided, that the default action will not be called
     */
    @Override
    public boolean runDefaultResolveMarkerAction() {
        return false;
    }

    @Override
    public void runExpandMarkerAction(IMarker marker) {
        //no expansion of markers available
    }

    @Override
    public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider provider, String markerName) {
        //no separate action for removal of marker available, use delete action.
    }

    /**
     * @return false because it's decided, that the default action will not be called
     */
    @Override
    public boolean runDefaultRemoveMarkerAction() {
        return false;
    }

    /**
     * @return true if the marker belongs to the Diagnostics domain
     */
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
            // A marker whose attribute cannot be read is treated as not ours, so it is ignored
            // instead of failing.
            ExceptionLogger.logException(e);
            getLogger().error("Marker does not belong to us, ignoring marker.");
            isOurMarker = false;
        }
        
        return isOurMarker;
    }

}
