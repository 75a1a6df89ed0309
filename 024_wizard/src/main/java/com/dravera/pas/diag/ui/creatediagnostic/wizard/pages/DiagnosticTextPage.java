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

/**
 * Wizard page for entering the short and long text of a diagnostic.
 */
public class DiagnosticTextPage extends WizardPage
{
    public static final String PAGE_NAME = "DiagnosticText";
	
    private Text _shortTextField;
    private Text _longTextField;
    private DiagnosticTextPageKeyListener _keyListener = null;
    /**
     * Starts false, so the page counts as incomplete before any key event has been handled.
     */
    private boolean _pageComplete = false;
    

    /**
     * Constructor
     */
    public DiagnosticTextPage()
    {
        super(PAGE_NAME, Messages.getString("DiagnosticTextPage.pageTitle"), null);

        setTitle(Messages.getString("DiagnosticTextPage.pageTitle"));
        setDescription(Messages.getString("DiagnosticTextPage.description"));

        _keyListener = new DiagnosticTextPageKeyListener();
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
        GridData gd = new GridData( GridData.FILL_HORIZONTAL );
        Label shortTextLabel = new Label( comp, SWT.LEFT );
        shortTextLabel.setText( Messages.getString( "DiagnosticTextPage.shortTextLabel" ) + ": " ); //$NON-NLS-1$
        _shortTextField = new Text( comp, SWT.SINGLE | SWT.BORDER );
        _shortTextField.addKeyListener( _keyListener );
        // The short text is capped at 200 characters and the long text field below at 2000.
        _shortTextField.setTextLimit( 200 );
        _shortTextField.setLayoutData(gd);
        // A new GridData keeps the long text label at the top of its row, beside the multi-line
        // field.
        gd = new GridData( GridData.VERTICAL_ALIGN_BEGINNING );
        Label longTextLabel = new Label( comp, SWT.LEFT );
        longTextLabel.setLayoutData( gd );
        longTextLabel.setText( Messages.getString( "DiagnosticTextPage.longTextLabel" ) + ": " ); //$NON-NLS-1$
        _longTextField = new Text( comp, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.V_SCROLL );
        _longTextField.addKeyListener( _keyListener );
        _longTextField.setTextLimit( 2000 );
        gd = new GridData( GridData.FILL_BOTH );
        _longTextField.setLayoutData(gd);
        setControl(comp);
    }

    /**
     * Get the user entered short text
     * @return The short text value
     */
    public String getShortText()
    {
        return _shortTextField.getText();
    }

    /**
     * Get the long text
     * @return Always an empty string
     */
    public String getLongText()
    {
        return "";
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
     * DiagnosticTextPageKeyListener Class
     * <p>
     * This class has a method to handle if the keyboard key is released
     */
    private class DiagnosticTextPageKeyListener extends KeyAdapter
    {
        /**
         * Handle if the keyboard key is released
         * @param e key event.
         */
        @Override
        public void keyReleased(KeyEvent e)
        {
            // Complete only when both the short and the long text hold at least one character.
            // Whitespace counts as a character.
            if( _longTextField.getText().length() > 0 && _shortTextField.getText().length() > 0 )
            {
                _pageComplete = true;
            }
            else
            {
                _pageComplete = false;
            }
            // Makes the wizard container ask isPageComplete again, so the Next and Finish buttons
            // follow the new state.
            getWizard().getContainer().updateButtons();
        }
    }
}
