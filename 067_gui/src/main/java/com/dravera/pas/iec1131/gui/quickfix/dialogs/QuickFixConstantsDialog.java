/*
 * Shows a dialog with two tabbed tables, local constants then global constants, splitting each
 * entry of the form name->value==type into name, value and type columns. The constructor only
 * stores the selection code and the two lists. When the dialog opens, createDialogArea builds the
 * tab folder and calls createConstantsTable once per list. Clicking a row records its value column
 * in _currentSelection, a double click also confirms through okPressed, and the caller then reads
 * the value with getSelection.
 */
package com.dravera.pas.iec1131.gui.quickfix.dialogs;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class QuickFixConstantsDialog extends TitleAreaDialog {

	private CTabFolder tabFolder;
	/**
	 * These lists are static, so every construction replaces them for all instances, and
	 * createDialogArea uses whichever lists were assigned last.
	 */
	private static ArrayList<String> _localVariables;
	private static ArrayList<String> _globalVariables;
	/**
	 * Holds the value column of the last clicked row, and stays empty if the user confirms without
	 * clicking one.
	 */
	private String _currentSelection=""; 	//$NON-NLS-1$
	/**
	 * Selection code from the caller; createDialogArea only checks whether it equals 4.
	 */
	private int variableSelection = -1;
	
	/**
	 * Creates a quick fix dialog with two different tabs, one for external and one for local constants. 
	 * @param parentShell The {@link Shell} item.
	 * @param selection Whichever variables defined are selected.
	 * @param type Type of requested Variable.
	 * @param localVariables List of local constants defined. 
	 * @param globalVariables List of global constants defined.
	 */
	public QuickFixConstantsDialog(Shell parentShell, final int selection, final String type,
			final ArrayList<String> localVariables, final ArrayList<String> globalVariables) {
		super(parentShell);
		variableSelection = selection;
		_localVariables = localVariables;
		_globalVariables = globalVariables;
	}
	
	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("ResourceMessages.QF_CONSTANTS_TITLE"); //$NON-NLS-1$
	}

	/**
	 * Adds one tab with a single-selection table for the given list; rows keep the list order, and
	 * an empty list gives an empty table.
	 */
	private void createConstantsTable(final String title, final ArrayList<String> variables) {
		CTabItem constantsTab = new CTabItem(tabFolder,SWT.NONE);
		constantsTab.setText(title);
		Composite composite = new Composite(tabFolder, SWT.NONE);
		composite.setLayout(new GridLayout());
		constantsTab.setControl(composite);
		final Table table = new Table(composite, SWT.SINGLE | SWT.BORDER
		          | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableColumn name = new TableColumn(table, SWT.NONE);
		name.setText("ResourceMessages.QF_CONSTANTS_NAME_LABEL"); //$NON-NLS-1$
		name.setWidth(165);
		TableColumn value = new TableColumn(table, SWT.NONE);
		value.setText("ResourceMessages.QF_CONSTANTS_VALUE_LABEL"); //$NON-NLS-1$
		value.setWidth(100);
		TableColumn type = new TableColumn(table, SWT.NONE);
		type.setText("ResourceMessages.QF_CONSTANTS_TYPE_LABEL"); //$NON-NLS-1$
		type.setWidth(200);
		// each entry has the form name->value==type
		for (String var : variables) {
			// Example: in MAX->10==INT, "->" is at index 3 and "==" at index 7, so the name is
			// MAX, the value is the text from index 5 to 7 (10), and the type is the text from 9
			// on (INT). An entry lacking either marker makes indexOf return -1, so substring
			// throws.
			int toNameIndex=var.indexOf("->"); //$NON-NLS-1$
			String varName = var.substring(0, toNameIndex);
			int i=0;
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(i++, varName);
			int toValueIndex=var.indexOf("=="); //$NON-NLS-1$
			String varValue = var.substring(toNameIndex+2, toValueIndex);
			item.setText(i++, varValue);
			String varType = var.substring(toValueIndex+2, var.length());
			item.setText(i++, varType);
		}
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Column 1 is the value column, so the dialog yields the constant's value, not its
				// name.
				_currentSelection=table.getSelection()[0].getText(1);
			}
		});
		table.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(final MouseEvent e) { /* IGNORE */ } 								
			@Override
			public void mouseDown(final MouseEvent e) { /* IGNORE */ }
			
			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				// Confirms at once with whatever _currentSelection already holds.
				okPressed();
			}
		});
		table.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));
	}
	
	@Override
	protected Control createDialogArea(final Composite parent) {
		setHelpAvailable(true);
		final Composite area = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new GridLayout());
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		tabFolder = new CTabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// With selection code 4 neither table is built, so the dialog shows only the message and
		// getSelection returns an empty string.
		if(variableSelection!=4) {
			createConstantsTable("ResourceMessages.QF_CONSTANTS_LOCAL_LABEL", _localVariables); //$NON-NLS-1$
			createConstantsTable("ResourceMessages.QF_CONSTANTS_GLOBAL_LABEL", _globalVariables); //$NON-NLS-1$
		}
		setMessage("ResourceMessages.QF_CONSTANTS_SELECT_LABEL"); //$NON-NLS-1$
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed opening size of 500 by 375 pixels, whatever the content.
		return new Point(500, 375);
	}

	public String getSelection() {
		return _currentSelection;
	}
}
