/*
 * Builds a form page whose body is a two-column grid holding two AbstractDiagTableSection tables,
 * the first for the Pilz content type and the second for the user content type passed to the
 * constructor. createFormContent creates both sections, each titled from its type. setActive
 * switches their project-tree listeners on or off with the page and refreshes both when the page
 * becomes active. dispose detaches the listeners before disposing the sections and the scrolled
 * form.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Form page showing two AbstractDiagTableSection tables side by side, one for Pilz entries and one for user entries.
 * 
 */
public abstract class AbstractPSRDualTablePage extends FormPage
{
    /**
     * Both sections stay null until createFormContent runs, which is why dispose checks them for
     * null.
     */
    private AbstractDiagTableSection _pilzSectionTable;
    private AbstractDiagTableSection _userSectionTable;

    /**
     * Set once in the constructor and read in createFormContent to choose each section's title and
     * column headings.
     */
    private PSRType _pilzTableContentType;
    private PSRType _userTableContentType;

    // widgets
    private ScrolledForm _scrolledForm;
    private FormToolkit _toolkit;

    /**
     * Constructor
     * 
     * @param editor
     * @param id
     * @param taskName
     */
    protected AbstractPSRDualTablePage(FormEditor editor, String id, String taskName, PSRType pilzTableContentType, PSRType userTableContentType)
    {
        super(editor, id, taskName);
        _pilzTableContentType = pilzTableContentType;
        _userTableContentType = userTableContentType;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
     */
    @Override
    protected void createFormContent(IManagedForm managedForm)
    {
        super.createFormContent(managedForm);

        _toolkit = managedForm.getToolkit();

        _scrolledForm = managedForm.getForm();

        _scrolledForm.setAlwaysShowScrollBars(false);
        _scrolledForm.setMinWidth(70);

        // 2 columns
        Composite rightColumn = _scrolledForm.getBody();
        // Two equal-width columns; the Pilz section is created first, so it fills the left cell
        // and the user section the right.
        rightColumn.setLayout(new GridLayout(2, true));
        rightColumn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // Each section constructor builds its table and loads its rows at once from the current
        // project's diagnostic aspect.
        _pilzSectionTable = new AbstractDiagTableSection(_scrolledForm.getBody(), determinePilzTableTitle(_pilzTableContentType), true, _pilzTableContentType);
        _userSectionTable = new AbstractDiagTableSection(_scrolledForm.getBody(), determineUserTableTitle(_userTableContentType), true, _userTableContentType);

        // Adapting gives each section the form toolkit's colors and look.
        _toolkit.adapt(_userSectionTable);
        _toolkit.adapt(_pilzSectionTable);

    }

    /**
     * Return name correct for Pilz table
     * @param pilzTableType table type
     * @return section title, empty for other types
     */
    private String determinePilzTableTitle(PSRType pilzTableType)
    {
        // Only the two system types get a title; any other type, for example SCOPE_USER, gives an
        // empty title.
        switch (pilzTableType)
        {
        case SCOPE_SYSTEM:
            return AspectMessages.getString("Scope_SECTION_PILZ");
        case RESPONSIBILITY_SYSTEM:
            return AspectMessages.getString("Responsibility_SECTION_PILZ");
        case SCOPE:
        case RESPONSIBILITY:
        case SCOPE_USER:
        case RESPONSIBILITY_USER:
        default:
            return "";
        }
    }

    /**
     * Return name correct for user table
     * @param userTableType table type
     * @return section title, empty for other types
     */
    private String determineUserTableTitle(PSRType userTableType)
    {
        // Mirror of the Pilz case: only SCOPE_USER and RESPONSIBILITY_USER get a title, every
        // other type gives an empty one.
        switch (userTableType)
        {
        case SCOPE_USER:
            return AspectMessages.getString("Scope_SECTION_USER");
        case RESPONSIBILITY_USER:
            return AspectMessages.getString("Responsibility_SECTION_USER");
        case RESPONSIBILITY_SYSTEM:
        case RESPONSIBILITY:
        case SCOPE:
        case SCOPE_SYSTEM:
        default:
            return "";
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.forms.editor.FormPage#setActive(boolean)
     */
    @Override
    public void setActive(boolean active)
    {
        super.setActive(active);

        // Activating re-reads the diagnostic aspect and registers the listener; deactivating
        // removes it, so a hidden page ignores project tree events.
        _pilzSectionTable.enableListeners(active);
        _userSectionTable.enableListeners(active);

        if (active)
        {
            // refresh enables each table only when the user may edit and the aspect is in the
            // active project, then reloads its rows.
            _pilzSectionTable.refresh();
            _userSectionTable.refresh();
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.forms.editor.FormPage#dispose()
     */
    @Override
    public void dispose()
    {
        super.dispose();
        if (_pilzSectionTable != null)
        {
            // The listener is removed before the section is disposed, so no queued project event
            // reaches a half-torn-down section.
            _pilzSectionTable.enableListeners(false);
            if (!_pilzSectionTable.isDisposed())
            {
                _pilzSectionTable.dispose();
            }
        }
        _pilzSectionTable = null;

        if (_userSectionTable != null)
        {
            _userSectionTable.enableListeners(false);
            if (!_userSectionTable.isDisposed())
            {
                _userSectionTable.dispose();
            }
        }
        _userSectionTable = null;

        // The isDisposed check stops the form from being disposed twice.
        if (_scrolledForm != null && !_scrolledForm.isDisposed())
        {
            _scrolledForm.dispose();
        }
        _scrolledForm = null;
        _toolkit = null;
    }
}
