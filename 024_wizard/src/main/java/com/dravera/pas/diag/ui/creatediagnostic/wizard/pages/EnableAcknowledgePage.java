package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Wizard page for the enable and acknowledge settings of a diagnostic and
 * the maximum number of visualisation entries.
 */
public class EnableAcknowledgePage extends WizardPage
{
    public static final String PAGE_NAME = "EnableAcknowledge";
	
    private Button _enabledCheck = null;
    private Button _acknowledgeCheck = null;
    private Spinner _maxVisuEntriesSpinner = null;

    /**
     * Constructor
     */
    public EnableAcknowledgePage()
    {
        super(PAGE_NAME, Messages.getString("EnableAcknowledgePage.pageTitle"), null);

        setTitle(Messages.getString("EnableAcknowledgePage.pageTitle"));
        setDescription(Messages.getString("EnableAcknowledgePage.description"));
    }

    /**
     * Create the UI controls
     */
    @Override
    public void createControl( Composite parent )
    {
        Composite comp = new Composite( parent, SWT.NONE );
        
        GridLayout gridLayout = new GridLayout( );
        gridLayout.numColumns = 1;
        comp.setLayout( gridLayout );
        
        Composite maxVisuEntriesComposite = new Composite( comp, SWT.NONE );
        GridLayout maxVisuEntriesGridLayout = new GridLayout( );
        maxVisuEntriesGridLayout.numColumns = 2;
        maxVisuEntriesComposite.setLayout( maxVisuEntriesGridLayout );
        
        Label maxVisuEntriesLabel = new Label( maxVisuEntriesComposite, SWT.LEFT );
        maxVisuEntriesLabel.setText( Messages.getString( "EnableAcknowledgePage.maxVisuEntriesLabel" ) ); //$NON-NLS-1$
        _maxVisuEntriesSpinner = new Spinner( maxVisuEntriesComposite, SWT.BORDER );
        // The spinner accepts 0 to 100 entries. With no setSelection call it starts at 0.
        _maxVisuEntriesSpinner.setMinimum( 0 );
        _maxVisuEntriesSpinner.setMaximum( 100 );
        
        Composite checkBoxComposite = new Composite( comp, SWT.NONE );
        GridLayout cbCompGridLayout = new GridLayout( );
        cbCompGridLayout.numColumns = 1;
        checkBoxComposite.setLayout( cbCompGridLayout );
        GridData gd = new GridData( GridData.FILL_HORIZONTAL );
        _enabledCheck = new Button( checkBoxComposite, SWT.CHECK );
        _enabledCheck.setText( Messages.getString( "EnableAcknowledgePage.enableLabel" ) ); //$NON-NLS-1$
        _enabledCheck.setLayoutData(gd);
        // Both check boxes start selected, so a new diagnostic is enabled and needs
        // acknowledgement unless the user clears them.
        _enabledCheck.setSelection( true );
        _acknowledgeCheck = new Button( checkBoxComposite, SWT.CHECK );
        _acknowledgeCheck.setText( Messages.getString( "EnableAcknowledgePage.acknowledgeLabel" ) ); //$NON-NLS-1$
        _acknowledgeCheck.setLayoutData(gd);
        _acknowledgeCheck.setSelection( true );
        
        setControl(comp);
    }

    /**
     * True if Acknowledge is required
     * @return the selection of the acknowledge check box
     */
    public boolean isAcknowledgeRequired()
    {
        // Reads the widget directly, so call this only after createControl has built the page.
        return _acknowledgeCheck.getSelection();
    }

    /**
     * Enable or disable the acknowledge check box
     * @param acknowledgeReqd true to enable the check box
     */
    public void setAcknowledgeRequired( boolean acknowledgeReqd )
    {
        // Only greys out or re-enables the check box and leaves its selection as it is, so
        // isAcknowledgeRequired can return true while the box is disabled.
        _acknowledgeCheck.setEnabled( acknowledgeReqd );
    }
    
    /**
     * True if the diagnostic is to be enabled in the project
     * @return the selection of the enable check box
     */
    public boolean isEnabled()
    {
        return _enabledCheck.getSelection();
    }
    
    /**
     * Enable or disable the enable check box
     * @param enabled true to enable the check box
     */
    public void setEnabled( boolean enabled )
    {
        // As with the acknowledge box, only the enabled state of the widget changes, not its
        // selection.
        _enabledCheck.setEnabled( enabled );
    }

    /**
     * Retrieve the max number of visualisation entries
     */
    public int getMaxVisuEntries()
    {
        // Always within the spinner range of 0 to 100.
        return _maxVisuEntriesSpinner.getSelection();
    }
}
