/*
 * Builds and runs a modal SWT search dialog whose inputs are loaded from, and written back to, a
 * DialogSettings object. The constructor creates the shell and every widget, so setDialogSettings
 * and setAppendSearchEnabled work only after construction. open supplies default settings if none
 * were set, shows the shell and pumps the display's event loop until the shell is disposed. Search
 * copies the widget state into that same settings object and clears the cancelled flag before
 * disposing, while Cancel disposes with the flag set. Callers read isCancelled and
 * getDialogSettings after open returns.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SearchDialog
{
    // Variables
    // =================================================================================================================

    private boolean _isCancelled = true;

    /**
     * The dialog's own modal window; the Search and Cancel listeners dispose it, which ends the
     * loop in open.
     */
    private Shell _shell;
    /**
     * Supplies the Display whose event queue open pumps while the dialog is showing.
     */
    private Shell _parentShell;
    /**
     * Stays null until setDialogSettings or open assigns it; saveDialogSettings writes into this
     * object, so the caller's instance itself holds the result.
     */
    private DialogSettings _dialogSettings;

    /**
     * Its checked state is saved as appendSearchResults; setAppendSearchEnabled can grey it out.
     */
    private Button _appendResultsButton;
    /**
     * Selected means an EObject class-name search; its state is saved as searchEObject, and the
     * feature-name radio is the alternative.
     */
    private Button _eObjectClassNameRadio;
    private Button _featureNameRadio;
    /**
     * Enabled only while the feature-name radio is selected; see updateRadioSelection.
     */
    private Text   _attributeValueFilterText;

    private Text _searchQueryText;
    private Button _caseSensitiveButton;

    // Constructor
    // =================================================================================================================

    public SearchDialog(Shell parentShell)
    {
        _parentShell = parentShell;
        _dialogSettings = null;

        // APPLICATION_MODAL blocks input to the application's other shells while this one is open.
        _shell = new Shell(parentShell, SWT.APPLICATION_MODAL | SWT.NONE | SWT.CLOSE | SWT.RESIZE | SWT.TITLE | SWT.BORDER);
        _shell.setText("Search");

        // The dialog opens with its top-left corner at the mouse pointer, at a fixed 400 by 250
        // pixel size.
        Point pt = _shell.getDisplay().getCursorLocation();
        _shell.setLocation(pt.x, pt.y);
        _shell.setSize(400, 250);

        // All widget fields are assigned here, so every later method can use them without null
        // checks.
        designDialog(_shell);
    }

    // Public Methods
    // =================================================================================================================

    public boolean isCancelled()
    {
        return _isCancelled;
    }

    /**
     * Copies the settings into the widgets and keeps the same object, so a later Search writes its
     * results back into it. A null argument throws at once because isCaseSensitive is called on
     * it.
     */
    public void setDialogSettings(DialogSettings dialogSettings)
    {
        _dialogSettings = dialogSettings;
        _caseSensitiveButton.setSelection(dialogSettings.isCaseSensitive());

        // Only the radio matching the flag is selected; the other one is left as it is.
        if (dialogSettings.isSearchEObject())
        {
            _eObjectClassNameRadio.setSelection(true);
        }
        else
        {
            _featureNameRadio.setSelection(true);
        }
        
        // A null or blank query leaves the text field unchanged; other queries are shown trimmed,
        // so "  foo " appears as "foo".
        if (_dialogSettings.getSearchQuery() != null && _dialogSettings.getSearchQuery().trim().length() > 0)
        {
            _searchQueryText.setText(_dialogSettings.getSearchQuery().trim());
        }
        if (_dialogSettings.getAttributeSearchQuery() != null && _dialogSettings.getAttributeSearchQuery().trim().length() > 0)
        {
            _attributeValueFilterText.setText(_dialogSettings.getAttributeSearchQuery().trim());
        }
        
        // Must follow the radio selection above so that the attribute filter's enabled state
        // matches the chosen search type.
        updateRadioSelection();
    }
    
    /**
     * Called only from the Search listener, after open has made sure _dialogSettings is not null.
     */
    private void saveDialogSettings()
    {
        _dialogSettings.setCaseSensitive(_caseSensitiveButton.getSelection());
        _dialogSettings.setSearchEObject(_eObjectClassNameRadio.getSelection());
        
        // Both queries are stored trimmed, matching how setDialogSettings shows them.
        _dialogSettings.setSearchQuery(_searchQueryText.getText().trim());
        _dialogSettings.setAttributeSearchQuery(_attributeValueFilterText.getText().trim());
        _dialogSettings.setAppendSearchResults(_appendResultsButton.getSelection());
    }

    public DialogSettings getDialogSettings()
    {
        return _dialogSettings;
    }
    
    /**
     * Blocks the caller until the shell is disposed, either by Search or Cancel, or by the
     * window's close box, which leaves _isCancelled at its initial true.
     */
    public void open()
    {
        // Without settings, saveDialogSettings would fail on a null object, so defaults are
        // created and pushed into the widgets first.
        if (getDialogSettings() == null)
        {
            setDialogSettings(new DialogSettings());
        }
        
        _shell.open();
        
        // Event loop that blocks until the dialog is closed
        Display display= _parentShell.getDisplay();
        // Standard SWT loop: process pending events and sleep when none are left, until a listener
        // disposes the shell.
        while (!_shell.isDisposed()) 
        {
            if (!display.readAndDispatch())
                display.sleep();
        }
    }
    
    // Private Methods
    // =================================================================================================================

    private void designDialog(Shell shell)
    {
        // GridLayout defaults to one column, so the four sections below are stacked top to bottom
        // in call order.
        GridLayout shellGridLayout = getDefaultGridLayout();
        shellGridLayout.marginLeft = 0;
        shell.setLayout(shellGridLayout);

        // Line 1 - Search String
        createSearchStringComposite(shell);
        
        // Line 2 - Search Options
        createSearchForComposite(shell);
        // Line 3 - Append result with existing search results
        createAppendSearchResultsCheckBox(shell);

        // Line 4 - Buttons
        createSearchCancelButtonsComposite(shell);
    }

    /**
     * A three-column row: a filler that takes up the spare width, then Search and Cancel, which
     * are pushed to the right edge.
     */
    private void createSearchCancelButtonsComposite(Shell shell)
    {

        Composite buttonsComposite = new Composite(shell, SWT.NONE);
        GridData buttonsCompositeGD = new GridData(GridData.FILL_HORIZONTAL);
        buttonsComposite.setLayoutData(buttonsCompositeGD);
        buttonsCompositeGD.grabExcessHorizontalSpace = true;
        GridLayout compositeLayout = getDefaultGridLayout();
        compositeLayout.numColumns = 3;
        buttonsComposite.setLayout(compositeLayout);

        Composite fillerComposite = new Composite(buttonsComposite, SWT.NONE);
        GridData fillerCompositeGD = new GridData(GridData.FILL_HORIZONTAL);
        fillerComposite.setLayoutData(fillerCompositeGD);

        Button searchButton = new Button(buttonsComposite, SWT.NONE);
        searchButton.setText("Search");
        GridData searchButtonGD = new GridData();
        searchButtonGD.horizontalAlignment = GridData.END;
        searchButton.setLayoutData(searchButtonGD);
        searchButton.addSelectionListener(new SearchButtonSelectionListener());
        
        Button cancelButton = new Button(buttonsComposite, SWT.NONE);
        cancelButton.setText("Cancel");
        GridData cancelButtonGD = new GridData();
        cancelButtonGD.horizontalAlignment = GridData.END;
        cancelButton.setLayoutData(cancelButtonGD);
        cancelButton.addSelectionListener(new CancelButtonSelectionListener());

        // Making Search the default button lets Enter in a text field run the search.
        _shell.setDefaultButton(searchButton);
    }

    /**
     * The checkbox is created without reading any setting; its checked state is only written out
     * in saveDialogSettings.
     */
    private void createAppendSearchResultsCheckBox(Shell shell)
    {
        _appendResultsButton = new Button(shell, SWT.CHECK);
        _appendResultsButton.setText("Restrict to existing search results");
        GridData appendResultsButtonGD = new GridData();
        _appendResultsButton.setLayoutData(appendResultsButtonGD);
    }

    /**
     * The group has two columns: each radio spans both, and the attribute filter label and field
     * share the last row.
     */
    private void createSearchForComposite(Shell shell)
    {
        Group searchForGroup = new Group(shell, SWT.SHADOW_ETCHED_IN);
        GridData searchForGroupGD = new GridData(GridData.FILL_HORIZONTAL);
        searchForGroup.setLayoutData(searchForGroupGD);
        GridLayout searchForGroupLayout = getDefaultGridLayout();
        searchForGroupLayout.numColumns = 2;
        searchForGroup.setLayout(searchForGroupLayout);
        searchForGroup.setText("Search for");

        _eObjectClassNameRadio = new Button(searchForGroup, SWT.RADIO);
        _eObjectClassNameRadio.setText("Search for EObject Class Name");
        GridData eObjectClassNameRadioGD = new GridData(GridData.FILL_HORIZONTAL);
        eObjectClassNameRadioGD.horizontalSpan = 2;
        _eObjectClassNameRadio.setLayoutData(eObjectClassNameRadioGD);
        _eObjectClassNameRadio.addSelectionListener(new SearchTypeSelectionListener());

        _featureNameRadio = new Button(searchForGroup, SWT.RADIO);
        _featureNameRadio.setText("Search for EStructuralFeature Name");
        GridData featureNameRadioGD = new GridData(GridData.FILL_HORIZONTAL);
        featureNameRadioGD.horizontalSpan = 2;
        _featureNameRadio.setLayoutData(featureNameRadioGD);
        _featureNameRadio.addSelectionListener(new SearchTypeSelectionListener());
                
        Label attributeValueFilterLabel = new Label(searchForGroup, SWT.NONE);
        attributeValueFilterLabel.setText("Attribute Value Filter");
        GridData attributeValueFilterLabelGD = new GridData();
        // The indent places the filter beneath the feature-name radio, the option it belongs to.
        attributeValueFilterLabelGD.horizontalIndent = 20;
        attributeValueFilterLabel.setLayoutData(attributeValueFilterLabelGD);
        _attributeValueFilterText = new Text(searchForGroup, SWT.BORDER);
        GridData attributeValueFilterTextGD = new GridData(GridData.FILL_HORIZONTAL);
        attributeValueFilterTextGD.grabExcessHorizontalSpace = true;
        _attributeValueFilterText.setLayoutData(attributeValueFilterTextGD);
        // The tooltip lists the wildcards and the <SET>/<UNSET> keywords for filtering references.
        _attributeValueFilterText.setToolTipText("Search string (* = any string, ? = any character)\nType: <SET>/<UNSET> for reference filtering");
    }
    
    /**
     * Row one: a two-column grid holding the caption, the query field with the case-sensitive box
     * beside it, and the wildcard hint.
     */
    private void createSearchStringComposite(Shell shell)
    {
        Composite searchForComposite = new Composite(_shell, SWT.NONE);
        GridData compositeGridData = new GridData(GridData.FILL_HORIZONTAL);
        searchForComposite.setLayoutData(compositeGridData);
        compositeGridData.grabExcessHorizontalSpace = true;
        GridLayout compositeLayout = getDefaultGridLayout();
        compositeLayout.numColumns = 2;
        searchForComposite.setLayout(compositeLayout);
        
        Label containingTextLabel = new Label(searchForComposite, SWT.NONE);
        GridData containingTextLabalGD = new GridData(GridData.FILL_HORIZONTAL);
        containingTextLabalGD.horizontalSpan = 2;
        containingTextLabel.setText("Containing text:");
        containingTextLabel.setLayoutData(containingTextLabalGD);

        _searchQueryText = new Text(searchForComposite, SWT.BORDER);
        GridData searchQuetyTexGD = new GridData(GridData.FILL_HORIZONTAL);
        searchQuetyTexGD.grabExcessHorizontalSpace = true;
        _searchQueryText.setLayoutData(searchQuetyTexGD);

        _caseSensitiveButton = new Button(searchForComposite, SWT.CHECK);
        _caseSensitiveButton.setText("Case sensitive");
        GridData caseSensitiveButtonGD = new GridData();
        _caseSensitiveButton.setLayoutData(caseSensitiveButtonGD);
        
        Label globLabel = new Label(searchForComposite, SWT.NONE);
        GridData globLabelGD = new GridData(GridData.FILL_HORIZONTAL);
        globLabelGD.horizontalSpan = 2;
        globLabel.setText("Search string (* = any string, ? = any character)");
        globLabel.setLayoutData(globLabelGD);
    }
    
    /**
     * Called from setDialogSettings and from both radios' listeners; it keeps the filter field
     * disabled for class-name searches.
     */
    private void updateRadioSelection()
    {
        _attributeValueFilterText.setEnabled(_featureNameRadio.getSelection());
    }
    
    /**
     * Every grid in the dialog starts from this layout with 1-pixel margins; callers then change
     * the column count or the left margin.
     */
    private GridLayout getDefaultGridLayout()
    {
        GridLayout shellGridLayout = new GridLayout();
        shellGridLayout.marginWidth = 1;
        shellGridLayout.marginHeight = 1;
        return shellGridLayout;
    }
    
    // Inner Classes
    // =================================================================================================================

    private class SearchButtonSelectionListener implements SelectionListener
    {

        /**
         * Saving has to happen before dispose, while the widgets can still be read.
         */
        public void widgetSelected(SelectionEvent e)
        {
            saveDialogSettings();
            _isCancelled = false;
            _shell.dispose();
        }

        /**
         * Default selection, such as Enter on the focused button, takes the same path as a click.
         */
        public void widgetDefaultSelected(SelectionEvent e)
        {
            saveDialogSettings();
            _isCancelled = false;
            _shell.dispose();
        }
    }

    // -----------------------------------------------------------------------------------------------------------------

    private class CancelButtonSelectionListener implements SelectionListener
    {

        /**
         * Settings are not saved, so the DialogSettings object keeps the values it held before the
         * dialog opened.
         */
        public void widgetSelected(SelectionEvent e)
        {
            _isCancelled = true;
            _shell.dispose();
        }

        public void widgetDefaultSelected(SelectionEvent e)
        {
            _isCancelled = true;
            _shell.dispose();
        }
    }
    
    // --------------------------------------------------------------------------------------------
    
    public class SearchTypeSelectionListener implements SelectionListener
    {
        /**
         * Selecting a radio also deselects its sibling, and both call this listener, so either
         * event refreshes the filter field.
         */
        public void widgetSelected(SelectionEvent e)
        {
            updateRadioSelection();
        }

        public void widgetDefaultSelected(SelectionEvent e)
        {
            updateRadioSelection();
        }
    }
    
    /**
     * Has to be called after construction; it changes only whether the checkbox can be used, not
     * whether it is checked.
     */
    public void setAppendSearchEnabled(boolean enabled)
    {
        _appendResultsButton.setEnabled(enabled);
    }

    // Inner Classes
    // =================================================================================================================

    // Simple class that is storing the dialog settings
    public static class DialogSettings
    {
        private String _searchQuery;
        private String _attributeSearchQuery;
        private boolean _caseSensitive;
        private boolean _searchEObject;
        private boolean _appendSearchResults;
        
        /**
         * Defaults: empty queries, case-insensitive, EObject class-name search;
         * appendSearchResults starts false as a boolean field.
         */
        public DialogSettings()
        {
            this("", "", false, true);
        }
        
        public DialogSettings(String searchQuery, String attributeSearchQuery, boolean caseSensitive, boolean searchEObject)
        {
            _searchQuery = searchQuery;
            _attributeSearchQuery = attributeSearchQuery;
            _caseSensitive = caseSensitive;
            _searchEObject = searchEObject;
        }
        
        public void setSearchQuery(String searchQuery)
        {
            _searchQuery= searchQuery;
        }

        public String getSearchQuery()
        {
            return _searchQuery;
        }

        public void setAttributeSearchQuery(String attributeSearchQuery)
        {
            _attributeSearchQuery = attributeSearchQuery;
        }
        
        public String getAttributeSearchQuery()
        {
            return _attributeSearchQuery;
        }
        
        public void setCaseSensitive(boolean caseSensitive)
        {
            _caseSensitive = caseSensitive;
        }

        public boolean isCaseSensitive()
        {
            return _caseSensitive;
        }

        public void setSearchEObject(boolean searchEObject)
        {
            _searchEObject = searchEObject;
        }

        public boolean isSearchEObject()
        {
            return _searchEObject;
        }

        public void setAppendSearchResults(boolean appendSearchResults)
        {
            _appendSearchResults = appendSearchResults;
        }
        
        public boolean isAppendSearchResults()
        {
            return _appendSearchResults;
        }
    }
}
