/*
 * Command handler that logs the user action and then runs a NewProjectAction bound to the active
 * workbench window, which does the actual project creation.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.actions.NewProjectAction;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewProjectHandler extends AbstractHandler {
  /**
   * Created lazily by getLogger and null until the first call.
   */
  private static Logger logger = null;

  /**
   * returns the logger for this class.
   * 
   * @return org.apache.log4j.Logger
   */

  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(NewProjectHandler.class);
    }
    return logger;
  }

  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    getLogger().log(UserActions.USER_ACTION, "Creating a new project");
    // A new action is built on every execution, using the window active at that moment.
    NewProjectAction newProjectAction = new NewProjectAction(
        PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow());
    newProjectAction.run();

    // Returning null means the command produces no result value.
    return null;
  }

}
