/*
 * Tidies up debug views when an object's editor closes. A watch list root in the active project
 * hides the watch list view, and a program disables the open-POU button of every powerflow
 * instance showing that program. The other two callbacks do nothing, always reporting no
 * modification and no tree link.
 */
package com.dravera.pas.iec1131.debug.gui.common;

import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowVWManager;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.util.Map;
import java.util.Set;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Provides a callback for when editors close
 * 
 * 
 */ 
public class EditorLinkProvider implements IEditorLinkProvider
{

    public void closeEditor(PBaseObject baseObject)
    {
        // Lists of a project that is not active are skipped, leaving the view as it is.
        if (baseObject instanceof WatchListRoot 
                && ProjectManagmentProviderGetter.getSingletonProvider().isActive(baseObject.getProject()))
        {
            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            // Each step is null-guarded, so with no active window, no active page or no open view
            // under that id, nothing is hidden.
            IWorkbenchPage page = window != null ? window.getActivePage() : null;
            WatchListView part = page != null ? (WatchListView) page
            .findView("com.dravera.pas.iec1131.debug.gui.views.watchlistview") : null;
            if(part != null)
            {
                part.getViewSite().getPage().hideView(part);
            }
        }
        if(baseObject instanceof Program)
        {
            Program prog = (Program)baseObject;
            Map<APowerflowVWInstance,PowerflowVWManager> instancesToMgr = PowerflowVWController.getInstance().getPowerflowInstancesMap(); 
            Set<APowerflowVWInstance> instances = instancesToMgr.keySet();
            
            for(APowerflowVWInstance inst : instances)
            {
                // Instances are matched to the program by id rather than by object identity, and
                // every match is disabled, so several powerflow views of one program all lose the
                // button.
                if(inst.getPou().getId().equals(prog.getId()))
                {
                    inst.getView().getOpenPOUButton().disable();
                }
            }
        }
    }

    public boolean isOpenInEditorModified(PBaseObject baseObject)
    {
        return false;
    }

    public PBaseObject linkToTree(IEditorInput editorInput)
    {
        return null;
    }
}
