/*
 * Supplies the Line column of the problems view from each ConcreteMarker's line number, and orders
 * rows numerically by that number. Rows that are not markers show an empty cell and compare as
 * equal to anything.
 */
package com.dravera.pas.platform.gui.internal.marker.column;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.markers.internal.AbstractField;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;

/**
 * The line column of the problems view: the line the marker points to, empty when it names none.
 */
public class PlatformFieldLineNumber extends AbstractField {

	@Override
	public String getDescription() {
		return PASMessages.ProblemsView_COLUMN_Line;
	}

	@Override
	public Image getDescriptionImage() {
		return null;
	}

	@Override
	public String getColumnHeaderText() {
		return PASMessages.ProblemsView_COLUMN_Line;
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
		// A negative line means the marker names no line, so -1 shows an empty cell while 12 shows
		// "12".
		return marker.getLine() < 0 ? "" : String.valueOf(marker.getLine());
	}

	@Override
	public Image getImage(Object obj) {
		return null;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		if (!(obj1 instanceof ConcreteMarker) || !(obj2 instanceof ConcreteMarker)) {
			return 0;
		}
		ConcreteMarker marker1 = (ConcreteMarker) obj1;
		ConcreteMarker marker2 = (ConcreteMarker) obj2;
		return Integer.compare(marker1.getLine(), marker2.getLine());
	}

	@Override
	public int getDefaultDirection() {
		return 1;
	}

	@Override
	public int getPreferredWidth() {
		return 60;
	}
}
