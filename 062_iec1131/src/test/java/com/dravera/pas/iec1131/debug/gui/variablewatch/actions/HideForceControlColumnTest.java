/*
 * Runs the HideForceControlColumn action against a WatchListView whose force control column is
 * replaced by a plain TreeColumn 30 wide. Checking the action should bring the column to width 0,
 * and unchecking it should bring it back to 30. The width may change only once queued events run,
 * so waitForWidth pumps the event loop before asserting.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.junit.Assume;
import org.junit.Test;

/**
 * The tool bar's "Hide force control column" hides the column when pressed and shows it again
 * when released.
 */
public class HideForceControlColumnTest {

	private static void waitForWidth(Display display, TreeColumn column, int width) {
		// Gives up after 10000 ms; the final assert then reports the width actually reached.
		long end = System.currentTimeMillis() + 10000;
		while (column.getWidth() != width && System.currentTimeMillis() < end) {
			// readAndDispatch returns at once when nothing is queued, so the loop spins rather
			// than sleeps.
			display.readAndDispatch();
		}
		assertEquals(width, column.getWidth());
	}

	@Test
	public void hidesAndShowsTheColumnAgain() {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		System.setProperty("eclipse.commands", "-data\n/tmp"); // set by the Eclipse launcher in the program //$NON-NLS-1$ //$NON-NLS-2$
		new DebugUIPlugin();
		Shell shell = new Shell(display);
		final TreeColumn column = new TreeColumn(new Tree(shell, SWT.NONE), SWT.LEFT);
		column.setWidth(30);
		WatchListView view = new WatchListView() {
			@Override
			public TreeColumn getForceControlValueCol() {
				return column;
			}
		};
		try {
			HideForceControlColumn action = new HideForceControlColumn(view);
			action.setChecked(true);
			action.run();
			waitForWidth(display, column, 0);
			action.setChecked(false);
			action.run();
			waitForWidth(display, column, 30);
		} finally {
			view.dispose();
			shell.dispose();
		}
	}
}
