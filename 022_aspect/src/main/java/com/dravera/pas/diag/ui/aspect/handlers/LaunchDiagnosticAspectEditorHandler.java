/*
 * Opens the diagnostic aspect editor for the current project, or activates one that is already
 * open. execute needs an open Eclipse project with a model and a diagnostics aspect found through
 * DiagPersistenceUtils. It then scans the active page's editor references for a
 * DiagnosticEditorInput and opens a new editor only when it finds none. Every exception is logged
 * and swallowed, so execute always returns null. The listener methods and dispose do nothing.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticEditorInput;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Exposes a command for launching the diagnostic aspect editor.
 */
public class LaunchDiagnosticAspectEditorHandler implements IHandler {
  /**
   * Null until the first call to getLogger creates it.
   */
  private static Logger logger = null;

  /**
   * Get the log4j logger.
   *
   * @return the logger
   */
  public static Logger getLogger() {
    // The logger is created on the first call and reused on every call after that.
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(LaunchDiagnosticAspectEditorHandler.class);
    }
    return logger;
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.core.commands.IHandler#addHandlerListener(org.eclipse.core.commands.IHandlerListener)
   */
  @Override
  public void addHandlerListener(final IHandlerListener handlerListener) {
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.core.commands.IHandler#dispose()
   */
  @Override
  public void dispose() {
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
   */
  @Override
  public Object execute(final ExecutionEvent event) throws ExecutionException {
    // Logged as a user action before any check, so attempts that open nothing are recorded too.
    getLogger().log(UserActions.USER_ACTION, "Opening the Diagnostic Editor");
    try {
      IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
      // A closed Eclipse project ends the command without opening anything.
      if (!pManager.getCurrentPasProject().isEclipseProjectOpen()) {
        return null;
      }
      Project p = pManager.getCurrentPasProject().getModel();
      if (p == null) {
        return null;
      }
      IWorkbench workbench = PlatformUI.getWorkbench();
      IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
      // The cast assumes the implementation class. Any other implementation throws
      // ClassCastException, which the catch below logs.
      DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(p);
      // The aspect only serves as an existence check here. The new editor input is created without
      // it.
      if (diagAspect != null) {
        IEditorReference[] editorRefs = page.getEditorReferences();
        boolean diagAspectOpen = false;
        IEditorReference currEditorRef = null;
        for (IEditorReference editorRef : editorRefs) {
          currEditorRef = editorRef;
          // The exact class is compared, so instances of subclasses of DiagnosticEditorInput do
          // not count as open.
          if (currEditorRef.getEditorInput().getClass() == DiagnosticEditorInput.class) {
            diagAspectOpen = true;
            break;
          }
        }
        if (!diagAspectOpen) {
          // This id must match the id the editor is registered under, or openEditor fails and the
          // failure is logged below.
          page.openEditor(new DiagnosticEditorInput(), "com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor");
        } else {
          // getEditor(true) restores an editor that has not been created yet, so activate receives
          // a live part.
          page.activate(currEditorRef.getEditor(true));
        }
      }
    } catch (Exception ex) {
      // The exception is both logged and printed, and then execution falls through to return null.
      ExceptionLogger.logException(ex);
      ex.printStackTrace();
    }
    return null;
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.core.commands.IHandler#isEnabled()
   */
  @Override
  public boolean isEnabled() {
    final IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
    final IPasProject p = pManager.getCurrentPasProject();
    // Only the presence of a project is checked here. Whether its Eclipse project is open is
    // checked in execute.
    if (p == null) {
      return false;
    }
    return true;
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.core.commands.IHandler#isHandled()
   */
  @Override
  public boolean isHandled() {
    return true;
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.core.commands.IHandler#removeHandlerListener(org.eclipse.core.commands.IHandlerListener)
   */
  @Override
  public void removeHandlerListener(final IHandlerListener handlerListener) {
  }
}
