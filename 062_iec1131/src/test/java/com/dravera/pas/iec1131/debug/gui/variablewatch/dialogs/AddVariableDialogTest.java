package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import static org.junit.Assert.assertNotNull;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.ModelFactory;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

public class AddVariableDialogTest {

	private static Display display() {
		try {
			return Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return null;
		}
	}

	/** Without a deployed instance tree the dialog holds only the list chooser, and still opens. */
	@Test
	public void opensWithoutAnInstanceTree() {
		Shell shell = new Shell(display());
		System.setProperty("eclipse.commands", "-data\n/tmp"); // set by the Eclipse launcher in the program
		VariableWatchLogicControl.getInstance().setWatchListRoot(ModelFactory.eINSTANCE.createWatchListRoot());
		AddVariableDialog dialog = new AddVariableDialog(shell, null);
		dialog.setBlockOnOpen(false);
		try {
			dialog.open();
			assertNotNull(dialog.getShell());
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}
