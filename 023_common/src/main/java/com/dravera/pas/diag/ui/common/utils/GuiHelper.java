package com.dravera.pas.diag.ui.common.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * GUI helper class for diagnostic widgets.
 *
 */
public final class GuiHelper {

	/**
	 * Get colour for diagnostics based on diagnostic type. Colours created by
	 * this method must be disposed once they are no longer in use; the system
	 * colour must not be disposed.
	 * 
	 * @param diagnosticType
	 *            type of diagnostic
	 * @return colour for diagnostic type
	 */
	public static Color getColorForDiagnostics(int diagnosticType) {
		// Only 0 to 3 are valid; anything else throws. Display.getCurrent() is null off the UI
		// thread, so call this only from the UI thread.
		switch (diagnosticType) {
			case 0:
				return new Color(Display.getCurrent(), 255, 51, 51);
			case 1:
				return new Color(Display.getCurrent(), 255, 255, 51);
			case 2:
				return Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
			case 3:
				// the status band of the diagnostic editor's priority page (PriorityPage's GREY)
				return Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
			default:
				throw new RuntimeException("Wrong usage of method 'getColorForDiagnostics'");
		}
	}

	/**
	 * Border colour of diagnostic widgets: the system widget border colour (not to be disposed).
	 */
	public static Color getBorderColor() {
		return Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BORDER);
	}
}
