package com.dravera.pas.platform.gui.texteditor;

import static org.junit.Assert.assertEquals;

import org.eclipse.jface.text.Document;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * The editor actions of a source editor's context menu (Add Existing Diagnostic, ...) act on the
 * word at the caret: a right-click on a variable moves the caret there (it stayed where it was, so
 * the wizard got another word or none).
 */
public class RightClickCaretTest {

	@Test
	public void rightClickMovesTheCaretToTheClickedWord() {
		Display display = null;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
		}
		Shell shell = new Shell(display);
		try {
			shell.setSize(400, 300);
			ASourceEditor.EditorProjectionViewer viewer = new ASourceEditor.EditorProjectionViewer(null, shell, null, null, false,
					SWT.MULTI);
			String text = "VAR\na : BOOL;\nb : BOOL;\nEND_VAR\n";
			viewer.setDocument(new Document(text));
			StyledText widget = viewer.getTextWidget();
			widget.setBounds(0, 0, 400, 300);
			widget.setCaretOffset(text.length());
			int b = text.indexOf("b :");
			Point at = widget.getLocationAtOffset(b);
			Event click = new Event();
			click.button = 3;
			click.x = at.x + 1;
			click.y = at.y + 1;
			widget.notifyListeners(SWT.MouseDown, click);
			assertEquals(b, widget.getCaretOffset());
		} finally {
			shell.dispose();
		}
	}
}
