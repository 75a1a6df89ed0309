package com.dravera.pas.platform.gui.internal.marker.actions;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.actions.SelectionProviderAction;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Offers the quick fixes of the marker selected in the view in a resolution dialog and runs the
 * one chosen. Subclasses give their domain's dialog.
 */
public class DefaultResolveMarkerAction extends SelectionProviderAction {

	private final MarkerView view;

	public DefaultResolveMarkerAction(MarkerView view, ISelectionProvider provider) {
		super(provider, "Quick Fix"); //$NON-NLS-1$
		this.view = view;
		selectionChanged(getStructuredSelection());
	}

	@Override
	public void run() {
		IMarker marker = getSelectedMarker();
		if (marker == null) {
			return;
		}
		IMarkerResolution[] resolutions = IDE.getMarkerHelpRegistry().getResolutions(marker);
		if (resolutions.length == 0) {
			MessageDialog.openInformation(view.getSite().getShell(), getText(),
					"There are no quick fixes for this problem."); //$NON-NLS-1$
			return;
		}
		DefaultMarkerResolutionDialog dialog = createMarkerResolutionDialog(view, marker, resolutions);
		if (dialog.open() == Window.OK && dialog.getSelectedResolution() != null) {
			dialog.getSelectedResolution().run(marker);
		}
	}

	/**
	 * @return the dialog offering the marker's resolutions
	 */
	protected DefaultMarkerResolutionDialog createMarkerResolutionDialog(MarkerView markerView, IMarker marker,
			IMarkerResolution[] resolutions) {
		return new DefaultMarkerResolutionDialog(markerView.getSite().getShell(), marker, resolutions, markerView);
	}

	@Override
	public void selectionChanged(IStructuredSelection selection) {
		IMarker marker = getSelectedMarker();
		setEnabled(marker != null && marker.exists() && hasResolutions(marker));
	}

	/**
	 * @return whether the marker has quick fixes
	 */
	public boolean hasResolutions(IMarker marker) {
		return IDE.getMarkerHelpRegistry().hasResolutions(marker);
	}

	/**
	 * @return the marker of the single selected element, or null
	 */
	protected IMarker getSelectedMarker() {
		IStructuredSelection selection = getStructuredSelection();
		return selection.size() == 1 ? OpenProblemPropertiesAction.getSelectedMarker(selection.getFirstElement())
				: null;
	}
}
