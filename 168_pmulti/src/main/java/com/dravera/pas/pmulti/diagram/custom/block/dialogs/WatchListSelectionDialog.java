package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog Box to choose or enter the name of a watch list
 */
public class WatchListSelectionDialog extends PilzTitleAreaDialog {

	private Combo _listCmb;

	// Last chosen list, kept across dialog instances
	private static String _lastList = "";

	private final StandardNameValidation _nameValidation = new StandardNameValidation();

	/**
	 * Constructs the Dialog Box
	 * 
	 * @param parentShell
	 *            Shell
	 */
	public WatchListSelectionDialog(Shell parentShell) {
		super(parentShell, "Select Watch List");
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 4;

		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);

		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		// List Name Label
		Label name_lbl = new Label(mainPanel, SWT.NONE);
		name_lbl.setText(ResourceMessages.ChooseList_LABEL);
		GridData listLabelGrid = new GridData(GridData.FILL_HORIZONTAL);
		listLabelGrid.horizontalSpan = 2;
		name_lbl.setLayoutData(listLabelGrid);

		// List Name Combo
		_listCmb = new Combo(mainPanel, SWT.DROP_DOWN);
		GridData listGrid = new GridData(GridData.FILL_HORIZONTAL);
		listGrid.horizontalSpan = 2;
		_listCmb.setLayoutData(listGrid);
		// Get the current list names and add to the combo box
		for (WatchList list : VariableWatchLogicControl.getInstance().getLists()) {
			// Powerflow lists are never offered as choices.
			if (!list.isIsPowerflow()) {
				_listCmb.add(list.getListName());
			}
		}

		// Select the last used list
		List<WatchList> selectedLists = WatchViewController.getInstance().getView().getListSelection();
		// The view's current selection takes precedence over the remembered name.
		if (selectedLists != null && selectedLists.size() > 0 && selectedLists.get(0) != null) {
			_lastList = selectedLists.get(0).getListName();
		}

		// With no usable remembered name, the first entry is selected. With an empty combo,
		// select(0) is ignored by SWT and the name becomes "".
		if (_lastList.equals("") || _listCmb.indexOf(_lastList) == -1) { //$NON-NLS-1$
			_listCmb.select(0);
			_lastList = _listCmb.getText();
		} else {
			_listCmb.setText(_lastList);
		}

		_listCmb.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A picked entry is always stored. Typed text is stored only when valid, so
				// invalid typing keeps the previous name.
				_lastList = _listCmb.getText();
				verifyComplete(_lastList);
			}
		});

		_listCmb.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {

				verifyComplete(_listCmb.getText());

				if (_nameValidation.isValid(_listCmb.getText())) {
					_lastList = _listCmb.getText();
				}
			}
		});

		return mainPanel;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Checks the initial text once the button bar exists, because the modify listener fires
		// only on later changes.
		verifyComplete(_listCmb.getText());
	}

	/**
	 * Method used to check the list name is complete
	 * 
	 * @param listName
	 *            String returns the list name entered
	 */
	protected void verifyComplete(String listName) {
		boolean canBeComplete = false;
		// The page is marked incomplete first, so every error path leaves it incomplete.
		setPageComplete(canBeComplete);

		if (!_nameValidation.isValid(listName)) {
			if (listName.isEmpty()) {
				setErrorMessage(ResourceMessages.SelectList_LABEL);
			} else {
				setErrorMessage(_nameValidation.getErrorText());
			}
		} else {

			// Check if chosen name already used with different case
			for (WatchList list : VariableWatchLogicControl.getInstance().getLists()) {

				// A name that matches an existing list only when case is ignored is rejected. For
				// example, "main" with an existing "Main" is rejected, while "Main" itself is
				// accepted as choosing that list.
				canBeComplete = listName.compareToIgnoreCase(list.getListName()) != 0;

				if (!canBeComplete && listName.compareTo(list.getListName()) != 0) {

					setErrorMessage(ResourceMessages.MSG_ListAlreadyExists);

					// Exit loop as found problem, no need to continue
					return;
				}
			}

			// Reached only when no case-only clash was found, for a new name or an exact existing
			// one.
			canBeComplete = true;
			setErrorMessage(null);
			setPageComplete(canBeComplete);
		}
	}

	/**
	 * Getter for the chosen List name
	 * 
	 * @return String
	 */
	public String getSelectedWatchListName() {
		// This is the last selected or valid typed name, not necessarily the combo's current text.
		return _lastList;
	}
}
