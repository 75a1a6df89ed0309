package com.dravera.pas.platform.gui.internal.marker.actions.providers;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * A domain's actions on the problems view's markers, contributed through the extension point
 * {@link ProblemViewActionProviders#EXTENSION_POINT_ID}. The view asks each provider whether a
 * marker is its own; for a claimed marker each action runs the view's default when the provider's
 * runDefault method answers true, and the provider's run method otherwise.
 */
public interface IProblemViewActionProvider {

	/**
	 * @return whether this provider handles the marker's actions
	 */
	boolean isMarkerOurType(IMarker marker);

	boolean runDefaultOpenMarkerAction();

	/**
	 * Goes to the marker selected in the view.
	 */
	void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider);

	boolean runDefaultOpenProblemPropertiesAction();

	/**
	 * Shows the properties of the marker selected in the view.
	 */
	void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider selectionProvider);

	boolean runDefaultRemoveMarkerAction();

	/**
	 * Removes the marker selected in the view; markerType is the type of that marker.
	 */
	void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider, String markerType);

	boolean runDefaultResolveMarkerAction();

	/**
	 * Offers the quick fixes of the marker selected in the view.
	 */
	void runResolveMarkerAction(MarkerView markerView, ISelectionProvider selectionProvider);

	/**
	 * Runs when the marker is selected in the view.
	 */
	void runExpandMarkerAction(IMarker marker);
}
