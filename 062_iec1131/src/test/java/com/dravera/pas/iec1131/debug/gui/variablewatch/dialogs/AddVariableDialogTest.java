package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;

import java.lang.reflect.Field;

import org.eclipse.swt.widgets.Combo;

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

	/** A new list whose name differs from an existing one only in case is refused. */
	@Test
	public void refusesANewListNamedLikeAnotherInOtherCase() throws Exception {
		Shell shell = new Shell(display());
		System.setProperty("eclipse.commands", "-data\n/tmp"); // set by the Eclipse launcher in the program
		WatchListRoot root = ModelFactory.eINSTANCE.createWatchListRoot();
		WatchList list = ModelFactory.eINSTANCE.createWatchList();
		list.setListName("List1");
		root.getWLists().add(list);
		VariableWatchLogicControl.getInstance().setWatchListRoot(root);
		AddVariableDialog dialog = new AddVariableDialog(shell, null);
		dialog.setBlockOnOpen(false);
		try {
			dialog.open();
			Field combo = AddVariableDialog.class.getDeclaredField("_listCmb");
			combo.setAccessible(true);
			((Combo) combo.get(dialog)).setText("list1");
			assertEquals(ResourceMessages.MSG_ListAlreadyExists, dialog.getMessage());
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}
