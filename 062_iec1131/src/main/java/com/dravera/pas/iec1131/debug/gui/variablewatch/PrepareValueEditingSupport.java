/*
 * Replaces inline cell editing with a modal pop-up. canEdit admits only watched variables whose
 * supported services are not NONE. getCellEditor then builds the pop-up for that variable and
 * returns null, so the viewer starts no editor of its own. The variable's type decides which input
 * widgets are built and which selection listener is made, and that one listener is attached to all
 * four buttons. Each button carries its ActionType as widget data, and that is what tells the
 * buttons apart.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.gui.controlforce.AWidgetActionSelectionListener;
import com.dravera.pas.iec1131.debug.gui.controlforce.ActionType;
import com.dravera.pas.iec1131.debug.gui.controlforce.DateAndTimeWidgetSelectionListener;
import com.dravera.pas.iec1131.debug.gui.controlforce.DateWidgetSelectionListener;
import com.dravera.pas.iec1131.debug.gui.controlforce.DefaultWidgetSelectionListener;
import com.dravera.pas.iec1131.debug.gui.controlforce.TimeOfDayWidgetSelectionListener;
import com.dravera.pas.iec1131.debug.gui.controlforce.TimeWidgetSelectionListener;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Editing support of the "Control force value" column: a click in the cell of a variable that can
 * be controlled or forced opens the Control/Force Editor at the mouse, a small shell with the
 * value (a text, or the date and time widgets of the variable's type) and the buttons OK (prepares
 * the value), Control now or Force now, Clear and Cancel, which the widget selection listeners of
 * the controlforce package carry out. The column has no cell editor of its own.
 */
public class PrepareValueEditingSupport extends EditingSupport {

	public PrepareValueEditingSupport(final ColumnViewer viewer) {
		super(viewer);
	}

	@Override
	protected boolean canEdit(final Object element) {
		return element instanceof WatchedVariable
				&& ((WatchedVariable) element).getServicesSupported() != ServicesSupported.NONE;
	}

	@Override
	protected CellEditor getCellEditor(final Object element) {
		// The pop-up opens as a side effect of the viewer asking for a cell editor. The null
		// return keeps the viewer from activating an inline editor, which is why setValue has
		// nothing to do.
		openEditor((WatchedVariable) element);
		return null;
	}

	@Override
	protected Object getValue(final Object element) {
		return ((WatchedVariable) element).getControlForcePrepareVal();
	}

	@Override
	protected void setValue(final Object element, final Object value) {
		// the editor's buttons set the prepared value
	}

