/*
 * Runs the log view's export action on a bare shell and table, and passes once the action returns
 * after the file dialog is dismissed by posted Escape keys.
 */
package com.dravera.pas.diag.ui.errorlog.export;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * Export... of the diagnostic log view.
 */
public class ExportLogHandlerTest {

	@Test(timeout = 60000)
	public void exportWithNoActiveProjectOpensTheFileDialog() {
		final Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			// Without a display, as on a headless build, the test is skipped instead of failing.
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		final Shell shell = new Shell(display);
		// Escape cancels the file dialog once it is up.
		display.timerExec(1000, new Runnable() {
			public void run() {
				if (!shell.isDisposed()) {
					for (int type : new int[] { SWT.KeyDown, SWT.KeyUp }) {
						Event key = new Event();
						key.type = type;
						key.keyCode = SWT.ESC;
						display.post(key);
					}
					// Re-arming every second keeps pressing Escape until the finally block
					// disposes the shell, which ends the loop.
					display.timerExec(1000, this);
				}
			}
		});
		try {
			new ExportLogHandler(shell, new TableViewer(shell)).run();
		} finally {
			shell.dispose();
		}
	}
}
