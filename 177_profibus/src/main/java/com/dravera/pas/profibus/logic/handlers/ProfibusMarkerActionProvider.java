package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Marker Action Provider Impl to handle Profibus markers
 */
public class ProfibusMarkerActionProvider implements IProblemViewActionProvider {
    private static final Logger LOGGER = PlatformCorePlugin.getLogger(ProfibusMarkerActionProvider.class);

    /**
     * @param marker
     * @return false for any marker not for profibus
     */
    public boolean isMarkerOurType(final IMarker marker) {
        try {
            // A marker belongs to Profibus only if markerInDomain equals PROFIBUS_MARKER. A
            // missing attribute compares as not equal instead of throwing.
            if (!"PROFIBUS_MARKER".equals(marker.getAttribute("markerInDomain"))) {
                return false;
            }
        } catch (CoreException e) {
            // A marker whose attributes cannot be read is treated as not Profibus.
            return false;
        }
        return true;
    }

    /**
     * @return false, the profibus specific open marker action is used
     */
    public boolean runDefaultOpenMarkerAction() {
        // Returning false makes runOpenMarkerAction handle GOTO instead of the default action.
        return false;
    }

    /**
     * @param part the IWorkbenchPart
     * @param provider the ISelectionProvider
     */
    public void runOpenMarkerAction(final IWorkbenchPart part, final ISelectionProvider provider) {
        LOGGER.log(UserActions.USER_ACTION, "User clicked GOTO on a Profibus Marker!!");
        // A fresh action is built for each click from the given part and provider.
        new OpenProfibusMarkerAction(part, provider).run();
    }

    /**
     * @return false, the own open problem properties action is used
     */
    public boolean runDefaultOpenProblemPropertiesAction() {
        return false;
    }

    /**
     * @param part the IWorkbenchPart
     * @param provider the ISelectionProvider
     */
    public void runOpenProblemPropertiesAction(final IWorkbenchPart part, final ISelectionProvider provider) {
        //OpenProblemPropertiesAction is an action to show the standard properties dialog (isn't ProfibusSpecific)
        new OpenProblemPropertiesAction(part, provider).run();
    }

    /**
     * @return boolean
     */
    public boolean runDefaultRemoveMarkerAction() {
        // The default removal is used, so runRemoveMarkerAction is left empty.
        return true;
    }

    /**
     * @param part the IWorkbenchPart
     * @param provider the ISelectionProvider
     * @param markerName the marker name
     */
    public void runRemoveMarkerAction(final IWorkbenchPart part, final ISelectionProvider provider, final String markerName) {
        //do nothing
    }

    /**
     * @return boolean
     */
    public boolean runDefaultResolveMarkerAction() {
        // Returning false routes resolving to the Profibus resolver action below.
        return false;
    }

    /**
     * @param markerView the MarkerView
     * @param provider the ISelectionProvider
     */
    public void runResolveMarkerAction(final MarkerView markerView, final ISelectionProvider provider) {
        new ProfibusResolverMarkerAction(markerView, provider).run();
    }

    /**
     * @param marker the IMarker
     */
    public void runExpandMarkerAction(final IMarker marker) {
        //do nothing
    }
}
