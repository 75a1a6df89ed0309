package com.dravera.pas.iec1131.gui.quickfix.dialogs;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * The quick fix dialog of the problems view for IEC 61131 markers: the marker's resolutions (the
 * IEC quick fixes), chosen and run as in the default resolution dialog.
 */
public class QuickFixMarkerResolutionDialog extends DefaultMarkerResolutionDialog {

	public QuickFixMarkerResolutionDialog(Shell shell, IMarker marker, IMarkerResolution[] resolutions, MarkerView view) {
		super(shell, marker, resolutions, view);
	}
}
