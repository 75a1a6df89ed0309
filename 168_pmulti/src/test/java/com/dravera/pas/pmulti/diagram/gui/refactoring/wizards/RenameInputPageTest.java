package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * The rename page opens complete, with the old name in its field, so Finish may be pressed at once:
 * the rename then keeps the old name.
 */
public class RenameInputPageTest {

	@Test
	public void finishWithoutEditingKeepsTheOldName() {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		Shell shell = new Shell(display);
		try {
			RenameInfo info = new RenameInfo();
			info.setOldName("Conveyor");
			new RenameInputPage(info).createControl(shell);
			assertEquals("Conveyor", info.getNewName());
		} finally {
			shell.dispose();
		}
	}
}
