/*
 * Tests that the look-and-feel helpers give table and tree rows alternating backgrounds. The first
 * row gets a different shade of the control's background and the next row the plain background. In
 * a tree only visible rows count. A null colour has no shade, a case that needs no display.
 */
package com.dravera.pas.platform.gui.lookandfeel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.Assume;
import org.junit.Test;

public class PilzLookAndFeelUtilsTest {

	/**
	 * Without a display the test is skipped through Assume rather than failed.
	 */
	private static Display display() {
		try {
			return Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return null;
		}
	}

	@Test
	public void tableRowsAlternate() {
		Shell shell = new Shell(display());
		try {
			Table table = new Table(shell, SWT.NONE);
			for (int i = 0; i < 3; i++) {
				new TableItem(table, SWT.NONE).setText("row " + i);
			}
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(table);

			// Row 0 gets the shade, row 1 the plain background and row 2 not the plain one, so the
			// pattern repeats every two rows.
			assertEquals(PilzLookAndFeelUtils.getDifferentShade(table.getBackground()), table.getItem(0).getBackground());
			assertEquals(table.getBackground(), table.getItem(1).getBackground());
			assertNotEquals(table.getBackground(), table.getItem(2).getBackground());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void collapsedTreeChildrenDoNotCountAsRows() {
		Shell shell = new Shell(display());
		try {
			Tree tree = new Tree(shell, SWT.NONE);
			TreeItem first = new TreeItem(tree, SWT.NONE);
			// The child of first stays collapsed, so the visible rows are first and second. If the
			// child counted as a row, second would be row 2 and shaded instead of plain.
			new TreeItem(first, SWT.NONE);
			TreeItem second = new TreeItem(tree, SWT.NONE);
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(tree);

			assertEquals(tree.getBackground(), second.getBackground());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void noColourHasNoShade() {
		assertNull(PilzLookAndFeelUtils.getDifferentShade(null));
	}
}
