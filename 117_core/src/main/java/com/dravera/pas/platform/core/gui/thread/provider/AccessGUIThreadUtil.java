package com.dravera.pas.platform.core.gui.thread.provider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.GuiThreadProviderUtil;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Utility class to access the GUI thread.
 * The utility is based on {@link GuiThreadProviderUtil}. Additionally there
 * are some utility methods in this class to do a save and synchronized shutdown 
 * of PAS.
 * 
 */
public class AccessGUIThreadUtil {

  /** Shows if PAS is shutting down after an error */
  private static boolean PAS_SHUTDOWN_IN_ERROR = false;

  private static Logger logger;

  private static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(AccessGUIThreadUtil.class);
    }
    return logger;
  }

  /**
   * Is PAS currently shutting down because of an error?
   */
  public static boolean isPASShuttingDownInError() {
    return PAS_SHUTDOWN_IN_ERROR;
  }

  /**
   * Shows the error message and then calls System.exit if the GUI thread
   * is accessible; otherwise only logs and saves the workspace.
   */
  public synchronized static void informUserOfErrorAndShutDown(
      String title, String errorMessage) {
    informUserOfErrorAndShutDown(title, errorMessage, true);
  }

  /**
   * Shows the error message and then calls System.exit if the GUI thread
   * is accessible; otherwise only logs and optionally saves the workspace.
   */
  public synchronized static void informUserOfErrorAndShutDown(
      String title, String errorMessage, boolean saveWorkspace) {
    PAS_SHUTDOWN_IN_ERROR = true;
    getLogger().error(title);
    getLogger().error(errorMessage);

    // We try to get the Display and notify the user using the
    // display.
    Display display = GuiThreadProviderUtil.getDisplay();
    if (PlatformUI.isWorkbenchRunning() && display != null) {
      // errors are displayed synchronously

      Runnable runnable =
          displayErrorAndShutdown(title, errorMessage, display, saveWorkspace);

      display.syncExec(runnable);
    } else {
      // or we log that the shutdown was not synchronized
      getLogger().error(
          "Cannot access GUI Thread. Display is null or the workbench is not running.");
      saveWorkspace();
    }
  }

  /**
   * Executes a runnable synchronously on the GUI thread.
   */
  public static void syncExecuteGuiRelatedRunnable(Runnable runnable) {
    Display display = GuiThreadProviderUtil.getDisplay();
    display.syncExec(runnable);
  }

  /**
   * Executes a runnable asynchronously on the GUI thread.
   */
  public static void asyncExecuteGuiRelatedRunnable(Runnable runnable) {
    Display display = GuiThreadProviderUtil.getDisplay();
    display.asyncExec(runnable);
  }

  private static Runnable displayErrorAndShutdown(String title,
      String errorMessage, Display display, boolean saveWorkspace) {
    Runnable DisplayErrorShutDownRunnable = new Runnable() {

      public void run() {
        try {
          MessageDialog.openError(display.getActiveShell(), title,
              errorMessage);
          if (saveWorkspace) {
            saveWorkspace();
          }
        } finally {
          getLogger().error("System.exit(1)");
          // now we trigger the shutdown
          System.exit(1);
        }
      }
    };
    return DisplayErrorShutDownRunnable;
  }

  /**
   * Saves the current workspace and shows an modal progress monitor, 
   * in case the save operation takes some time.
   */
  private static void saveWorkspace() {
    IRunnableWithProgress runnable = new IRunnableWithProgress() {

      @Override
      public void run(IProgressMonitor monitor) {
        try {
          IWorkspace ws = ResourcesPlugin.getWorkspace();
          ws.save(true, monitor);
        } catch (CoreException e) {
          ExceptionLogger.logException((Exception) e);
          getLogger().error("cannot save workspace", e);
        }
      }

    };
    try {
      if (Display.getCurrent() == null) {
        // not on the display's thread (the PAS API's), where no dialog can open: saved without one
        runnable.run(new NullProgressMonitor());
      } else {
        new ProgressMonitorDialog(null).run(false, false, runnable);
      }
    } catch (InterruptedException e) {
      ExceptionLogger.logException(e);
      getLogger().error("cannot save workspace", e);
    } catch (InvocationTargetException e) {
      // can only occur when the passed runnable throws an exception
      ExceptionLogger.rethrow(e);
    }
  }

}
