/*
 * Shows a title, a message and a one-column table filled with the given strings in their order,
 * and returns the text of the row the user confirms. OK starts disabled and follows the table's
 * selection; a double-click or Enter on a row confirms it without the OK button. okPressed copies
 * the selected row's text into _selection before the dialog closes, so getSelection stays null
 * after Cancel.
 */
package com.dravera.pas.platform.core.properties.util;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Lets the user choose one entry of a table, with OK and Cancel; OK is enabled once an entry is
 * selected.
 */
public class TableDialog extends TitleAreaDialog {

	private final String _title;
	private final String[] _items;
	private final String _message;
	private Table _table;
	private String _selection;

	public TableDialog(Shell parentShell, String title, String[] items, String message) {
		super(parentShell);
		_title = title;
		_items = items;
		_message = message;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(_title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(_title);
		setMessage(_message);
		_table = new Table(area, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		_table.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Duplicate strings give separate rows, but both return the same text, so the caller
		// cannot tell which one was chosen.
		for (String item : _items) {
			new TableItem(_table, SWT.NONE).setText(item);
		}
		// The button bar is built after the dialog area, but this listener first runs on a user
		// click, when the OK button already exists.
		_table.addListener(SWT.Selection, e -> getButton(IDialogConstants.OK_ID).setEnabled(_table.getSelectionCount() > 0));
		_table.addListener(SWT.DefaultSelection, e -> okPressed());
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The table opens with no row selected, so OK is off until the Selection listener turns it
		// on.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	@Override
	protected void okPressed() {
		// A default selection with no row selected leaves the dialog open and _selection null.
		if (_table.getSelectionCount() == 0) {
			return;
		}
		// SWT.SINGLE allows at most one selected row, so index 0 is the chosen one.
		_selection = _table.getSelection()[0].getText();
		super.okPressed();
	}

	/**
	 * @return the entry chosen with OK, or null
	 */
	public String getSelection() {
		return _selection;
	}
}
