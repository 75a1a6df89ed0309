/*
 * Swaps the markers table of the inherited resolution dialog over to a label provider that reads
 * two string attributes from each marker, so the table shows text only and no images.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * The quick fix dialog of EtherNet/IP markers: the markers table shows the device the marker is
 * about and its project.
 */
public class EthipMarkerResolutionDialog extends DefaultMarkerResolutionDialog {

	public EthipMarkerResolutionDialog(Shell shell, IMarker marker, IMarkerResolution[] resolutions,
			MarkerView view) {
		super(shell, marker, resolutions, view);
	}

	@Override
	protected ITableLabelProvider createMarkersTableLabelProvider() {
		return new EthipMarkerLabelProvider();
	}

	private static final class EthipMarkerLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			IMarker marker = (IMarker) element;
			// Column 0 reads DEVICE_NAME and every other index reads markerForProject, so columns
			// 1 and 2 would both show the project; an unset attribute gives the empty default. The
			// cast assumes the table holds only markers.
			return marker.getAttribute(columnIndex == 0 ? "DEVICE_NAME" : "markerForProject", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
