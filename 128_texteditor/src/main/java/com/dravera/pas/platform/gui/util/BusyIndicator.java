package com.dravera.pas.platform.gui.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows the busy cursor on the program's windows while a long job runs on the UI thread
 * (showBusy), and the normal cursor again afterwards (showFree).
 */
public final class BusyIndicator {

	private BusyIndicator() {
	}

	public static void showBusy() {
		setCursor(true);
	}

	public static void showFree() {
		setCursor(false);
	}

	private static void setCursor(boolean busy) {
		Display display = Display.getCurrent();
		if (display == null) {
			return;
		}
		for (Shell shell : display.getShells()) {
			if (!shell.isDisposed()) {
				shell.setCursor(busy ? display.getSystemCursor(SWT.CURSOR_WAIT) : null);
			}
		}
	}
}
