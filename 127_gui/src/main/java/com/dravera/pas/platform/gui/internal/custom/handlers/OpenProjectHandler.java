/*
 * Opens the first project selected in the project explorer if the authentication service enables
 * the SHOW_PROJECT_CONTENT feature for it. When the project's open-with history lacks the current
 * build version, the project is opened by activating it through the project manager. The project
 * that was active before is then reactivated, or, if none was, the active state is cleared again.
 * Otherwise the project is simply opened and plugins are notified. Afterwards the explorer
 * selection, problems view, menus and toolbar are refreshed, with a busy indicator shown around
 * the work.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;

public class OpenProjectHandler extends AbstractHandler {
  private static Logger logger = null;

  /**
   * returns the logger for this class.
   * 
   * @return org.apache.log4j.Logger
   */

  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(OpenProjectHandler.class);
    }
    return logger;
  }

  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    getLogger().log(UserActions.USER_ACTION, "Opening project");
    // The cast expects the common viewer to hand back a StructuredSelection; a null or empty
    // selection only logs a warning.
    StructuredSelection structSelection = (StructuredSelection) ProjectViewManager
        .getCommonViewer().getSelection();
    if (structSelection != null && structSelection.size() != 0) {
      BusyIndicator.showBusy();
      PasProject pasProject;
      // Only the first selected element counts, and only if it is an instance of the
      // ProjectProperties model class; any other element leads to nothing but the busy indicator
      // toggling.
      if (PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(
          structSelection.getFirstElement())) {
        pasProject = (PasProject) structSelection.getFirstElement();

        IAuthenticationService authenticationService = PASServicePlugin
            .getPASService(IAuthenticationService.class);
        {
          // The third argument is passed as true; when the expression evaluates to false nothing
          // else happens.
          boolean isEnable = authenticationService.evaluateFeatureExpression(
              pasProject, "SHOW_PROJECT_CONTENT", true);
          if (isEnable) {
            boolean activateToCompleteMigration;
            String owh = pasProject.getProperty(IPasProject.Prop.OPEN_WITH_HISTORY);
            String currentBuildVersion = BuildVersionUtil.getPasBuildVersion();
            // Example: if the history string already contains the current build version, no
            // activation happens and the plain open path below is taken.
            activateToCompleteMigration = !owh.contains(currentBuildVersion);
            // Read before activating, because activating the selected project changes which
            // project the manager reports as active.
            IPasProject projectToActivateAfterOpen = PlatformLogicPlugin
                .getProjectManager().getActivePasProject();
            if (activateToCompleteMigration) {
              try {
                PlatformLogicPlugin.getProjectManager().activateProject(pasProject);
              } catch (PASException e1) {
                ExceptionLogger.logException(e1);
                getLogger().error(
                    "Cannot activate project " + pasProject.getName(), e1);
                // If activation fails the project is still opened directly, so the command does
                // not leave it closed.
                pasProject.open();
              }
              if (projectToActivateAfterOpen != null) {
                try {
                  PlatformLogicPlugin.getProjectManager().activateProject(
                      projectToActivateAfterOpen);
                } catch (PASException e) {
                  ExceptionLogger.logException(e);
                  getLogger().error(
                      "Cannot activate project " + pasProject.getName(), e);
                }
              } else if (PlatformLogicPlugin.getProjectManager()
                  .getActivePasProject() != null) {
                // No project was active beforehand, so the activation done above is undone: the
                // manager's active project is cleared, the project's own flag reset and the title
                // and status bars updated.
                PlatformLogicPlugin.getProjectManager().setProjectActive(null);
                pasProject.setActive(false);
                PlatformLogicPlugin.getProjectManager()
                    .updateTitleBarPlusUserStatusBar(pasProject);
              }
            } else {
              pasProject.open();
              PlatformLogicPlugin.getProjectManager().notifyPluginsOfProjectOpen(
                  pasProject);
            }
           StructuredSelection  sel = new StructuredSelection(pasProject);
           ProjectViewManager.getCommonViewer().setSelection(sel);
          StructuredSelection mtSel  = new StructuredSelection();
          StructuredSelection iSel  = null;

          if (pasProject != null) {
            iSel = new StructuredSelection(pasProject);
          } else {
            iSel = new StructuredSelection(sel);
          }
  
      // selection cycle to refresh menu selections
      ProjectViewManager.getCommonViewer().setSelection(mtSel, true);
      ProjectViewManager.getCommonViewer().setSelection(iSel, true);
      ProjectViewManager.getCommonViewer().getTree().setFocus();
      PlatformProblemView.getReferenceToProblemsView().refreshViewer();
      MenuItemUtil.refreshWorkBenchMenusAndToolBar();
		   ProjectViewManager.getCommonViewer().refresh();
          }
        }
      }
      // Runs for every non-empty selection, matching the showBusy call above.
      BusyIndicator.showFree();
    } else {
      getLogger().warn("no object selected");
    }
    return null;
  }
}
