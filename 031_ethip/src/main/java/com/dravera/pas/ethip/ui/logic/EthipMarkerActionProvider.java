/*
 * Claims problem-view markers whose markerInDomain attribute is ETHIP_MARKER, the value that
 * EthipMarkerNavigatorProvider sets on its markers. The runDefault flags return false for opening,
 * problem properties and resolving. For these, the run methods here start the Ethip open action,
 * the shared properties action and the Ethip resolver action. Only removal keeps the default, and
 * its hook here is empty.
 */
package com.dravera.pas.ethip.ui.logic;

import com.dravera.pas.ethip.gui.action.EthipResolverMarkerAction;
import com.dravera.pas.ethip.gui.action.OpenEthipMarkerAction;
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

/**
 * Provides Actions to Markers of type ETHIP_MARKER
 */
public class EthipMarkerActionProvider implements IProblemViewActionProvider {

	private static final Logger LOGGER = PlatformCorePlugin.getLogger(EthipMarkerActionProvider.class);


	/**
	 * Checks if the marker is of type ETHIP Marker
	 * 
	 * @param marker to check
	 * @return true if the marker is in the domain.
	 */
	@Override
	public boolean isMarkerOurType(IMarker marker) {
		try {
			// A marker that no longer exists is rejected before any of its attributes is read.
			if (!marker.exists()) {
				return false;
			}
			// The constant is the receiver, so a missing attribute (null) simply yields false.
			if (!"ETHIP_MARKER".equals(marker.getAttribute("markerInDomain"))) {
				return false;
			}
		} catch (CoreException e) {
			ExceptionLogger.handledException("Marker does not belong to us, ignoring marker.", e);
			return false;
		}
		return true;
	}

	@Override
	public boolean runDefaultOpenMarkerAction() {
		return false;
	}

	@Override
	public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider markerView) {
		// The click is logged at the user-action level before the Ethip open action runs.
		LOGGER.log(UserActions.USER_ACTION, "User clicked GOTO on a Ethip error!");
		new OpenEthipMarkerAction(part, markerView).run();
	}

	@Override
	public boolean runDefaultOpenProblemPropertiesAction() {
		return false;
	}

	@Override
	public void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider markerView) {
		new OpenProblemPropertiesAction(part, markerView).run();
	}

	@Override
	public boolean runDefaultRemoveMarkerAction() {
		return true;
	}

	@Override
	public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider markerView, String domain) {

	}

	@Override
	public boolean runDefaultResolveMarkerAction() {
		return false;
	}

	@Override
	public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider markerViewer) {
		new EthipResolverMarkerAction(markerView, markerViewer).run();

	}

	@Override
	public void runExpandMarkerAction(IMarker marker) {

	}

}
