/*
 * Supplies the Description column of the problems view. A ConcreteMarker row shows the marker's
 * description text, with an error, warning or info icon picked from the underlying marker's
 * severity attribute. Rows sort by description text alone, so severity plays no part in the order.
 * Rows that are not markers show no text and no icon, and compare as equal.
 */
package com.dravera.pas.platform.gui.internal.marker.column;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.markers.internal.AbstractField;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;

/**
 * The description column of the problems view: the marker message with an icon for its severity.
 */
public class PlatformFieldSeverityAndMessage extends AbstractField {

	@Override
	public String getDescription() {
		return PASMessages.ProblemsView_COLUMN_Description;
	}

	@Override
	public Image getDescriptionImage() {
		return null;
	}

	@Override
	public String getColumnHeaderText() {
		return PASMessages.ProblemsView_COLUMN_Description;
	}

	@Override
	public Image getColumnHeaderImage() {
		return null;
	}

	@Override
	public String getValue(Object obj) {
		if (!(obj instanceof ConcreteMarker)) {
			return ""; //$NON-NLS-1$
		}
		ConcreteMarker marker = (ConcreteMarker) obj;
		return marker.getDescription();
	}

	@Override
	public Image getImage(Object obj) {
		if (!(obj instanceof ConcreteMarker)) {
			return null;
		}
		// A marker without a severity attribute is read as SEVERITY_INFO, and any value that is
		// neither error nor warning also gets the info icon.
		switch (((ConcreteMarker) obj).getMarker().getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO)) {
		case IMarker.SEVERITY_ERROR:
			// Shared workbench images belong to the workbench, so they are handed out as they are
			// and must not be disposed by the column.
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
		case IMarker.SEVERITY_WARNING:
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
		default:
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_INFO_TSK);
		}
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		if (!(obj1 instanceof ConcreteMarker) || !(obj2 instanceof ConcreteMarker)) {
			return 0;
		}
		ConcreteMarker marker1 = (ConcreteMarker) obj1;
		ConcreteMarker marker2 = (ConcreteMarker) obj2;
		return marker1.getDescription().compareTo(marker2.getDescription());
	}

	@Override
	public int getDefaultDirection() {
		return 1;
	}

	@Override
	public int getPreferredWidth() {
		return 400;
	}
}
