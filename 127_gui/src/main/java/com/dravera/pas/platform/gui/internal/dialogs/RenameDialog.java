/*
 * The dialog keeps the name being edited in _new_name, which starts as the selected object's name;
 * each edit of the text field trims the text, stores it there and reruns verifyName. verifyName
 * clears page completeness first and sets it again only when every check passes, showing the first
 * failing check's message. createButtonsForButtonBar runs the same check once the buttons exist,
 * so the dialog opens with a result that already matches the prefilled name. Callers read the
 * result through getNewName after the dialog closes.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.validation.INameValidation;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to let the user give an object of the project view a new name. The text field is
 * prefilled with the current name; OK is enabled only for a name that verifyName accepts.
 */
public class RenameDialog extends PilzTitleAreaDialog
{
    /**
     * The object under which the new name must be unique; when it is null, verifyName skips the
     * uniqueness check.
     */
    private final PObject _parentObject;

    private final PObject _selectedPObject;

    private final Project _project;

    /**
     * Holds the untrimmed current name until the first edit; from then on it holds the trimmed
     * text of the field.
     */
    private String _new_name;

    public RenameDialog(Shell parent, PObject parentObject, PObject selectedPObject, Project theProject)
    {
        super(parent, PASMessages.RenameDialog_TITLE);
        _parentObject = parentObject;
        _selectedPObject = selectedPObject;
        _project = theProject;
        // selectedPObject must not be null, because its name is read here and again in verifyName.
        _new_name = selectedPObject.getName();
    }

    /**
     * @return the name the user entered (trimmed)
     */
    public String getNewName()
    {
        return _new_name;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        super.createButtonsForButtonBar(parent);
        // Checks the prefilled name right after the buttons are created, before any edit, so the
        // opening state of the page reflects it.
        verifyName(_new_name);
    }

    @Override
    protected Control createPilzDialogArea(Composite parent)
    {
        GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        // Two columns: the label in the first, and the text field, which grows horizontally, in
        // the second.
        gridLayout.numColumns = 2;
        Composite mainPanel = new Composite(parent, SWT.NONE);
        mainPanel.setLayout(gridLayout);
        mainPanel.setLayoutData(new GridData(GridData.FILL_BOTH));

        Label nameLbl = new Label(mainPanel, SWT.NONE);
        nameLbl.setText(PASMessages.NewDialog_LABEL_Name);
        final Text nameTxt = new Text(mainPanel, SWT.BORDER);
        nameTxt.setText(_new_name);
        // Selecting the whole prefilled name lets the first keystroke replace it.
        nameTxt.selectAll();
        nameTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        nameTxt.addModifyListener(e -> {
            // Trimming means that " Motor " is stored and checked as "Motor", and that a field
            // holding only blanks fails the empty check.
            _new_name = nameTxt.getText().trim();
            verifyName(_new_name);
        });
        return mainPanel;
    }

    /**
     * Checks run in this order: empty, unique under the parent (the object's own name does not
     * count), then each contributed name validation. The first failure sets its message and
     * stops; OK is enabled only if all checks pass.
     */
    protected void verifyName(String data_name)
    {
        // Marking the page incomplete first means that every early return below leaves it
        // incomplete.
        setPageComplete(false);
        if (NamingObjectsValidator.isTextNullOrEmpty(data_name))
        {
            setErrorMessage(PASMessages.NameConflictDialog_MESSAGE_NameEmpty);
            return;
        }
        // The selected object's current name is passed so that keeping the name unchanged does not
        // count as a clash with itself.
        if (_parentObject != null
                && !NamingObjectsValidator.isNameUniqueForRename(data_name, _selectedPObject.getName(), _parentObject))
        {
            setErrorMessage(PASMessages.NameConflictDialog_MESSAGE_NameInUse);
            return;
        }
        // A null array means there are no contributed validators; elements whose implementation
        // resolves to null are skipped.
        IConfigurationElement[] implementorsNameValidators = getConfigurationElements();
        if (implementorsNameValidators != null)
        {
            for (IConfigurationElement element : implementorsNameValidators)
            {
                INameValidation nameValidationProvider = getExtensionImplementation(element);
                if (nameValidationProvider != null && !nameValidationProvider.isValid(_selectedPObject, data_name))
                {
                    setErrorMessage(nameValidationProvider.getErrorText());
                    return;
                }
            }
        }
        // Clearing the message removes the text left by an earlier failed check.
        setErrorMessage(null);
        setPageComplete(true);
    }

    protected PObject getParentObject()
    {
        return _parentObject;
    }

    protected PObject getSelectedObject()
    {
        return _selectedPObject;
    }

    protected Project getProject()
    {
        return _project;
    }
}
