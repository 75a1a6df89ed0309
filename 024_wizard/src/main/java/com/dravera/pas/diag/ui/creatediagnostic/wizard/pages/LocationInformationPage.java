/*
 * Collects the physical and functional location of a diagnostic on two single-line fields. Only
 * the physical field is editable and has the key listener. After each released key the listener
 * marks the page complete exactly when that field is non-empty, then asks the wizard container to
 * refresh its buttons. The functional field is disabled and filled only through
 * setFunctionalLocation.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class LocationInformationPage extends WizardPage
{
    public static final String PAGE_NAME = "LocationInformation";
	
    private Text _physicalLocationField = null;
    private Text _functionalLocationField = null;
    
    private LocationInformationPageKeyListener _keyListener = null;
    /**
     * Starts true, so the page counts as complete until the first key release in the physical
     * field finds it empty.
     */
    private boolean _pageComplete = true;
    

    /**
     * Constructor
     */
    public LocationInformationPage()
    {
        super(PAGE_NAME, Messages.getString("LocationInformationPage.pageTitle"), null);

        setTitle(Messages.getString("LocationInformationPage.pageTitle"));
        setDescription(Messages.getString("LocationInformationPage.description"));

        _keyListener = new LocationInformationPageKeyListener();
    }

    /**
     * Create the UI controls
     */
    @Override
    public void createControl( Composite parent )
    {
        Composite comp = new Composite( parent, SWT.NONE );
        
        GridLayout gridLayout = new GridLayout( );
        gridLayout.numColumns = 2;
        comp.setLayout( gridLayout );
        Label physicalLocnLabel = new Label( comp, SWT.LEFT );
        physicalLocnLabel.setText( Messages.getString( "LocationInformationPage.physicalLocnLabel" ) + ": " ); //$NON-NLS-1$

        GridData gd = new GridData( GridData.FILL_HORIZONTAL );
        _physicalLocationField = new Text( comp, SWT.SINGLE | SWT.BORDER );
        _physicalLocationField.setLayoutData( gd );
        // Only this field drives completeness; the functional field below has no listener.
        _physicalLocationField.addKeyListener( _keyListener );
        _physicalLocationField.setTextLimit( 200 );
        
        Label functionalLocnLabel = new Label( comp, SWT.LEFT );
        functionalLocnLabel.setText( Messages.getString( "LocationInformationPage.functionalLocnLabel" ) + ": " ); //$NON-NLS-1$
        _functionalLocationField = new Text( comp, SWT.SINGLE | SWT.BORDER );
        _functionalLocationField.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
        _functionalLocationField.setTextLimit( 200 );
        // A disabled field cannot be typed into, so its text comes only from
        // setFunctionalLocation.
        _functionalLocationField.setEnabled( false );

        setControl(comp);
    }

    /**
     * Set the physical location
     * @param text
     */
    public void setPhysicalLocation(String text)
    {
        // Called before createControl, the field is still null. Setting text here raises no key
        // event, so _pageComplete keeps its last value until the next key release.
        _physicalLocationField.setText( text );
    }

    /**
     * Get the physical location
     * @return the physical location
     */
    public String getPhysicalLocation()
    {
        return _physicalLocationField.getText();
    }
    
    /**
     * Set the functional location
     * @param text
     */
    public void setFunctionalLocation(String text)
    {
        _functionalLocationField.setText( text );
    }

    /**
     * retrieve the functional location
     * @return the functional location
     */
    public String getFunctionalLocation()
    {
        return _functionalLocationField.getText();
    }

    /**
     * Return the page complete status.
     */
    @Override
    public boolean isPageComplete()
    {
        return _pageComplete;
    }
    
    /**
     * LocationInformationPageKeyListener class
     * <p>
     * Updates the page complete status if a keyboard key is released.
     */
    public class LocationInformationPageKeyListener extends KeyAdapter
    {
        /**
         * updateButtons makes the container query isPageComplete again. For example, clearing the
         * last character leaves length 0, so _pageComplete becomes false and the buttons are
         * refreshed.
         */
        public void keyReleased(KeyEvent e)
        {
            if( _physicalLocationField.getText().length() > 0 )
            {
                _pageComplete = true;
            }
            else 
            {
                _pageComplete = false;
            }
            getWizard().getContainer().updateButtons();
        }
    }
}
