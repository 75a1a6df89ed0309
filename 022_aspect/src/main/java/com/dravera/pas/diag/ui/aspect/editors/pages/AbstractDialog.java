package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog showing a message and a combo with predefined items to choose from
 */
public abstract class AbstractDialog extends Dialog
{
    /**
     * Text shown in the content of the dialog 
     */
    private final String _message;

    /**
     * Display predifined items
     */
    protected Combo _combo;

    /**
     * Constructor
     * @param shell
     * @param message
     */
    protected AbstractDialog(Shell shell, String message)
    {
        super(shell);
        _message = message;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    protected void okPressed()
    {
        // propagateModification runs before super.okPressed, which closes the dialog and disposes
        // its widgets, so subclasses can still read _combo here.
        propagateModification();
        super.okPressed();
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent)
    {
        Control ctrl = super.createDialogArea(parent);
        ctrl.getShell().setText(AspectMessages.Dialog_Title);

        Composite container = new Composite(parent, SWT.NULL);
        GridLayout entryLayout = new GridLayout(1, false);
        container.setLayout(entryLayout);
        GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, false);
        container.setLayoutData(gridData);

        Label label = new Label(container, SWT.NULL);
        label.setText(_message);

        _combo = new Combo(container, SWT.NULL);

        GridData gridData1 = new GridData(SWT.FILL, SWT.CENTER, true, false);

        _combo.setLayoutData(gridData1);

        // Subclasses fill the combo here; _combo already exists, but the selection listener is not
        // yet attached.
        populateCombo();

        _combo.addSelectionListener(new SelectionListener()
        {
            @Override
            public void widgetSelected(SelectionEvent event)
            {
                // OK becomes available only after the user selects an item.
                getButton(Dialog.OK).setEnabled(_combo.getItem(_combo.getSelectionIndex()) != null);
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent event)
            {
            }
        });

        return ctrl;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createButtonBar(Composite parent)
    {
        Control ctrl = super.createButtonBar(parent);
        // OK starts disabled. The button bar is built after the dialog area, so the OK button
        // exists only from this point on.
        getButton(Dialog.OK).setEnabled(false);
        return ctrl;
    }

    /**
     * Populate the combo
     */
    public abstract void populateCombo();

    /**
     * When user press the OK button, this method is called to save in the aspect this new value
     */
    public abstract void propagateModification();
}