	private void openEditor(final WatchedVariable var) {
		// Parenting the shell on the viewer's shell keeps the pop-up above the workbench window.
		// APPLICATION_MODAL blocks input to the other windows of the application until the pop-up
		// closes.
		final Shell shell = new Shell(getViewer().getControl().getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setText(ResourceMessages.ControlForceValue_LABEL + " - " + var.getVarName()); //$NON-NLS-1$
		// The grid has four equal columns. Each spinner takes two cells (label plus spinner), so
		// two spinners share a row, the four buttons fill one row, and full-width widgets span all
		// 4.
		shell.setLayout(new GridLayout(4, true));
		// A null type becomes "". That matches none of the type names below, so such a variable
		// gets the plain text editor.
		final String type = var.getType() == null ? "" : var.getType(); //$NON-NLS-1$
		final AWidgetActionSelectionListener listener;
		if (type.equals("DATE")) { //$NON-NLS-1$
			final DateTime date = new DateTime(shell, SWT.DATE | SWT.BORDER);
			date.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
			listener = new DateWidgetSelectionListener(var, shell, getViewer(), date, date);
		} else if (type.equals("TIME_OF_DAY")) { //$NON-NLS-1$
			// The maxima bound the fields, and SWT spinners start at a minimum of 0: hours run
			// 0–23 and minutes and seconds 0–59.
			final Spinner hour = spinner(shell, ResourceMessages.Common_Hour_LABEL, 23);
			listener = new TimeOfDayWidgetSelectionListener(var, shell, getViewer(), hour,
					spinner(shell, ResourceMessages.Common_Minute_LABEL, 59), spinner(shell, ResourceMessages.Common_Second_LABEL, 59));
		} else if (type.equals("DATE_AND_TIME")) { //$NON-NLS-1$
			final DateTime date = new DateTime(shell, SWT.DATE | SWT.BORDER);
			date.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
			listener = new DateAndTimeWidgetSelectionListener(var, shell, getViewer(), date,
					spinner(shell, ResourceMessages.Common_Hour_LABEL, 23), spinner(shell, ResourceMessages.Common_Minute_LABEL, 59),
					spinner(shell, ResourceMessages.Common_Second_LABEL, 59), date);
		} else if (type.equals("TIME")) { //$NON-NLS-1$
			// A TIME value is split into days (up to 99999), hours, minutes, seconds and
			// milliseconds (up to 999), plus a sign check box. For example, 1 day 2 h 3 min 4 s 5
			// ms is entered as 1, 2, 3, 4, 5.
			final Spinner day = spinner(shell, ResourceMessages.Common_Day_LABEL, 99999);
			final Spinner hour = spinner(shell, ResourceMessages.Common_Hour_LABEL, 23);
			final Spinner minute = spinner(shell, ResourceMessages.Common_Minute_LABEL, 59);
			final Spinner second = spinner(shell, ResourceMessages.Common_Second_LABEL, 59);
			final Spinner millisecond = spinner(shell, ResourceMessages.Common_Millisecond_LABEL, 999);
			final Button negative = new Button(shell, SWT.CHECK);
			negative.setText(ResourceMessages.Negative_LABEL);
			negative.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
			listener = new TimeWidgetSelectionListener(var, shell, getViewer(), day, hour, minute, second, millisecond, negative);
		} else {
			final Text text = new Text(shell, SWT.BORDER);
			// A variable with no prepared value yet opens with an empty field.
			text.setText(var.getControlForcePrepareVal() == null ? "" : var.getControlForcePrepareVal()); //$NON-NLS-1$
			// the value typed replaces the prepared one, as in a cell editor
			text.selectAll();
			final GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
			data.widthHint = 200;
			text.setLayoutData(data);
			// The listener gets the text through a supplier rather than a copy, so it reads
			// whatever is typed when a button is pressed.
			listener = new DefaultWidgetSelectionListener(var, shell, getViewer(), text::getText, text);
		}
		button(shell, ActionType.OK, ActionType.OK.getName(), listener);
		// The same ONLINE_ACTION button is labelled "Force now" for variables that support
		// forcing, and keeps the action's own name otherwise.
		button(shell, ActionType.ONLINE_ACTION, var.getServicesSupported() == ServicesSupported.FORCE
				? ResourceMessages.BUTTON_ForceNow : ActionType.ONLINE_ACTION.getName(), listener);
		button(shell, ActionType.DELETE, ActionType.DELETE.getName(), listener);
		button(shell, ActionType.CANCEL, ActionType.CANCEL.getName(), listener);
		// The shell is packed to its widgets' preferred size first, then its top-left corner is
		// placed at the mouse pointer.
		shell.pack();
		shell.setLocation(shell.getDisplay().getCursorLocation());
		shell.open();
	}

	/**
	 * Adds a label and a spinner side by side, taking two of the four grid columns. Only the
	 * maximum is set here; the minimum stays at the spinner's default.
	 */
	private static Spinner spinner(final Shell shell, final String label, final int maximum) {
		new Label(shell, SWT.NONE).setText(label);
		final Spinner spinner = new Spinner(shell, SWT.BORDER);
		spinner.setMaximum(maximum);
		return spinner;
	}

	private static void button(final Shell shell, final ActionType type, final String text,
			final AWidgetActionSelectionListener listener) {
		final Button button = new Button(shell, SWT.PUSH);
		button.setText(text);
		// All buttons share one listener, and the ActionType stored under ACTION_TYPE_ID is the
		// only thing that differs between them.
		button.setData(ActionType.ACTION_TYPE_ID, type);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		button.addSelectionListener(listener);
		// Making OK the default button lets Return in the value field press OK.
		if (type == ActionType.OK) {
			shell.setDefaultButton(button);
		}
	}
}
