package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.aspect.propertiesview.DiagnosticScale;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRListItemNameModifyOperation;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.PriorityListItem;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.util.ArrayList;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Wizard page for choosing a diagnostic's priority on a scale, and its scope from a drop-down
 * built from the active project's diagnostic aspect.
 */
public class PriorityScopePage extends WizardPage
{
    private Combo _scopeCombo = null;
    private PriorityScopePageModifyListener _modifyListener = null;
    private DiagnosticAspect _diagAspect = null; 
    private DiagnosticScale _diagScale = null; 
    public static final String PAGE_NAME = "PriorityScopeSeverity";
    private boolean _pageComplete = true;

    /**
     * Constructor
     */
    public PriorityScopePage()
    {
        super(PAGE_NAME, Messages.getString("PriorityScopeSeverityPage.WIZARD_PAGE_TITLE"), null);

        setTitle(Messages.getString("PriorityScopeSeverityPage.WIZARD_PAGE_TITLE"));
        setDescription(Messages.getString("PriorityScopeSeverityPage.description_WIZARD_PAGE_TITLE_HELP_TEXT"));

        _modifyListener = new PriorityScopePageModifyListener();
        
        // Get the diagnostic aspect
        IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
        ArrayList diagAspectList = pManager.getActiveProject().getAllChildren( DiagnosticAspectImpl.class );
        // Uses the first diagnostic aspect of the active project. If the list is empty, get(0)
        // throws IndexOutOfBoundsException, so the project must hold at least one.
        _diagAspect = (DiagnosticAspect)diagAspectList.get( 0 );
        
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
        _diagScale = _diagScale = new DiagnosticScale( comp, SWT.BORDER, _diagAspect.getPriorities() );
        GridData diagScaleData = new GridData( GridData.FILL_HORIZONTAL );
        diagScaleData.horizontalSpan = 2;
        _diagScale.setLayoutData( diagScaleData );
        // The scale opens at priority 3 until the user moves it.
        _diagScale.setPriority( 3 );
        
        
        Label scopeLabel = new Label( comp, SWT.LEFT );
        scopeLabel.setText( Messages.getString( "Scope_LABEL" ) + ": " ); //$NON-NLS-1$
        _scopeCombo = new Combo( comp, SWT.DROP_DOWN | SWT.READ_ONLY );
        _scopeCombo.setLayoutData(gd);
        _scopeCombo.removeAll();
        for( PSRListItem currScope : _diagAspect.getScopes() )
        {
            // Scopes with an empty name are left out of the list.
            if( currScope.getName().length() > 0 )
            {
                // Get the scope name
                String scopeName = currScope.getName();
                // For names starting with SCOP_TXT, the combo shows the system scope name looked
                // up for that scope.
                if( scopeName.startsWith( "SCOP_TXT" ) )
                {
                    // Need to get the system scope name
                    scopeName = DiagUtils.getInstance().getSystemScope( scopeName );
                }
                // A scope named by the user shows its name without the stored prefix.
                else if( scopeName.startsWith( PSRListItemNameModifyOperation.USER_EDITED_PREFIX ) )
                {
                    scopeName = scopeName.substring( PSRListItemNameModifyOperation.USER_EDITED_PREFIX.length() );
                }
                _scopeCombo.add( scopeName );
            }
        }
        if( _scopeCombo.getItemCount() > 0 )
        {
            // Preselecting the first scope lets the page be complete without user action. With no
            // scopes the combo stays empty.
            _scopeCombo.select( 0 );
        }
        // Complete only while a scope is shown, as the listener below decides for each change:
        // an aspect without named scopes offers none, and its diagnostic would have no scope.
        _pageComplete = _scopeCombo.getItemCount() > 0;
        // The listener is added after the items and the initial selection, so filling the combo
        // does not trigger it.
        _scopeCombo.addModifyListener( _modifyListener );
        
        setControl(comp);
    }

    /**
     * Get the priority scale value
     */
    public PSRListItem getPriority()
    {
        return _diagScale.getPriority();
    }
    
    /**
     * Get the selected scope
     */
    public PSRListItem getScope()
    {
        // Falls back to "." when nothing is selected. That string is then passed to the scope
        // lookup.
        String selectedScope = "."; //$NON-NLS-1$
        int selectionIndex = _scopeCombo.getSelectionIndex();
        if( selectionIndex >= 0 )
        {
            selectedScope = _scopeCombo.getItem( selectionIndex );
        }
        // The scope is looked up by the displayed name, so for SCOP_TXT scopes the system scope
        // name is what gets passed.
        return getScope( selectedScope );
    }

    /**
     * The scope of the aspect whose shown name (the system scope text for SCOP_TXT names) is the
     * given one, or null.
     */
    private PSRListItem getScope( String shownName )
    {
        for( PSRListItem currScope : _diagAspect.getScopes() )
        {
            String scopeName = currScope.getName();
            if( scopeName.startsWith( "SCOP_TXT" ) )
            {
                scopeName = DiagUtils.getInstance().getSystemScope( scopeName );
            }
            else if( scopeName.startsWith( PSRListItemNameModifyOperation.USER_EDITED_PREFIX ) )
            {
                scopeName = scopeName.substring( PSRListItemNameModifyOperation.USER_EDITED_PREFIX.length() );
            }
            if( scopeName.equals( shownName ) )
            {
                return currScope;
            }
        }
        return null;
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
     * PriorityScopePageModifyListener Class
     * <p>
     * This class has a method to handle modify text event.
     */
    private class PriorityScopePageModifyListener implements ModifyListener
    {

        /**
         * Executed whenever changes are made in text
         * @param e modify event
         */
        public void modifyText(ModifyEvent e)
        {
            // Complete only while the combo shows a non-empty scope name.
            if( _scopeCombo.getText().length() > 0 )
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
