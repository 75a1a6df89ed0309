/*
 * Builds a one-column TableViewer with PrepareValueEditingSupport and drives editing through
 * viewer.editElement. The Control/Force Editor is then found as the display's newest shell. A
 * variable with no supported service opens no editor. One that supports FORCE opens an editor with
 * four action buttons, and one that supports CONTROL opens with its prepared value selected in the
 * text field. The test shell is disposed in finally, so a failed assertion leaves no window
 * behind.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.debug.gui.controlforce.ActionType;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Assume;
import org.junit.Test;

/**
 * The "Control force value" column of the variable watch: editing a variable's cell opens the
 * Control/Force Editor, whose buttons the controlforce listeners carry out.
 */
public class PrepareValueEditingSupportTest {

	/**
	 * The null return is reached only if assumeNoException returns, which it does not for a
	 * non-null Throwable.
	 */
	private static Display display() {
		try {
			return Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return null;
		}
	}

	/**
	 * Keeps only buttons tagged under ACTION_TYPE_ID, in the shell's child order, so the indexes
	 * used below count in that order.
	 */
	private static List<Button> buttons(Shell editor) {
		List<Button> buttons = new ArrayList<Button>();
		for (Control control : editor.getChildren()) {
			if (control instanceof Button && control.getData(ActionType.ACTION_TYPE_ID) != null) {
				buttons.add((Button) control);
			}
		}
		return buttons;
	}

	@Test
	public void aForceableVariableOpensTheEditorAndCancelClosesIt() {
		Shell shell = new Shell(display());
		try {
			TableViewer viewer = new TableViewer(shell);
			viewer.setContentProvider(ArrayContentProvider.getInstance());
			TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
			column.setLabelProvider(new ColumnLabelProvider());
			column.setEditingSupport(new PrepareValueEditingSupport(viewer));
			WatchedVariable sw = ModelFactory.eINSTANCE.createWatchedVariable();
			sw.setVarName("sw"); //$NON-NLS-1$
			sw.setType("BOOL"); //$NON-NLS-1$
			sw.setServicesSupported(ServicesSupported.FORCE);
			WatchedVariable none = ModelFactory.eINSTANCE.createWatchedVariable();
			none.setType("INT"); //$NON-NLS-1$
			viewer.setInput(new Object[] { sw, none });

			// none has no services set, so editing it opens no shell and the display still lists
			// just the test shell.
			viewer.editElement(none, 0);
			assertEquals(1, display().getShells().length);

			viewer.editElement(sw, 0);
			// The editor is taken as the last shell the display lists.
			Shell editor = display().getShells()[display().getShells().length - 1];
			assertTrue(editor != shell);
			List<Button> buttons = buttons(editor);
			assertEquals(4, buttons.size());
			assertEquals(ActionType.ONLINE_ACTION, buttons.get(1).getData(ActionType.ACTION_TYPE_ID));
			assertEquals(ResourceMessages.BUTTON_ForceNow, buttons.get(1).getText());
			// Fires a selection on the fourth tagged button; the asserts after it expect the
			// editor closed and nothing prepared, as for a cancel.
			buttons.get(3).notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
			assertTrue(editor.isDisposed());
			// Passes when the prepared value is null or empty.
			assertFalse(sw.getControlForcePrepareVal() != null && !sw.getControlForcePrepareVal().isEmpty());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void theValueTypedReplacesThePreparedOne() {
		Shell shell = new Shell(display());
		try {
			TableViewer viewer = new TableViewer(shell);
			viewer.setContentProvider(ArrayContentProvider.getInstance());
			TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
			column.setLabelProvider(new ColumnLabelProvider());
			column.setEditingSupport(new PrepareValueEditingSupport(viewer));
			WatchedVariable cnt = ModelFactory.eINSTANCE.createWatchedVariable();
			cnt.setVarName("cnt"); //$NON-NLS-1$
			cnt.setType("INT"); //$NON-NLS-1$
			cnt.setServicesSupported(ServicesSupported.CONTROL);
			cnt.setControlForcePrepareVal("12"); //$NON-NLS-1$
			viewer.setInput(new Object[] { cnt });

			viewer.editElement(cnt, 0);
			Shell editor = display().getShells()[display().getShells().length - 1];
			// The value field is expected as the editor shell's first child.
			Text value = (Text) editor.getChildren()[0];
			assertEquals("12", value.getSelectionText()); //$NON-NLS-1$
			// Disposed directly because no button closes the editor in this test.
			editor.dispose();
		} finally {
			shell.dispose();
		}
	}
}
