/*
 * Builds the single input page of the rename wizard: a label and a text field prefilled with the
 * old name. Each edit writes the field's text into the shared RenameInfo and re-runs
 * RenameValidator. A non-null message from the validator is shown as the error and keeps the page
 * incomplete; null marks it complete. The page also validates once while its controls are created,
 * so its completion state is set before any typing.
 */
package com.dravera.pas.iec1131.gui.refactoring.wizards;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.refactoring.RenameValidator;

import java.util.Objects;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This is a personalized and simplified rename wizard page without many
 * similar-named items options (casesensitve...).
 * 
 *
 */
public class RenameInputPage extends UserInputWizardPage
{
	private Text txtNewName;
	private final RenameInfo info;
	/**
	 * Pixel width of 'W' in the text field's font; it stays 0 until createControl has built the
	 * field.
	 */
	int charWidth = 0;

	public RenameInputPage(RenameInfo info)
	{
		super(RenameInputPage.class.getName());
		this.info = info;
	}

	@Override
	public void createControl(Composite parent)
	{
		final Composite composite = createRootComposite(parent);
		setControl(composite);
		createLblNewName(composite);
		createTxtNewName(composite);
		// Must come after createTxtNewName, because the GC is created on the text field.
		charWidth = getAverageCharWidth();
		// Validates the prefilled old name, so the Finish state is correct before the user types
		// anything.
		validate();
	}

	private Composite createRootComposite(Composite parent)
	{
		final Composite result = new Composite(parent, SWT.NONE);
		// Two columns put the label and the text field side by side on one row.
		final GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginWidth = 10;
		gridLayout.marginHeight = 10;
		result.setLayout(gridLayout);
		initializeDialogUnits(result);
		Dialog.applyDialogFont(result);
		return result;
	}

	private void createLblNewName(Composite composite)
	{
		Label lblNewName = new Label(composite, SWT.NONE);
		lblNewName.setText(ResourceMessages.RENAME_New_NAME_LABEL);
	}

	private void createTxtNewName(Composite composite)
	{
		txtNewName = new Text(composite, SWT.BORDER);
		txtNewName.setText(info.getOldName());
		txtNewName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The whole old name is selected, so the first keystroke replaces it.
		txtNewName.selectAll();
		txtNewName.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e)
			{
				// RenameInfo is updated before validate() because the validator reads the new name
				// from it.
				info.setNewName(txtNewName.getText());
				validate();
			}
		});
	}

	/**
	 * Validates the new name and updates the error message and the page
	 * completion state.
	 */
	private void validate()
	{
		boolean isPOUValid = false;
		// Clears the previous message first, so a corrected name leaves no stale error behind.
		setErrorMessage("");
		String message = RenameValidator.validateNameForRename(info);
		if (Objects.nonNull(message))
		{
			setErrorMessage(message);
		}
		else
		{
			isPOUValid = true;
		}
		// Stays false whenever the validator returned a message, which blocks Finish through
		// RenameWizard.canFinish.
		setPageComplete(isPOUValid);
	}

	/**
	 * Determines the width of the character 'W' in the font of the name text
	 * field.
	 * 
	 * @return the character width
	 */
	private int getAverageCharWidth()
	{
		// The GC holds a native resource, so it is disposed right after the measurement.
		GC gc = new GC(txtNewName);
		charWidth = gc.getCharWidth('W');
		gc.dispose();
		return charWidth;
	}
}
