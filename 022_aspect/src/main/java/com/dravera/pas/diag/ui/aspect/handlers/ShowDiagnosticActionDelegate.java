/*
 * Opens the diagnostic aspect editor for the active project, or brings an already open one to the
 * front, and passes an optional object to the editor's table through updateFromCrossReference. The
 * workbench action calls showDiagnostics with null, while open passes a DiagnosticAspectImpl or a
 * DiagnosticItem. Nothing happens when no project is active or the project has no diagnostic
 * aspect. The action is enabled only while a PAS project is active.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticEditorInput;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Defines an action delegate that opens or activates the diagnostic aspect
 * editor for the active project.
 * 
 */

public class ShowDiagnosticActionDelegate implements IWorkbenchWindowActionDelegate, IDoubleClickOpenEditor {

    /**
     * Stays null until the first getLogger call, so code should go through getLogger rather than
     * read the field.
     */
    private static Logger logger = null;
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ShowDiagnosticActionDelegate.class);
        }
        return logger;
    }

    @Override
    public void dispose(){}

    @Override
    public void init( IWorkbenchWindow window ) {
    }

    @Override
    public void run( IAction action ) {

        // Run from the action, no object is given, so the table receives null through
        // updateFromCrossReference.
        showDiagnostics( null );
    }

    /**
     * Opens the diagnostic editor, or activates it if already open, and passes the object to its table.
     * 
     * @param classObject the object to show in the diagnostic table, may be null
     */
    public void showDiagnostics(Object classObject) {
        getLogger().log(UserActions.USER_ACTION, "Opening the Diagnostic Editor");
        
        try {
            IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
            // Returns quietly, with no message, when no PAS project is active; the null check on
            // the model project below is a second guard.
            if( pManager.getActivePasProject() == null ){
                return;
            }
            Project p = pManager.getActiveProject();

            if( p == null ){
                return;
            }
            IWorkbench workbench = PlatformUI.getWorkbench();
            IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();

            // Check for diagnostic aspect instance in the project and proceed if
            // aspect instance exists.
            DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl)DiagPersistenceUtils.getDiagnosticsAspect( p );
            // A project without a diagnostic aspect leaves the editor closed and gives the user no
            // feedback.
            if( diagAspect != null ) {

                // Check if the aspect is already open

                IEditorReference[] editorRefs = page.getEditorReferences();
                IEditorReference currEditorRef = null;
                boolean diagAspectOpen = false;
                // The loop stops at the first editor whose input class is exactly
                // DiagnosticEditorInput, so currEditorRef keeps that reference; getEditorInput can
                // throw PartInitException, which is caught at the end.
                for( IEditorReference editorRef : editorRefs ){
                    currEditorRef = editorRef;
                    if( currEditorRef.getEditorInput().getClass() == DiagnosticEditorInput.class ){
                        diagAspectOpen = true;
                        break;
                    }
                }

                if( !diagAspectOpen ) {

                    // Open the diagnostic editor
                    DiagnosticAspectEditor diageditor =
                        (DiagnosticAspectEditor) page.openEditor( new DiagnosticEditorInput(),
                                                                  "com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor" );

                    // The newly opened editor's active page is cast straight to the basic page;
                    // this branch never calls setActivePage, so it relies on that page showing
                    // first.
                    BasicDiagInformationPage tablePage = (BasicDiagInformationPage) diageditor.getActivePageInstance();
                    tablePage.getTableComposite().updateFromCrossReference( classObject );
                }
                // If already open, make the corresponding editor as active
                else{
                    // getEditor(true) restores the editor if it has not been created yet; the same
                    // call is repeated for the cast below.
                    page.activate( currEditorRef.getEditor( true ) );

                    DiagnosticAspectEditor diageditor = (DiagnosticAspectEditor) currEditorRef.getEditor( true );
                    
                    
                    // Switching to the basic page first keeps the cast of the active page valid
                    // even when another page was showing.
                    diageditor.setActivePage( BasicDiagInformationPage.ID );
                    
                    BasicDiagInformationPage tablePage = (BasicDiagInformationPage) diageditor.getActivePageInstance();
                    tablePage.getTableComposite().updateFromCrossReference( classObject );
                }
            }
        } catch( PartInitException ex ){
            // The failure is only logged; the user sees no dialog when the editor cannot be
            // opened.
            ExceptionLogger.logException( ex );
        }
    }

    @Override
    public void selectionChanged( IAction action, ISelection selection ) {
        // The enabled state follows the active project only; the selection is ignored.
        // getActiveProject throws without an active project; getActivePasProject gives null.
        if( PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ) {
            action.setEnabled( false );
        } else {
            action.setEnabled( true );
        }
    }

    /**
     * Ignores all configuration data passed to it.
     */
    public void setInitializationData( IConfigurationElement config, String propertyName, Object data ) throws CoreException {
    }

    @Override
    public boolean open( Object classContainer ) {
        // Objects of any other type are refused with false; accepted objects are opened and always
        // reported as handled.
        if( !( classContainer instanceof DiagnosticAspectImpl ) && !( classContainer instanceof DiagnosticItem ) ) {
            return false;
        }
        showDiagnostics( classContainer );
        return true;
    }

    public boolean isHandled( Object classObject ) {
        // Accepts the same two types as open but opens nothing.
        if( ( classObject instanceof DiagnosticAspectImpl ) || ( classObject instanceof DiagnosticItem ) ) {
            return true;
        }
        return false;
    }
}
