/*
 * Handles Problems-view actions for device markers whose type is, or derives from, the device
 * SD-card binding marker type. The view asks isMarkerOurType whether this provider applies to a
 * marker. Each runDefault... query then answers false, and the matching run... method supplies
 * this provider's handling: a device-specific action on open and the platform's generic properties
 * action on properties.
 */
package com.dravera.pas.device.logic;

import com.dravera.pas.device.gui.actions.OpenDeviceMarkerAction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class DeviceMarkerActionProvider implements IProblemViewActionProvider {

    /**
     * Logger instance for this class.
     */
    private static final Logger LOGGER = PlatformCorePlugin.getLogger(DeviceMarkerActionProvider.class);

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#isMarkerOurType(org.eclipse.core.resources.IMarker)
     */
    @Override
    public boolean isMarkerOurType(IMarker marker) {
        // isSubtypeOf is true for the exact marker type as well as for its subtypes, so both count
        // as ours; it throws CoreException when the marker no longer exists, for example after its
        // resource was deleted.
        try {
            if (!marker.isSubtypeOf("com.dravera.pas.device.logic.deviceBindToSdCardMarker")) {
                return false;
            }
        } catch (CoreException e) {
            // A lookup failure is logged as handled and treated as a foreign marker rather than
            // propagated, so one stale marker does not abort the view's provider query.
            ExceptionLogger.handledException("Marker does not belong to us, ignoring marker", e);
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runDefaultOpenMarkerAction()
     */
    @Override
    public boolean runDefaultOpenMarkerAction() {
        // Answering false declines the view's default open handling for these markers.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runOpenMarkerAction(org.eclipse.ui.IWorkbenchPart , org.eclipse.jface.viewers.ISelectionProvider)
     */
    @Override
    public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider) {
        // The open is recorded at the USER_ACTION level before the action runs, so the log shows
        // the attempt even if the action then fails.
        LOGGER.log(UserActions.USER_ACTION, "User opened a Device Marker!!");
        // A fresh action is built on every call from the current part and selection provider and
        // run synchronously, so it acts on whatever is selected at that moment.
        new OpenDeviceMarkerAction(part, selectionProvider).run();
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runDefaultOpenProblemPropertiesAction()
     */
    @Override
    public boolean runDefaultOpenProblemPropertiesAction() {
        // Declines the default properties handling; runOpenProblemPropertiesAction supplies it
        // instead.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runOpenProblemPropertiesAction(org.eclipse.ui.IWorkbenchPart , org.eclipse.jface.viewers.ISelectionProvider)
     */
    @Override
    public void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider selectionProvider) {
        // Delegates to the platform's generic properties action, so device markers get the same
        // properties display as any other problem.
        new OpenProblemPropertiesAction(part, selectionProvider).run();
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runDefaultRemoveMarkerAction()
     */
    @Override
    public boolean runDefaultRemoveMarkerAction() {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runRemoveMarkerAction(org.eclipse.ui.IWorkbenchPart , org.eclipse.jface.viewers.ISelectionProvider , java.lang.String)
     */
    @Override
    public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider, String markerName) {

    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runDefaultResolveMarkerAction()
     */
    @Override
    public boolean runDefaultResolveMarkerAction() {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runResolveMarkerAction(org.eclipse.ui.views.markers.internal.MarkerView, org.eclipse.jface.viewers.ISelectionProvider)
     */
    @Override
    public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider selectionProvider) {

    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runExpandMarkerAction(org.eclipse.core.resources.IMarker)
     */
    @Override
    public void runExpandMarkerAction(IMarker marker) {

    }

}
