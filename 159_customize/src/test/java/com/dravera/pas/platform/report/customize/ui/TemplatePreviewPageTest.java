/*
 * Loads the shipped preview page into an SWT browser and waits until it has finished loading. It
 * then runs the page's updateBody script for the content block and waits until the height tracker
 * holds a height for that block. Finally it reads the block's text back out of the page, and the
 * test is skipped without a display.
 */
package com.dravera.pas.platform.report.customize.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * The print report wizard's preview: the previewer pushes a block into the shipped preview page by
 * a page script, and the page reports the block's rendered height back to the previewer's height
 * tracker. Both need SWT's browser to run page scripts.
 */
public class TemplatePreviewPageTest {

	@Test
	public void previewPageShowsABlockAndReportsItsHeight() {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		Shell shell = new Shell(display);
		try {
			shell.setLayout(new FillLayout());
			shell.setSize(400, 300);
			final Browser browser = new Browser(shell, SWT.BORDER);
			HTMLPreviewer.BlockHeightTracker tracker = new HTMLPreviewer.BlockHeightTracker(browser, "theJavaFunction");
			final boolean[] loaded = new boolean[1];
			// The flag is set only from the event loop, so it changes only while spin dispatches
			// events.
			browser.addProgressListener(new ProgressAdapter() {
				@Override
				public void completed(ProgressEvent event) {
					loaded[0] = true;
				}
			});
			shell.open();
			// The path is resolved against the working directory, so the test must run from the
			// folder holding PASConfig.
			browser.setUrl(new File("PASConfig/resources/preview.html").getAbsolutePath());
			spin(display, () -> loaded[0]);
			// spin gives up after its time limit, so this assert is what fails when the page never
			// finishes loading.
			assertTrue(loaded[0]);

			// Browser.execute returns false when the script could not be run or raised an error in
			// the page.
			assertTrue(browser.execute("updateBody('<h1>Project Report</h1>','content','false')"));
			// The height reaches the tracker through the page's report, which is handled on the
			// event loop, so the loop must be pumped until it arrives.
			spin(display, () -> tracker.getHeight("content") != null);
			assertNotNull(tracker.getHeight("content"));
			assertTrue(tracker.getHeight("content") > 0);
			assertEquals("Project Report", browser.evaluate("return document.getElementById('content').textContent;"));
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Pumps the display's event loop until done is true or about 10 seconds pass. When no event is
	 * pending, a no-op 50 ms timer is queued before sleep, so sleep wakes and the condition is
	 * checked again even if nothing else arrives.
	 */
	private static void spin(Display display, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				display.timerExec(50, () -> { });
				display.sleep();
			}
		}
	}
}
