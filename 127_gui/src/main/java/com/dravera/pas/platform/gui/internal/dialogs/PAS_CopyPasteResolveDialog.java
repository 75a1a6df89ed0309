/*
 * Shows one paste conflict and passes the user's answer to the callback. The existing and the
 * pasted object's details sit in two groups side by side. Radio buttons set _selection and the
 * name field writes _newName. verify() enables the name field, and completes the dialog, only for
 * keeping both with a name the callback accepts. OK passes the selection, with its apply-to-all
 * flag, to the callback; Cancel and closing the window both pass Cancel.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.ICopyPasteDialogCallback.UserSelection;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks what to do when a pasted object has the name of an existing one: replace the existing object,
 * don't copy, or copy under a new name (keeping both); optionally for all remaining conflicts. The
 * existing and the pasted object are shown side by side. The choice goes to the callback on OK;
 * closing the dialog otherwise gives Cancel.
 */
public class PAS_CopyPasteResolveDialog extends PilzTitleAreaDialog {

	/**
	 * Bound into the conflict message.
	 */
	private final String _domainName;

	private final ICopyPasteDialogCallback _callback;

	/** The pasted object is the existing one itself (a paste into its own project). */
	private final boolean _sourceDestObjectsEqual;

	/**
	 * Copy_Merge at the start matches the radio button that starts selected.
	 */
	private UserSelection _selection;

	/**
	 * Starts as the callback's default name, untrimmed; each edit stores the trimmed text.
	 */
	private String _newName;

	/**
	 * Only the check box can set this, and it exists only when more than one conflict remains.
	 */
	private boolean _all;

	private Text _nameText;

	public PAS_CopyPasteResolveDialog(Shell parent, String domainName, ICopyPasteDialogCallback callback,
			boolean sourceDestObjectsEqual) {
		super(parent, PASMessages.CopyPaste_TITLE);
		_domainName = domainName;
		_callback = callback;
		_sourceDestObjectsEqual = sourceDestObjectsEqual;
		_newName = callback.getDefaultName();
		_selection = UserSelection.Copy_Merge;
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		setMessage(NLS.bind(PASMessages.CopyPaste_MESSAGE_Conflict, _domainName));
		GridLayout layout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		layout.numColumns = 2;
		Composite main = new Composite(parent, SWT.NONE);
		main.setLayout(layout);
		main.setLayoutData(new GridData(GridData.FILL_BOTH));

		createDetails(main, PASMessages.CopyPaste_LABEL_Existing, _callback.getDestinationImage(), _callback.getDestAllDetails());
		createDetails(main, PASMessages.CopyPaste_LABEL_Pasted, _callback.getSourceImage(), _callback.getSrcAllDetails());

		Composite choices = new Composite(main, SWT.NONE);
		choices.setLayout(new GridLayout(2, false));
		choices.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));

		Button replace = createChoice(choices, PASMessages.CopyPaste_Copy_Replace, UserSelection.Copy_Replace);
		// Replace is offered only when the callback allows it and the pasted object is not the
		// existing one itself.
		replace.setEnabled(_callback.isReplaceEnable() && !_sourceDestObjectsEqual);
		createChoice(choices, PASMessages.CopyPaste_Dont_Copy, UserSelection.Dont_copy);
		Button merge = createChoice(choices, PASMessages.CopyPaste_Copy_Merge, UserSelection.Copy_Merge);
		// A programmatic setSelection fires no selection event, so _selection is set in the
		// constructor to match.
		merge.setSelection(true);

		Label nameLabel = new Label(choices, SWT.NONE);
		nameLabel.setText(PASMessages.NewDialog_LABEL_Name);
		_nameText = new Text(choices, SWT.BORDER);
		_nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_nameText.setText(_newName == null ? "" : _newName); //$NON-NLS-1$
		_nameText.addModifyListener(e -> {
			_newName = _nameText.getText().trim();
			verify();
		});

		// The check box appears only when other conflicts remain; with 3 in total it offers to
		// apply the choice to the other 2.
		if (_callback.totalObjectsToBePasted() > 1) {
			Button all = new Button(choices, SWT.CHECK);
			all.setText(NLS.bind(PASMessages.CopyPaste_ApplyToAll, _callback.totalObjectsToBePasted() - 1));
			all.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
			all.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					_all = all.getSelection();
				}
			});
		}
		return main;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Runs once the OK button exists, so the default name is checked before any typing.
		verify();
	}

	private void createDetails(Composite parent, String title, org.eclipse.swt.graphics.Image image, String details) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(GridData.FILL_BOTH));
		Label imageLabel = new Label(group, SWT.NONE);
		imageLabel.setImage(image);
		imageLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		Label text = new Label(group, SWT.WRAP);
		text.setText(details == null ? "" : details); //$NON-NLS-1$
	}

	private Button createChoice(Composite parent, String text, UserSelection selection) {
		Button button = new Button(parent, SWT.RADIO);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Radio buttons also fire on being deselected; this check keeps only the newly
				// chosen one.
				if (button.getSelection()) {
					_selection = selection;
					verify();
				}
			}
		});
		return button;
	}

	/** Only keeping both needs a name, which the callback must accept. */
	private void verify() {
		// Returns while the name field is not yet made or is already disposed.
		if (_nameText == null || _nameText.isDisposed()) {
			return;
		}
		_nameText.setEnabled(_selection == UserSelection.Copy_Merge);
		if (_selection != UserSelection.Copy_Merge) {
			setErrorMessage(null);
			setPageComplete(true);
			return;
		}
		// The callback gets the trimmed name, or the untrimmed default when the field was never
		// edited.
		IStatus status = _callback.validateNewName(_newName);
		setErrorMessage(status.isOK() ? null : status.getMessage());
		setPageComplete(status.isOK());
	}

	@Override
	protected void okPressed() {
		// The flag is stored on the enum constant, which is shared, so it keeps this value until
		// the next dialog sets it.
		_selection.setAll(_all);
		// The choice reaches the callback before the dialog closes.
		_callback.userSelection(_selection, _newName);
		super.okPressed();
	}

	@Override
	protected void cancelPressed() {
		_callback.userSelection(UserSelection.Cancel, _newName);
		super.cancelPressed();
	}

	@Override
	protected void handleShellCloseEvent() {
		// Closing the window by its frame reports Cancel too, so the callback always gets an
		// answer.
		_callback.userSelection(UserSelection.Cancel, _newName);
		super.handleShellCloseEvent();
	}
}
