/*
 * Dialog that asks for the name of a new watch list, checks it on each edit and, on OK, creates
 * the list and selects it in the watch view. createPilzDialogArea builds a label and a text field.
 * The field's modify listener keeps the trimmed text in new_name and calls verifyName, and
 * createButtonsForButtonBar runs the same check once. verifyName first marks the page incomplete
 * and marks it complete only after the name passes the validator and matches no existing list
 * name, ignoring case. okPressed lets the base dialog finish, then creates the list from new_name.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import org.apache.log4j.Logger;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to create new list.
 * 
 * 
 */
public class NewListDialog extends PilzTitleAreaDialog {

	/**
	 * Trimmed contents of the name field; starts empty and is the name handed to newList on OK.
	 */
	private String new_name = ""; //$NON-NLS-1$

	private final StandardNameValidation _nameValidation = new StandardNameValidation();

	/**
	 * CTOR
	 * 
	 * @param parentShell
	 */
	private static Logger getLogger() {
		// Looked up on every call rather than cached.
		return PlatformCorePlugin.getLogger(NewListDialog.class);
	}

	public NewListDialog(Shell parentShell) {
		super(parentShell, ResourceMessages.NewWList_LABEL);
	}

	// ------------------------------------------------------------------------

	@Override
	protected void okPressed() {
		getLogger()
				.log(
						UserActions.USER_ACTION,
						"Ok is pressed on NewListDialog, name of new List is " + new_name); //$NON-NLS-1$
		// The base dialog handles OK first; new_name keeps its value afterwards, so the list is
		// still created from it.
		super.okPressed();
		WatchList list = VariableWatchLogicControl.getInstance().newList(
				new_name);
		// Selects the new list, with no variable, in the watch view.
		WatchViewController.getInstance().getView().selectVariable(list, null);

	}

	// ------------------------------------------------------------------------
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// First check of the starting name, made after the button bar has been built by the base
		// class.
		verifyName(new_name);
	}

	// ------------------------------------------------------------------------
	@Override
	protected Control createPilzDialogArea(Composite parent) {

		GridLayout gridLayout = PilzGridLayoutFactory
				.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 2;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 150;
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		Label name_lbl = new Label(mainPanel, SWT.NONE);
		name_lbl.setText(ResourceMessages.NewListOrImportRenameDialog_ListName);
		final Text name_txt = new Text(mainPanel, SWT.BORDER);
		name_txt.setText(new_name);
		name_txt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		name_txt.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {

				// Surrounding spaces are dropped before validating, e.g. "  Motor " becomes
				// "Motor".
				new_name = name_txt.getText().trim();
				verifyName(new_name);
			}
		});

		return mainPanel;
	}

	// ------------------------------------------------------------------------
	/**
	 * Verify Dialogwinput
	 * 
	 * @param name
	 */
	protected void verifyName(String name) {

		// Set page complete to false to not allow ok / next button
		setPageComplete(false);

		// Check length and for bad chars
		if (!_nameValidation.isValid(name)) {
			setErrorMessage(_nameValidation.getErrorText());
			return;
		}

		// do not allow lists with the same name
		if (VariableWatchLogicControl.getInstance().getLists() != null) {
			WatchList list;
			for (Iterator iterator = VariableWatchLogicControl.getInstance()
					.getLists().iterator(); iterator.hasNext();) {
				list = (WatchList) iterator.next();
				// Compares the field rather than the parameter; both callers pass new_name, so
				// they agree. Case is ignored, so "motor" clashes with an existing "Motor".
				if (new_name.compareToIgnoreCase(list.getListName()) == 0) {
					setErrorMessage(ResourceMessages.MSG_ListAlreadyExists);
					return;
				}
			}
		}
		setErrorMessage(null);
		setPageComplete(true);
	}
// ------------------------------------------------------------------------
}
