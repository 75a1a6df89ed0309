/*
 * Swaps the dialog used when resolving markers for a PROFIBUS-specific one; all other resolve
 * behavior comes from DefaultResolveMarkerAction.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class ProfibusResolverMarkerAction extends DefaultResolveMarkerAction {

	public ProfibusResolverMarkerAction(MarkerView view, ISelectionProvider provider) {
		super(view, provider);
	}

	protected DefaultMarkerResolutionDialog createMarkerResolutionDialog(MarkerView view, IMarker marker,
			IMarkerResolution[] resolutions) {
		// The marker view supplies the parent shell and is also passed to the dialog, which
		// receives the marker and its candidate resolutions unchanged.
		DefaultMarkerResolutionDialog resDialog = new ProfibusMarkerResolutionDialog(view.getSite().getShell(), marker,
				resolutions, view);
		return resDialog;
	}
}
