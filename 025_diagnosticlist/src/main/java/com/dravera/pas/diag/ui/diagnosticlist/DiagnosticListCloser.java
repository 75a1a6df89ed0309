/*
 * Closes the diagnostic list view when a project closes and does nothing on the other project
 * lifecycle hooks. The close path checks the workbench, then its active window, then the window's
 * active page, and then looks for the view. If any of these is missing, the method does nothing.
 * The method never reads its project argument, so callers may pass null. Any exception is logged
 * and printed rather than thrown, so a failure here never stops the rest of the project close.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class DiagnosticListCloser extends ProjectNotifier {
    /**
     * The id that findView matches against the views open on the active page.
     */
    private static String DIAG_LIST_ID = "com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView";

    @Override
    public void activateProjectInitialisation(IPasProject pasProject) {
    }

    @Override
    public void closeProjectFinalisation(IPasProject pasProject) {
        try {
            // Close the Diagnostic List View
            if (PlatformUI.isWorkbenchRunning()) {
                // Only the active window and its active page are searched, so a copy of the view
                // on another window or page stays open.
                IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                if (workbenchWindow != null) {
                    IWorkbenchPage page = workbenchWindow.getActivePage();
                    if (page != null) {
                        IViewPart diagList = page.findView(DIAG_LIST_ID);
                        if (diagList != null) {
                            // Hiding removes the view from the page first, and then the part
                            // itself is disposed.
                            page.hideView(diagList);
                            diagList.dispose();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // The exception is swallowed after logging, so the caller sees a normal return even if
            // closing failed.
            ExceptionLogger.logException(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void inactiveProjectFinalisation(IPasProject pasProject) {
    }

    @Override
    public void loadPasProjectInitialisation(IPasProject pasProject) {
    }

    @Override
    public void newProjectInitialisation(IPasProject pasProject) {
    }

    @Override
    public void openProjectInitialisation(IPasProject pasProject) {
    }

    @Override
    public void prePasProjectDelete(IPasProject pasProject) {
    }

    @Override
    public void postPasProjectActivate(IPasProject pasProject) {
    }
}
