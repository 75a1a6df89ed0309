package com.dravera.pas.diag.ui.common.online;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * Colours shared by the online diagnostic views. They live as long as the application and are
 * never disposed; first use must be on the UI thread.
 */
public final class DiagnosticColours {

	/**
	 * Background of the read-only data fields of the diagnostic details panel.
	 */
	public static final Color LIGHT_GRAY = new Color(Display.getDefault(), 211, 211, 211);

	private DiagnosticColours() {
	}
}
