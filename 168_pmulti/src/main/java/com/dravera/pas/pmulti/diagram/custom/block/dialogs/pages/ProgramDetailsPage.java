/*
 * Wizard page that collects the name, author and comment for a new program. The constructor works
 * out a default name from the given programs container. createControl builds a two-column grid of
 * labels and text fields and prefills the name and author. Every edit of the name re-runs
 * validateName, which sets the page's error message and completion flag. The getters read the text
 * widgets directly, so they only work after createControl has created them.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages;

import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.diagram.custom.validation.AspectBlockNameValidation;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ProgramDetailsPage extends WizardPage
{
    /**
     * The name of this wizard page.
     */
    public static final String PAGE_NAME = PASmultiMessages.ComponentDetailsPage_pageTitle;

    /**
     * Computed once in the constructor and used only when createControl fills in the name field.
     */
    private String _defaultName ="";
    private Text _programNameField;
    private Text _authorField;
    private Text _commentField;

    public ProgramDetailsPage(final ProgramsContainer programsContainer)
    {
        super(PAGE_NAME, PAGE_NAME, null); // no image
        _defaultName = getDefaultName(programsContainer);
    }

    /**
     * Inserts the next number that AddPageAction.nextNumberInSequence gives for the container into
     * the Page_With_Num message pattern, so the default name follows the same numbering sequence.
     */
    public String getDefaultName(final ProgramsContainer programsContainer)
    {
        String pageName = PASmultiMessages.Page_With_Num;
        int id = AddPageAction.nextNumberInSequence(programsContainer);
        pageName = NLS.bind(PASmultiMessages.Page_With_Num, Integer.toString(id));
        return pageName;
    }

    @Override
    public void createControl(final Composite parent)
    {
        Composite comp = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        comp.setLayout(gridLayout);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);

        Label progNameLabel = new Label(comp, SWT.LEFT);
        _programNameField = new Text(comp, SWT.BORDER | SWT.SINGLE);
        progNameLabel.setText(new StringBuilder(String.valueOf(PASmultiMessages.ComponentDetailsPage_nameLabel)).append(":").toString()); //$NON-NLS-1$

        _programNameField.setText(_defaultName);
        // Selects the whole prefilled name so that the first keystroke replaces it.
        _programNameField.setSelection(0, _programNameField.getText().length());
        _programNameField.setLayoutData(gd);
        _programNameField.setTextLimit(200);
        // Validation runs only when the text changes, so the untouched default name is not checked
        // here, and the page keeps the completion state WizardPage starts with.
        _programNameField.addModifyListener(new ModifyListener()
        {
            @Override
            public void modifyText(final ModifyEvent e)
            {
                validateName();
            }
        });

        // Informational hint shown until a successful validation clears it with setMessage("").
        setMessage(PASmultiMessages.ProgramDetailsPage_Description, WizardPage.INFORMATION);

        Label authorLabel = new Label(comp, SWT.LEFT);
        authorLabel.setText(new StringBuilder(String.valueOf(PASmultiMessages.ComponentDetailsPage_authorLabel)).append(":").toString()); //$NON-NLS-1$
        _authorField = new Text(comp, SWT.BORDER | SWT.SINGLE);
        _authorField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        _authorField.setTextLimit(200);
        // Prefills the author with the JVM's user.name system property.
        _authorField.setText(System.getProperty("user.name")); //$NON-NLS-1$

        Label commentLabel = new Label(comp, SWT.LEFT);
        commentLabel.setText(new StringBuilder(String.valueOf(PASmultiMessages.ComponentDetailsPage_commentLabel)).append(":").toString()); //$NON-NLS-1$

        // Top-aligns the comment label next to the multi-line field, which takes all remaining
        // space through FILL_BOTH.
        gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        commentLabel.setLayoutData(gd);
        _commentField = new Text(comp, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
        gd = new GridData(GridData.FILL_BOTH);
        _commentField.setLayoutData(gd);

        setControl(comp);

    }

    /**
     * Marks the page incomplete first, then checks uniqueness through NamesProvider and only after
     * that checks the name's characters through AspectBlockNameValidation. The error is cleared
     * and the page completed only when both checks pass. If the field does not exist yet, the name
     * stays "" and uniqueness is assumed, so the validator alone decides.
     */
    private boolean validateName()
    {
        String name = "";
        setPageComplete(false);

        boolean isUnique = true;
        if(_programNameField != null)
        {
            name = _programNameField.getText();
            isUnique = NamesProvider.isNameUnique(name);
        }

        if (!isUnique)
        {
            // Component exists within this project with given name, so can't be added.
            String errorMsg = String.format(PASmultiMessages.COMPONENT_ALREADY_IN_PROJECT, name);
            setErrorMessage(errorMsg);
            setPageComplete(false);

        } else
        {
            // Check is the name is a valid name (e.g. does not contains illegal characters)
            AspectBlockNameValidation nameValidator = new AspectBlockNameValidation();
            // isUnique is reused to hold the validity result, so the returned value means the name
            // passed both checks.
            isUnique = nameValidator.isValid(null, name);
            if (isUnique)
            {
                // will remove the error message.
                setErrorMessage(null);
                setMessage(""); //$NON-NLS-1$
                setPageComplete(true);
            } else
            {
                String errorMsg = nameValidator.getErrorText();
                setErrorMessage(errorMsg);
                setPageComplete(false);
            }
        }
        return isUnique;
    }

    /**
     * Get the Program name (given in the Page)
     *
     * @return The Program name
     * */
    public String getProgramName()
    {
        // The text widgets are null until createControl runs, so calling any of these getters
        // earlier throws a NullPointerException.
        return _programNameField.getText();
    }

    /**
     * Get the Name of the Author (given in the Page)
     *
     * @return The Name of the Author
     * */
    public String getAuthor()
    {
        return _authorField.getText();
    }

    /**
     * Get the Component Comment (given in the Page)
     *
     * @return The Component Comment
     * */
    public String getComment()
    {
        return _commentField.getText();
    }
}
