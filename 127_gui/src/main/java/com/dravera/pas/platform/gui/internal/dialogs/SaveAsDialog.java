/*
 * Asks the user for a new name for a copy of a selected object placed under a parent object, and
 * enables OK only while the typed name passes validation. The constructor snapshots the names of
 * the parent's PObject children. createPilzDialogArea then fills the field with the name returned
 * by NamingObjectsUtil. Each edit, and the button bar's creation, runs verifyName, which checks
 * emptiness, uniqueness against the snapshot and each contributed INameValidation in turn.
 * getUserEnteredNewName returns the last trimmed text, whether or not it passed.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.logic.validation.INameValidation;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.IConfigurationElement;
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
 * Dialog to let user specify a new name. The text field is prefilled with a
 * name that does not conflict with existing objects.
 * 
 */
public class SaveAsDialog extends PilzTitleAreaDialog
{
    private PObject _parentObject;

    private PObject _selectedPObject;

    private String _new_name;
    
    /**
     * The names are taken once, in the constructor, so later changes under the parent are not
     * seen. If the selected object is itself a child of the parent, its current name is in this
     * list and reusing it is rejected as in use.
     */
    private Collection<String> _objectsCurrentlyUnderParent = new ArrayList<>();

    public SaveAsDialog(Shell parent, PObject parentObject, PObject selectedPObject)
    {
        super(parent, PASMessages.SaveAsDialog_TITLE);
        _parentObject = parentObject;
        // This holds the selected object's own name only until createPilzDialogArea replaces it
        // with the suggested name.
        _new_name = selectedPObject.getName();
        _selectedPObject = selectedPObject;
        for (Object childObj : parentObject.getChildren())
        {
            if (childObj instanceof PObject)
            {
                PObject child = (PObject)childObj;
                this._objectsCurrentlyUnderParent.add(child.getName());
            }
        }
    }

    @Override
    protected void okPressed()
    {
        super.okPressed();
    }

    public String getUserEnteredNewName()
    {
        return _new_name;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        super.createButtonsForButtonBar(parent);
        // This validates the prefilled name as soon as the buttons exist, so OK starts enabled or
        // disabled to match the suggestion.
        verifyName(_new_name, _selectedPObject);
    }

    @Override
    protected Control createPilzDialogArea(Composite parent)
    {
        GridLayout gridLayout = PilzGridLayoutFactory
            .getGridLayoutForPilzStandard();
        gridLayout.numColumns = 2;
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 150;
        Composite mainPanel = new Composite(parent, SWT.NONE);
        mainPanel.setLayout(gridLayout);
        mainPanel.setLayoutData(gridData);

        Label nameLbl = new Label(mainPanel, SWT.NONE);
        nameLbl.setText(PASMessages.NewDialog_LABEL_Name);
        final Text nameTxt = new Text(mainPanel, SWT.BORDER);

        _new_name = NamingObjectsUtil.getNewNameForConflictingNamedObj(
            this._parentObject.getProject(), null, this._selectedPObject.getName(), null);
        nameTxt.setText(_new_name);
        // The whole suggestion is selected so that typing replaces it instead of appending to it.
        nameTxt.selectAll();
        nameTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        nameTxt.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e)
            {
                // The text is trimmed before it is stored and checked, so a field holding only
                // spaces becomes empty and fails the empty-name check.
                _new_name = nameTxt.getText().trim();
                verifyName(_new_name, _selectedPObject);
            }
        });
        return mainPanel;
    }

    protected void verifyName(String name, PObject copyObject)
    {
        // OK is disabled first, so every early return below leaves it disabled; only a name that
        // passes every check reaches the final call that enables it.
        setPageComplete(false);

        if (NamingObjectsValidator.isTextNullOrEmpty(name))
        {
            setErrorMessage(PASMessages.NameConflictDialog_MESSAGE_NameEmpty);
            return;
        }

        if (!NamingObjectsValidator.isNameUnique(name, this._objectsCurrentlyUnderParent))
        {
            setErrorMessage(PASMessages.NameConflictDialog_MESSAGE_NameInUse);
            return;
        }               
        
        // Contributed validators run in array order; the first one that rejects the name sets its
        // own error text and stops the loop. A null array means no extra checks, and a null
        // provider is skipped.
        IConfigurationElement[] implementorsNameValidators = getConfigurationElements();
        if (implementorsNameValidators != null)
        {
            for (int i = 0; i < implementorsNameValidators.length; i++)
            {
                INameValidation nameValidationProvider = getExtensionImplementation(implementorsNameValidators[i]);

                if (nameValidationProvider != null)
                {
                    boolean checkResult =
                        nameValidationProvider.isValid(copyObject, name);
                    if (!checkResult)
                    {
                        setErrorMessage(nameValidationProvider.getErrorText());
                        return;
                    }
                }
            }
        }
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
}
