/*
 * Creates two interface views in separate shells and disposes the second. It then clicks the name
 * column header of the first view and checks that its own table takes that column as sort column.
 * The test is skipped where no display opens.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import static org.junit.Assert.assertSame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.junit.Assume;
import org.junit.Test;

/**
 * The interface table built outside the workbench, with no project open.
 */
public class InterfaceModelViewTest {

	private static Display display() {
		try {
			return Display.getDefault();
		} catch (Throwable noDisplay) {
			// Ends the test as skipped, not failed, by throwing.
			Assume.assumeNoException("needs a display", noDisplay);
			return null;
		}
	}

	/**
	 * Searches nested composites depth first and returns the first table found, or null.
	 */
	private static Table findTable(Composite parent) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Table) {
				return (Table) child;
			}
			if (child instanceof Composite) {
				Table table = findTable((Composite) child);
				if (table != null) {
					return table;
				}
			}
		}
		return null;
	}

	@Test
	public void eachViewSortsItsOwnTableAfterAnotherIsClosed() {
		Display display = display();
		Shell first = new Shell(display);
		Shell second = new Shell(display);
		try {
			new InterfaceModelView().createPartControl(first);
			new InterfaceModelView().createPartControl(second);
			// The case under test is sorting after another view is gone.
			second.dispose();

			Table table = findTable(first);
			TableColumn name = table.getColumn(InterfaceModelView.NAME_COL);
			// Fires the column's selection listeners as a header click would.
			name.notifyListeners(SWT.Selection, new Event());
			assertSame(name, table.getSortColumn());
		} finally {
			first.dispose();
		}
	}
}
