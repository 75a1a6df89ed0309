package com.dravera.pas.pmulti.diagram.custom.markers;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * 	Resolve marker action that opens a {@link MultiQuickFixResolutionDialog}
 */
public class ResolveMultiErrorAction extends DefaultResolveMarkerAction {


	public ResolveMultiErrorAction(MarkerView view, ISelectionProvider selProvider) {
		super(view, selProvider);
	}

	/**
	 * 
	 * @param view the marker view
	 * @param marker the marker to resolve
	 * @param resolutions the available resolutions
	 * @return DefaultMarkerResolutionDialog
	 */
	@Override
	protected DefaultMarkerResolutionDialog createMarkerResolutionDialog(MarkerView view, IMarker marker,
			IMarkerResolution[] resolutions) {
		// The dialog is parented to the shell of the view's site and also receives the view
		// itself.
		return new MultiQuickFixResolutionDialog(view.getSite().getShell(), marker, resolutions, view); 
	}

	
	/**
	 * This override is empty, so the superclass's handling of selection changes never runs for
	 * this action.
	 */
	@Override
	public void selectionChanged(IStructuredSelection selection) {
	}

}
