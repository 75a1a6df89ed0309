package com.dravera.pas.iec1131.gui.findreplace.action;

import com.dravera.pas.iec1131.gui.findreplace.dialog.TextFindReplaceDialog;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPartSite;

/**
 * Stub for the find/replace dialog, which is an instance
 * of <code>TextFindReplaceDialog</code>.
 * The stub serves to keep the dialog instance over editor instances
 */
public class TextFindReplaceDialogStub implements DisposeListener {

    /**
     * Null once the dialog shell has been disposed.
     */
    private TextFindReplaceDialog fDialog;
    TextFindReplaceAction _action;
    /**
     * Constructor
     * @param part the site whose shell is used for the dialog
     */
    public TextFindReplaceDialogStub(IWorkbenchPartSite part, TextFindReplaceAction action) {
        this(part.getShell(), action);
    }

    /**
     * @param shell The shell for initializing the dialog
     */
    public TextFindReplaceDialogStub(Shell shell, TextFindReplaceAction action) {
        fDialog= new TextFindReplaceDialog(shell, action);
        // create() is called before getShell() so there is a shell to attach the dispose listener
        // to.
        fDialog.create();
        fDialog.getShell().addDisposeListener(this);
        _action = action;
    }

    /**
     * Gets the dialog
     * @return the dialog contained in the stub
     */
    public TextFindReplaceDialog getDialog() {
        return fDialog;
    }

    /**
     * Method declared in DisposeListener
     */
    public void widgetDisposed(DisposeEvent event) {
        // Clearing the shared stub through the action also removes the part listener, so the next
        // run builds a fresh dialog.
        fDialog= null;
        _action.setDialogStub(null);
    }

    /**
     * Checks the given shell with that of the dialog.
     * If it is unequal the stub is disposed
     * @param shell The given shell
     */
    public void checkShell(Shell shell) {
        if (fDialog != null) {
            // A dialog parented to another shell is closed and dropped. The caller then creates a
            // new stub for the given shell.
            if (shell != fDialog.getParentShell()) {
                fDialog.close();
                _action.setDialogStub(null);
            }
        }
    }
}
