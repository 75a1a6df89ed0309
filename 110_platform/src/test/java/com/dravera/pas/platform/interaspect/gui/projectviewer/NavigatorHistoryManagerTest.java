/*
 * Drives the project viewer's history manager with selection events on a real tree viewer and
 * checks the enabled state it gives the back and forward actions; tests are skipped where no
 * display can be opened.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.NavigateBackAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.NavigateForwardAction;

import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The back/forward history of the project viewer, fed selections as the tree would send them.
 */
public class NavigatorHistoryManagerTest {

	private Shell shell;
	private TreeViewer viewer;
	private NavigateBackAction back;
	private NavigateForwardAction forward;
	private NavigatorHistoryManager history;

	@Before
	public void setUp() {
		try {
			shell = new Shell(Display.getDefault());
		} catch (Throwable noDisplay) {
			// Marks the test as skipped rather than failed.
			Assume.assumeNoException("needs a display", noDisplay);
		}
		viewer = new TreeViewer(shell);
		back = new NavigateBackAction();
		forward = new NavigateForwardAction();
		history = new NavigatorHistoryManager(viewer, back, forward);
	}

	@After
	public void tearDown() {
		if (shell != null) {
			shell.dispose();
		}
	}

	/**
	 * Calling with no arguments sends an empty selection, as when the tree selection is cleared.
	 */
	private void select(Object... objects) {
		history.selectionChanged(new SelectionChangedEvent(viewer, new StructuredSelection(objects)));
	}

	@Test
	public void clearingTheSelectionAtTheFirstEntryOffersNoForward() {
		// One entry followed by a cleared selection leaves nothing to go back or forward to.
		select("A");
		select();
		assertFalse(forward.isEnabled());
		assertFalse(back.isEnabled());
	}

	@Test
	public void clearingTheSelectionAtTheLastEntryKeepsTheHistory() {
		// After A and B, a cleared selection followed by C still allows going back, while forward
		// stays off.
		select("A");
		select("B");
		select();
		select("C");
		assertTrue(back.isEnabled());
		assertFalse(forward.isEnabled());
	}
}
