package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Modal prompt for how many rows (x) and columns (y) to add or remove, each 0-10. open() blocks
 * until the dialog closes and returns null if it was canceled.
 */
public class RowsAndColumnsDialog extends Dialog {

	Button buttonOK;
	private static final int MAX_VALUES_AT_ONCE = 10; // maximum rows or columns
	// addable or removable
	// at once

	boolean canceled = false;

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(RowsAndColumnsDialog.class);
		return logger;
	}

	/**
	 * @param parent the parent shell
	 */

	public RowsAndColumnsDialog(Shell parent) {
		super(parent);
		canceled = false;
	}

	public Point open() {
		// create the dialog window
		Shell parent = getParent();

		final Point choice = new Point();

		// APPLICATION_MODAL blocks input to every other window until this one closes.
		final Shell shell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.TITLE | SWT.BORDER);
		shell.setText(PASmultiMessages.RowsAndColumns_Title);

		shell.setLayout(new GridLayout(2, true));
		shell.setMinimumSize(150, 10);

		// if someone presses ESC: abandon choice
		shell.addListener(SWT.Traverse, new Listener() {

			public void handleEvent(Event event) {
				switch (event.detail) { // close the shell when the user
				// hits
				// escape
				case 2: // SWT.TRAVERSE_ESCAPE
					canceled = true;
					shell.close();
					// The escape key is consumed here so it does not traverse further once the
					// shell is closed.
					event.detail = SWT.TRAVERSE_NONE;
					event.doit = false;
					break;
				default:
					break;
				}
			}
		});
		// create two opportunities for the user to choose
		Label labelRows = new Label(shell, SWT.NONE);
		labelRows.setText(PASmultiMessages.Rows_Lbl + " (0-" + RowsAndColumnsDialog.MAX_VALUES_AT_ONCE + ")");
		Spinner spinnerRows = createSpinner(shell);


		Label labelColumns = new Label(shell, SWT.NONE);
		labelColumns.setText(PASmultiMessages.Columns_Lbl + " (0-" + RowsAndColumnsDialog.MAX_VALUES_AT_ONCE + ")");

		final Spinner spinnerColumns = createSpinner(shell);

		// set default values for rowsToInsert, colsToInsert
		choice.x = spinnerRows.getSelection();
		choice.y = spinnerColumns.getSelection();

		// ok button
		buttonOK = new Button(shell, SWT.PUSH);
		buttonOK.setText(IDialogConstants.OK_LABEL);
		// if the dialog box is disabled, want to prevent bringing up the dialog
		// box to begin with if possible, but just in case, do it here
		if (!spinnerRows.isEnabled() && !spinnerColumns.isEnabled())
			buttonOK.setEnabled(false);
		shell.setDefaultButton(buttonOK);
		buttonOK.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// cancel button - always enabled
		Button buttonCancel = new Button(shell, SWT.PUSH);
		buttonCancel.setText(IDialogConstants.CANCEL_LABEL);
		buttonCancel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// SelectionListeners for all spinners, keep the choice in sync
		spinnerColumns.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// choice.y holds the columns to insert
				choice.y = ((Spinner) e.widget).getSelection();
			}
		});

		spinnerRows.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// choice.x holds the rows to insert
				choice.x = ((Spinner) e.widget).getSelection();
			}
		});

		buttonOK.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// The log reads the spinner text at press time, while the returned values come
				// from the choice.
				getLogger().log(UserActions.USER_ACTION,
						"Ok pressed on Rows and Column dialog, number of rows: " + spinnerRows.getText()
								+ ", number of coulmns: " + spinnerColumns.getText());
				shell.dispose();
			}
		});
		buttonCancel.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				canceled = true;
				shell.dispose();
			}
		});

		// veto the escape traversal
		shell.addListener(SWT.Traverse, new Listener() {
			public void handleEvent(Event event) {
				if (event.detail == SWT.TRAVERSE_ESCAPE) {
					event.doit = false;
				}
			}
		});

		// actually open the window
		shell.pack();
		shell.open();
		Display display = parent.getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				// this bit here will wait for events to occur, e.g. if
				// listeners are triggered! (it is no endless looping)
				display.sleep();
			}
		}

		// Canceled is set only by Cancel or Escape; OK and closing via OK leave it false.
		if (canceled) {
			// store no values if the dialog was canceled
			return null;
		}
		return choice;
	}

	protected Spinner createSpinner(Composite shell) {

		Spinner spinner = new Spinner(shell, SWT.BORDER);
		spinner.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		spinner.setBackground(ColorConstants.white);
		spinner.setMinimum(0); // allow entering numbers from 0-10
		int max = RowsAndColumnsDialog.MAX_VALUES_AT_ONCE;
		// A spinner is disabled only when the maximum is 0.
		spinner.setEnabled(max != 0);
		if (!spinner.isEnabled())
			spinner.setMinimum(0);
		spinner.setSelection(1);

		spinner.setMaximum(max);

		spinner.setIncrement(1);
		// Page Up/Down moves the value by 5, so 0 goes to 5 and then to 10.
		spinner.setPageIncrement(5); // step size when the user presses
		// pgUp/pgDwn
		spinner.addModifyListener(new SpinnerChangeListener());
		return spinner;
	}

	private class SpinnerChangeListener implements ModifyListener {

		public void modifyText(ModifyEvent e) {
			Spinner spinner = (Spinner) e.getSource();
			// A value that cannot be parsed stays -1 and disables OK.
			int value = -1; // default to invalid value, prevent error
			try {
				value = Integer.parseInt(spinner.getText());
			} catch (NumberFormatException n) {
				ExceptionLogger.handledException("User entered a number outside the valid range for a int.",n);
				// value stays -1 -> invalid choice
			}
			// Only the spinner just edited is checked, so OK reflects the last edit, not both
			// fields.
			buttonOK.setEnabled(value >= 0 && value <= RowsAndColumnsDialog.MAX_VALUES_AT_ONCE);
		}

	}
}
