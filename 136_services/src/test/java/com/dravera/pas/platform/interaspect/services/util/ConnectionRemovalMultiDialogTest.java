package com.dravera.pas.platform.interaspect.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/** The dialog that asks about the connections of several editors before they are closed. */
public class ConnectionRemovalMultiDialogTest {

	private static void buttonsOf(Control control, List<Button> buttons) {
		if (control instanceof Button) {
			buttons.add((Button) control);
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				buttonsOf(child, buttons);
			}
		}
	}

	/** With the close-all labels it shows Yes, No and Cancel, and Cancel records 2 and closes. */
	@Test
	public void threeLabelsGiveThreeButtons() {
		Shell parent = new Shell(Display.getDefault());
		ConnectionRemovalMultiDialog dialog = new ConnectionRemovalMultiDialog(parent, "Close All", null, 0, //$NON-NLS-1$
				DialogConfiguration.CLOSE_ALL_BUTTONS, 2, true, "message", "note") { //$NON-NLS-1$ //$NON-NLS-2$
			// the editor list reads its images from the running bundle; only the buttons are tested
			protected Control createDialogArea(Composite area) {
				return new Composite(area, SWT.NONE);
			}
		};
		dialog.setBlockOnOpen(false);
		dialog.open();
		List<Button> buttons = new ArrayList<Button>();
		buttonsOf(dialog.getShell(), buttons);
		Map<String, Button> bar = new HashMap<String, Button>();
		for (Button button : buttons) {
			bar.put(button.getText(), button);
		}
		assertEquals(new HashSet<String>(Arrays.asList("Yes", "No", "Cancel")), bar.keySet()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		bar.get("Cancel").notifyListeners(SWT.Selection, new Event()); //$NON-NLS-1$

		assertEquals(2, dialog.getResult());
		assertNull(dialog.getShell());
		parent.dispose();
	}
}
