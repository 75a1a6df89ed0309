/*
 * Toggles the enabled state of every selected diagnostic item. Each toggled item's row is
 * refreshed in the active editor's tree when one is available. When it is not, the whole
 * diagnostic editor is refreshed once after all items are toggled.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.logic.InstanceEnabledUtil;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;

/**
 * This Class enables/disables the selected Diagnostic Type
 */
public class ToggleEnableDiagnosticTypeHandler extends AbstractHandler {
    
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
            logger = PlatformCorePlugin.getLogger(ToggleEnableDiagnosticTypeHandler.class);
        }
        return logger;
    }

    /**
     * {@inheritDoc}
     */
       @Override
       public Object execute(ExecutionEvent evt) throws ExecutionException {
           getLogger().log(UserActions.USER_ACTION, "Toggling enablement of Diagnostic Type");
           IEvaluationContext eContext = (IEvaluationContext) evt.getApplicationContext();
           
           // The default variable holds the selection as a list of items. If the list is empty,
           // nothing is toggled, but the editor-wide refresh below still runs when there is no
           // viewer.
           List<DiagnosticItem> selectedDiagTypes = (List<DiagnosticItem>) eContext.getDefaultVariable();

           DiagnosticTreeViewer treeViewer = null;
           Object editor = eContext.getParent().getVariable("activeEditor");

           // The active page is cast to the basic information page, so this path assumes that page
           // is showing whenever a diagnostic editor is active.
           if(editor instanceof DiagnosticAspectEditor) {
               BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage)((DiagnosticAspectEditor) editor).getActivePageInstance();
               DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
               treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
           }

           for(final DiagnosticItem currDiag : selectedDiagTypes) {
               // A fresh util is created for each item, and each item is toggled independently of
               // the others.
               InstanceEnabledUtil util = new InstanceEnabledUtil();

               util.toggleDiagnosticEnabledState(currDiag);
               
               if(treeViewer != null){
                   treeViewer.refresh(currDiag);
               }
           }
           
           // This is a fallback for when no diagnostic editor was active, so per-item refreshes
           // were not possible.
           if(treeViewer == null){
               GUIUtils.refreshDiagEditor(); // Refresh the Diagnostic editor
           }
           return null;
    }

}
