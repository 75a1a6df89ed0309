package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import static org.junit.Assert.assertSame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * The delay time section builds its spinner row as a label with a widget; building it laid the
 * row out with grid data on the label inside its fill-layout composite, which failed.
 */
public class MultiLabelWithWidgetTest {

	@Test
	public void labelWithWidgetIsBuiltAndLaidOut() {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		Shell shell = new Shell(display);
		try {
			Composite spinner = new Composite(shell, SWT.NONE);
			MultiLabelWithWidget row = new MultiLabelWithWidget(shell, "Delay period", spinner);
			assertSame(row, spinner.getParent());
		} finally {
			shell.dispose();
		}
	}
}
