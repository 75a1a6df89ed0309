/*
 * Handles the Paste command in the diagnostic aspect editor. The paste goes ahead only when the
 * active part is exactly a DiagnosticAspectEditor, the project grants EDIT_FS_ST_PROJECT and the
 * basic information page is showing. It then reads a list of diagnostic items from the GEF
 * clipboard and pastes each one through a PasteDiagnosticOperation. After each paste it checks for
 * PSR clashes and adds the new id to the table's allowed list. When no diagnostics are on that
 * clipboard, it copies system clipboard text into the filter field if a Text widget has focus, and
 * otherwise shows an error. Afterwards the tree is refreshed, listeners are notified and the last
 * pasted diagnostic is selected.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.creatediagnostic.notifier.CreateDiagnosticNotifier;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Command handler to handle the Paste
 * context menu(from the Diagnostic Explorer).
 *
 */

public class PasteDiagnosticMenuHandler extends AbstractHandler {

    /**
     * Stays null until the first getLogger call, so code should go through getLogger rather than
     * read the field.
     */
    private static Logger logger = null;
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PasteDiagnosticMenuHandler.class);
        }
        return logger;
    }

    public PasteDiagnosticMenuHandler() {
    }

    @Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
        // Ignores the event's parameters; every check and early exit happens in doPaste, and the
        // result is always null.
        doPaste();
        return null;
    }

    /**
     * Notifies listeners that a new diagnostic has been created.
     */
    private void updateAspect() {
        // A fresh notifier is made on each call, and it fires after the tree refresh whether or
        // not anything was actually pasted.
        CreateDiagnosticNotifier diagnosticNotifier = new CreateDiagnosticNotifier();
        diagnosticNotifier.notifyNewDiagnosticCreated();
    }
    
    private void doPaste() {
    	
        // Assumes a workbench window and page are active, because this chain runs before any check
        // on the editor type.
        IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();

        // Set after each paste that runs without an exception, so after the loop it holds the last
        // such diagnostic; if it stays null, the final selection is skipped.
        DiagnosticItem newlyPastedDiagnostic = null;

        // One message recorder is shared by every paste operation created in the loop below.
        RecordedMessages messages = RecordedMessages.create();
        
        // Make sure the DiagnosticAspectEditor is the active part 
        if( activePart.getClass() == DiagnosticAspectEditor.class ) {

            // The exact class comparison above means subclasses of the editor are not handled.
            DiagnosticAspectEditor diagEditor = ( DiagnosticAspectEditor ) activePart;
            IAuthenticationService authenticationService = 
            PASServicePlugin.getPASService( IAuthenticationService.class );
            // The target project comes from the editor's current aspect; both the permission check
            // and every paste use it.
            Project project = diagEditor.getCurrentDiagnosticAspect().getProject();
            // Execute only if the project may be edited
            boolean isEnable = authenticationService.evaluateFeatureExpression( project, 
                                                                                "EDIT_FS_ST_PROJECT", 
                                                                                false );
            // Without the feature, the whole paste is skipped silently, including the refresh and
            // the notification.
            if( isEnable ){

                // Only the basic information page is handled; on any other page nothing is
                // pasted.
                if( !( diagEditor.getActivePageInstance() instanceof BasicDiagInformationPage ) ) {
                    return;
                }
                BasicDiagInformationPage basicDiagPage =
                    ( BasicDiagInformationPage ) diagEditor.getActivePageInstance();
                DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();

                DiagnosticTreeViewer treeViewer = ( DiagnosticTreeViewer ) tableComposite.getTreeViewer();

                //Gets the last cut or copied diagnostic
                @SuppressWarnings( "unchecked" )
                ArrayList< DiagnosticItem > diagnostics = ( ArrayList< DiagnosticItem > ) Clipboard.getDefault().getContents();

                // A null or empty list falls through to the text branch, so plain text paste works
                // only when the GEF clipboard holds no diagnostics.
                if( diagnostics != null && !diagnostics.isEmpty() ) {
                    for( int i = 0 ; i < diagnostics.size() ; i++ ){
                        DiagnosticItem diagnostic = diagnostics.get( i );
                        getLogger().log(UserActions.USER_ACTION, "Pasting diagnostic item " + diagnostic.getName() );
                        // Each operation runs in the transactional editing domain of the target
                        // project, which is looked up again for every item.
                        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject( project );
                        PasteDiagnosticOperation pasteOperation =
                            new PasteDiagnosticOperation( messages,
                                                          pasProject.getTransactionalEditingDomain(),
                                                          project,
                                                          "Paste Diagnostic",
                                                          diagnostic );

                        try {
                            // No progress monitor and no adaptable info are passed.
                            pasteOperation.execute( null, null );
                            newlyPastedDiagnostic = pasteOperation.getNewlyPastedDiagnostic();
                            // Check the imported diag for duplicate PSR
                            new PSRInterProjectPasteResolver().checkIncomingDiagnosticForPSRClashes( newlyPastedDiagnostic, project );
                            
                            // Add the pasted diagnostic id to the table composite's allowed list
                            tableComposite.addAllowableDiagnostic( newlyPastedDiagnostic.getId() );
                        } catch( ExecutionException e ){
                            // A failed item is logged and the loop moves on; newlyPastedDiagnostic
                            // keeps whatever the previous successful paste set.
                            ExceptionLogger.logException( e );
                            e.printStackTrace();
                        }
                        //Allow for multiple pastes from one copy
                        Clipboard.getDefault().setContents( diagnostics );
                    }
                } else {
                    // Display.getCurrent only returns a display on the UI thread, so this relies
                    // on the handler running there.
                    Control control = Display.getCurrent().getFocusControl();

                    // Paste into Search Text
                    if( control instanceof Text ){
                        // getClipboard shows its own error dialog when the system clipboard holds
                        // no text, so a null here needs no further message.
                        String text = getClipboard();
                        if( text != null ) {
                            basicDiagPage.getFilterComposite().setText( text );
                        }

                    } // When Search Text is out of focus 
                    else {
                        this.showError();
                    }
                }
                // Runs in both branches, so the tree is refreshed even when only the filter text
                // changed or an error was shown.
                treeViewer.refresh();

                this.updateAspect();

                //Select item that was pasted
                if( newlyPastedDiagnostic != null ) {
                    // When several diagnostics were pasted, only the last one is selected.
                    tableComposite.selectDiagnosticInTree( newlyPastedDiagnostic );
                }

            }
        }
    }
    
    /**
     * Gets the data from the clipboard as a String
     * @return the clipboard text, or null if the clipboard holds no text
     */
    public String getClipboard() {
        
        //TODO Create Utility class to handle all cut/copy/paste operations rather than having the classes (ConfiguredDiagTableComposite, 
        //DiagnosticTableComposite and here) intertwined. 
        
        Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);

        try {
            // A null Transferable, or one without a string flavor, counts as an invalid paste: the
            // error dialog is shown and null is returned.
            if( t != null && t.isDataFlavorSupported( DataFlavor.stringFlavor ) ) {
                String text = ( String ) t.getTransferData( DataFlavor.stringFlavor );
                return text;
            } else {
                this.showError();
            }

        } catch( UnsupportedFlavorException e ) {
            // Both exceptions are only logged, with no dialog, and the method then falls through
            // to return null.
            ExceptionLogger.logException( e );
        } catch( IOException e ) {
            ExceptionLogger.logException( e );
        }

        return null;
    }
    
    /**
     * Displays an error message if the inserted paste is invalid
     */
    private void showError() {
        // The title and message come from the AspectMessages bundle under these two keys; the
        // dialog is modal and blocks until the user closes it.
        MessageDialog.openError( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), AspectMessages.getString( "Paste_DIALOG_TITLE" ),
            AspectMessages.getString( "InvalidPaste_ERROR_MESSAGE" ) );

    }

}
