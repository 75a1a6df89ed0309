/*
 * Dialog that renames an existing watch list, checking the new name on each edit and applying it
 * on OK inside an operation on the workspace editing domain. The constructor seeds new_name and
 * _oldName from the list. createPilzDialogArea shows the name in a text field whose modify
 * listener stores the trimmed text and calls verifyName, which createButtonsForButtonBar also
 * calls once. verifyName rejects names the validator refuses, a name identical to the current one,
 * and a name matching another list ignoring case. okPressed sets the name, then refreshes the
 * watch view and saves it to the project.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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

public class RenameDialog extends PilzTitleAreaDialog {
	/**
	 * Trimmed text of the name field; starts as the list's current name.
	 */
	private String new_name;

	/**
	 * Name at dialog creation, used only in the log entry on OK.
	 */
	private String _oldName;

	private WatchList _selectedList;

	private StandardNameValidation _nameValidation;

	/**
	 * Created lazily by getLogger and shared by all instances.
	 */
	private static Logger logger = null;

	// ------------------------------------------------------------------------

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RenameDialog.class);
		}
		return logger;
	}

	// -------------------------------------------------------------------------

	/**
	 * CTOR
	 * 
	 * Create RenameDialog that allows renaming a List...
	 * 
	 * @param parentShell
	 * @param selectedList
	 */
	public RenameDialog(Shell parentShell, WatchList selectedList) {
		super(parentShell, ResourceMessages.RenameWList_LABEL);
		new_name = selectedList.getListName();
		_oldName = selectedList.getListName();
		_selectedList = selectedList;

		_nameValidation = new StandardNameValidation();
	}

	// ------------------------------------------------------------------------

	@Override
	protected void okPressed() {
		getLogger()
				.log(
						UserActions.USER_ACTION,
						"Ok is pressed on rename dailog, old name of list " + _oldName + ", new name of list " + new_name); //$NON-NLS-1$ //$NON-NLS-2$
		super.okPressed();
		// User operation without undo support
		IUndoableOperation operation;
		// Wrapping the setListName call in an operation on the workspace editing domain makes the
		// model change run inside that domain.
		operation = new NoUndoEMFOperation(PlatformLogicPlugin
				.getProjectManager().getWorkspaceEditingDomain(), "") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				_selectedList.setListName(new_name);
				return Status.OK_STATUS;
			}
		};
		try {
			// Null monitor and info; doExecute reads neither.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			// A failed rename is logged and printed; the code below still runs.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		// Runs after the operation whether or not it threw.
		WatchViewController.getInstance().refreshView();
		WatchViewController.getInstance().saveToProject();
	}

	// ------------------------------------------------------------------------
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Checks the starting name, which equals the current name, so unless the validator rejects
		// it first the page starts incomplete with the OldList message.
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

				// Trimmed as in the new-list dialog, so " Pump" and "Pump" are the same name.
				new_name = name_txt.getText().trim();
				verifyName(new_name);
			}
		});

		// Title shows the name at creation time; it is set once and does not follow edits.
		setTitle(ResourceMessages.Rename_LABEL + " " + new_name); //$NON-NLS-1$
		return mainPanel;
	}

	// ------------------------------------------------------------------------
	/**
	 * Verify Dialog Input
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

		// Exact, case-sensitive match with the current name: renaming "Pump" to "Pump" is refused,
		// but "pump" passes this check.
		if (new_name.compareTo(_selectedList.getListName()) == 0) {
			setErrorMessage(ResourceMessages.OldList_LABEL);
			return;
		}

		// do not allow lists with the same name
		WatchList list;
		// getLists() must not return null here. The match ignores case, as for a new list; the
		// renamed list itself may change the case of its name.
		for (Iterator iterator = VariableWatchLogicControl.getInstance()
				.getLists().iterator(); iterator.hasNext();) {
			list = (WatchList) iterator.next();
			// Identity check, not equals, so only this exact object is skipped; another list named
			// "PUMP" still blocks "pump".
			if (list != _selectedList && new_name.compareToIgnoreCase(list.getListName()) == 0) {
				setErrorMessage(ResourceMessages.MSG_ListAlreadyExists);
				return;
			}
		}

		setErrorMessage(null);
		// Reached only when every check passed.
		setPageComplete(true);
	}
	// ------------------------------------------------------------------------
}
