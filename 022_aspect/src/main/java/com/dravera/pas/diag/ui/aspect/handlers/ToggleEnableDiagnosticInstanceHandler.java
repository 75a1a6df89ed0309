/*
 * Toggles the enabled state of the diagnostic instances selected in the tree, all of which belong
 * to the parent item of the first selected instance. It reads the selected wrappers from the
 * evaluation context. From the active diagnostic editor's tree it takes the number of rows under
 * the first selected row's parent. The work is then posted to the UI thread. If fewer instances
 * are selected than that row count, each deployable instance is toggled on its own. If all of them
 * are selected, the whole item is toggled instead, and the viewer is refreshed afterwards.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.logic.InstanceEnabledUtil;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This Class enables/disables the selected Diagnostic Instance(s) of a Diagnostic Item
 */
public class ToggleEnableDiagnosticInstanceHandler extends AbstractHandler {
    
    /**
     * Logger for logging this class
     */
    private static Logger logger = null;

    /**
     * Sets proper Logger
     * @return Logger for the current Class
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ToggleEnableDiagnosticInstanceHandler.class);
        }
        return logger;
    }
    
    /**
     * {@inheritDoc}
     */
       @Override
       public Object execute(ExecutionEvent evt) throws ExecutionException {
           getLogger().log(UserActions.USER_ACTION, "Toggling enablement of Diagnostic Instances");

           // The application context of a handler execution is expected to be an
           // IEvaluationContext.
           IEvaluationContext eContext = (IEvaluationContext) evt.getApplicationContext();
           
           final List<DiagnosticTreeInstanceWrapper> selectedInstances = (List<DiagnosticTreeInstanceWrapper>) eContext.getDefaultVariable();
           // Requires at least one selected instance. The first one supplies the parent diagnostic
           // item used for the whole batch, so every selected instance is taken to belong to that
           // item.
           DiagnosticTreeInstanceWrapper firstSelectedDiagInstance = selectedInstances.get(0);

           // The active editor is looked up in the parent context, because the default variable
           // here holds only the selection.
           Object editor = eContext.getParent().getVariable("activeEditor");
    
           int instanceCount = 0;
           DiagnosticTreeViewer treeViewer = null;
    
           if(editor instanceof DiagnosticAspectEditor) {
               BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage)((DiagnosticAspectEditor) editor).getActivePageInstance();
               DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
               treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
               TreeItem[] selectedTreeInstances = treeViewer.getTree().getSelection();
               if(selectedTreeInstances.length > 0) {
                   // Counts all sibling rows under the first selected row's parent, which gives
                   // the number of instances shown for the item. If the editor is not a diagnostic
                   // editor, this stays 0.
                   instanceCount = selectedTreeInstances[0].getParentItem().getItemCount();
               }
           }

           final DiagnosticItem diagItem = firstSelectedDiagInstance.getParentDiagnosticItem();
           // Final copies let the anonymous Runnable below capture these values.
           final int calculatedInstanceCount = instanceCount;
           
           final DiagnosticTreeViewer _viewer = treeViewer;
           
           // The toggling runs later on the UI thread, so execute returns before any state has
           // changed.
           Display.getDefault().asyncExec(new Runnable() {
            
            @Override
            public void run() {
                
                InstanceEnabledUtil util = new InstanceEnabledUtil();
                
                // Example: if the item shows 4 instances and 2 are selected, 2 != 4 and each
                // instance is toggled. If all 4 are selected, the else branch toggles the item
                // itself.
                if(selectedInstances.size() != calculatedInstanceCount){

                    // Diagnostic Item had no dissidents before toggling
                    boolean noDissidents = diagItem.getDissidentInstances().isEmpty();

                    for(DiagnosticTreeInstanceWrapper currInstance : selectedInstances) {

                        // is this instance configurable?
                        if(!util.isInstanceDeployable(currInstance, diagItem.getProject())) {
                            // show a message to the user
                            MessageDialog.openInformation(Display.getDefault().getActiveShell(),
                                    AspectMessages.Dialog_Title, AspectMessages.Diagnostic_Instance_FBParent);
                            // A non-deployable instance is skipped after its message, so one
                            // dialog opens for each such instance.
                            continue;
                        }
                        
                        // The row count is passed along so the util can relate this instance to
                        // the item's total number of instances.
                        util.toggleDiagnosticInstanceEnabledState(currInstance, calculatedInstanceCount);

                        //It's a specific diagnostic instance refresh the instance.
                        if(_viewer != null) {
                            _viewer.refresh(currInstance);
                        }
                    }
                    
                    // the item already had dissidents and still has some: the instance refreshes are enough
                    if(!noDissidents && diagItem.getDissidentInstances().size() != 0) { 
                        // The item-row refresh is skipped only when dissidents existed both before
                        // and after. If dissidents appeared or all vanished, the item's own
                        // display changes and falls through to the refresh below.
                        return;
                    }
                }
                else {
                    // all instances of the item are selected, so the whole item is toggled
                    util.toggleDiagnosticEnabledState(diagItem);
                }
                
                //Refresh the whole diagnostic item.
                if(_viewer != null) {
                    // Without an editor tree viewer, nothing is refreshed here.
                    _viewer.refresh(diagItem);
                }
            }
        });
                      
        return null;
    }

}
