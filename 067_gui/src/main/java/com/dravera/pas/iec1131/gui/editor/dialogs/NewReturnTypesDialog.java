/*
 * A plain JFace dialog of fixed size that shows a titled group holding a one-item combo and an
 * empty list, with Help, OK and Cancel buttons. createDialogArea builds the controls through
 * createControl and then adds a separator line. Button handling falls through to the default
 * Dialog behaviour. Getters expose the combo, title, separator and size constants.
 */
package com.dravera.pas.iec1131.gui.editor.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class NewReturnTypesDialog extends Dialog {

	private Combo _combo;
	/**
	 * getInitialSize returns these fixed values, 445 by 375, instead of a computed size.
	 */
	private static final int DIALOG_WIDTH = 445;
	private static final int DIALOG_HEIGHT = 375;

	private String _title;// Title of the dialogue

	private Label _labelSeparator;

	public NewReturnTypesDialog(Shell parent, String page_name) {
		super(parent);
		this._title = page_name;
	}

	public Point getInitialSize() {
		return new Point(DIALOG_WIDTH, DIALOG_HEIGHT);
	}

	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {

		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gridlayout = new GridLayout();
		gridlayout.numColumns = 1;
		area.setLayout(gridlayout);

		createControl(area);

		// Created on the dialog's parent rather than the area, so the separator sits below the
		// area.
		_labelSeparator = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR | SWT.LINE_SOLID);
		_labelSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		return area;
	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {

		super.configureShell(newShell);
		newShell.setText(this._title);
	}

	public void createControl(Composite parent) {

		// Replaces the one-column layout that createDialogArea set on the same composite.
		GridLayout gridLayout = new GridLayout();

		parent.setLayout(gridLayout);

		Group returnTypesGroup = new Group(parent, SWT.NONE);
		returnTypesGroup
				.setText("ResourceMessages.FUNCTION_RETURN_TYPES_LABEL");//$NON-NLS-1$
		returnTypesGroup.setLayoutData(new GridData(421, 272));

		returnTypesGroup.setLayout(new GridLayout());

		// SWT.NULL is zero, so the combo is editable rather than read-only; its single item is
		// preselected.
		_combo = new Combo(returnTypesGroup, SWT.NULL);
		GridData gridData = new GridData();
		gridData.widthHint = 129;
		_combo.setLayoutData(gridData);
		String[] languages = { "ResourceMessages.USER_DEFINED_TYPES_LABEL" };
		_combo.setItems(languages);
		_combo.select(0);// Give initial selection

		// The list has no items and is not kept in a field, so nothing reads it later.
		List list=new List(returnTypesGroup,SWT.BORDER);
		list.setLayoutData(new GridData(404, 231));
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {

		createButton(parent, IDialogConstants.HELP_ID,
				IDialogConstants.HELP_LABEL, false);
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	protected void buttonPressed(int buttonId) {

		// OK and Cancel close the dialog with the matching return code; Help does nothing.
		super.buttonPressed(buttonId);
	}

	public Combo get_combo() {
		return _combo;
	}

	public static int getDIALOG_WIDTH() {
		return DIALOG_WIDTH;
	}

	public static int getDIALOG_HEIGHT() {
		return DIALOG_HEIGHT;
	}

	public String get_title() {
		return _title;
	}

	public Label get_labelSeparator() {
		return _labelSeparator;
	}
}
