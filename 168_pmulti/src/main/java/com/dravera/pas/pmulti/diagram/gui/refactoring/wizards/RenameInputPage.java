package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.validation.NameValidation;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Simple Input provider
 *
 */
public class RenameInputPage extends UserInputWizardPage {

    private Text txtNewName;
    private final RenameInfo info;

    public RenameInputPage(RenameInfo info) {
        // The page is named after this class.
        super(RenameInputPage.class.getName());
        this.info = info;
    }

    /**
     *  paint all fields
     */
    public void createControl(Composite parent) {
        Composite composite = createRootComposite(parent);
        setControl(composite);
        createLblNewName(composite);
        createTxtNewName(composite);
    }

    /**
     * Create a composite as the root control.
     * @param parent the parent composite
     * @return the root composite
     */
    private Composite createRootComposite(Composite parent) {
        Composite result = new Composite(parent, SWT.NONE);
        // Two columns: the label, then the text field filling the rest of the row.
        GridLayout gridLayout = new GridLayout(2, false);
        gridLayout.marginWidth = 10;
        gridLayout.marginHeight = 10;
        result.setLayout(gridLayout);
        // Dialog units are initialised on the root composite before the child controls are
        // created.
        initializeDialogUnits(result);
        Dialog.applyDialogFont(result);
        return result;
    }

    /**
     * Prompts the user for the new name.
     * @param composite the parent composite
     */
    private void createLblNewName(Composite composite) {
        Label lblNewName = new Label(composite, SWT.NONE);
        lblNewName.setText(PASmultiMessages.RenameDialog_LABEL);
    }

    /**
     * Paint a text field.
     * @param composite the parent composite
     */
    private void createTxtNewName(Composite composite) {
        txtNewName = new Text(composite, SWT.BORDER);
        // Starts with the old name. info's new name is the old name until the user first edits
        // the field.
        txtNewName.setText(info.getOldName());
        info.setNewName(txtNewName.getText());
        txtNewName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        txtNewName.selectAll();
        txtNewName.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                // The new name is stored on every edit, even an invalid one. Page completion is
                // what stops an invalid name from being used.
                info.setNewName(txtNewName.getText());
                validate(txtNewName.getText());
            }
        });
        txtNewName.setFocus();
        // Selected again after focusing, so the whole name is selected when the field opens.
        txtNewName.selectAll();
    }

    /**
     * Validates the given name.
     * @param newName the name to validate
     */
    private void validate(String newName) {
        // Set incomplete first and marked complete only when verifyName returns no message.
        setPageComplete(false);
        // The block is passed as a PObject to the name check.
        final String errMesg = NameValidation.verifyName((PObject) info.getBlk(), newName);
        setErrorMessage(errMesg);
        setPageComplete(errMesg == null);
    }
}
