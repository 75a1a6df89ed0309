/*
 * Imports diagnostic data from a CSV file into the current project. execute works in a fixed
 * order: it checks that the project is active and takes its start folder from the export-folder
 * preference shared with ExportHandler, resetting that preference to the project directory when
 * the folder is unreadable. It then asks for a file and a Yes/No confirmation, runs the import in
 * a progress dialog, and opens a dialog that shows the import log file. A successful import stores
 * the file's parent folder in the shared preference, so export and import both start from the last
 * folder either one used.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.dialogs.DiagnosticImportDialog;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Diagnostic data import handler Import Diagnostic data from a File Chooser Dialog.
 *
 */
public class ImportHandler extends AbstractHandler {

  @Override
  public boolean isEnabled() {
    final IPasProject project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
    final IAuthenticationService authenticationService =
        PASServicePlugin.getPASService(IAuthenticationService.class);
    // Both an active project and a true "EDIT_FS_ST_PROJECT" feature expression are required.
    // Otherwise the command is disabled.
    if (project.isActive() && authenticationService.evaluateFeatureExpression(project, "EDIT_FS_ST_PROJECT", false)) {
      return true;
    }
    return false;
  }

  @Override
  public Object execute(final ExecutionEvent event) throws ExecutionException {
    final IPasProject project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
    // An inactive project ends the command before any dialog is shown.
    if (!project.isActive()) {
      return null;
    }
    String folder = ExportHandler.getLastUsedExportFolder(project);
    // Unlike export, this checks that the folder is readable, not writable.
    if (!Files.isReadable((new File(folder)).toPath())) {
      // Inform the user about permission problem
      final String message = NLS.bind(AspectMessages.Import_Cant_Write_DIR, folder, project.getProjectDirectory());
      MessageDialog.openError(Display.getDefault().getActiveShell(), AspectMessages.Dialog_Title, message);
      // Change the folder to the user project directory.
      PlatformUI.getPreferenceStore().setValue(ExportHandler.DIAG_EXPORT_DIR, project.getProjectDirectory());
      // The preference is reset as well, so the next export or import also starts in the project
      // directory.
      folder = project.getProjectDirectory();
    }
    final FileDialog fileDialog = new FileDialog(HandlerUtil.getActiveShell(event));
    fileDialog.setFilterPath(folder);
    fileDialog.setFilterExtensions(new String[] {"*.csv"}); //$NON-NLS-1$
    // Null means the user cancelled the file dialog, and nothing further happens.
    final String filename = fileDialog.open();
    if (filename != null) {
      // Yes is button index 0 and is also the default button.
      final MessageDialog mdwt = new MessageDialog(Display.getCurrent().getActiveShell(), AspectMessages.Import_Diagnostic,
          null, AspectMessages.Import_Diagnostic_Warning, MessageDialog.WARNING,
          new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 0);
      mdwt.open();
      // Any return code other than 0 (the Yes button) aborts the import.
      if (mdwt.getReturnCode() != 0) {
        // This exit returns Boolean false, while every other exit returns null.
        return false;
      }
      final ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(HandlerUtil.getActiveShell(event));
      try {
        // fork true runs the import on a separate thread while the modal dialog keeps the UI
        // responsive. cancelable false hides the cancel button. run blocks until the runnable
        // finishes.
        progressDialog.run(true, false, new IRunnableWithProgress() {
          @Override
          public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
            monitor.beginTask("Importing diagnostics", 100);
            try {
              final IDiagnosticDataService service =
                  (IDiagnosticDataService) PASServicePlugin.getPASService(IDiagnosticDataService.class.getName());
              // filename and project are captured from execute. The preference below is updated
              // only when this call does not throw.
              service.importDiagnostics(project, filename);
              // Remember the directory in the preferences for the next use.
              PlatformUI.getPreferenceStore().setValue(ExportHandler.DIAG_EXPORT_DIR, new File(filename).getParent());
            } catch (final Exception e) {
              // The failure is reported on the UI thread and logged but not rethrown. The runnable
              // therefore completes normally, and the import log dialog still opens.
              Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                  // openError has to run on the UI thread, so the dialog is posted with asyncExec
                  // instead of being opened from the worker thread.
                  MessageDialog.openError(Display.getDefault().getActiveShell(), AspectMessages.Dialog_Title, e.getMessage());
                }
              });
              ExceptionLogger.logException(e);
            }
            // done is reached on both the success path and the failure path, because the catch
            // does not rethrow.
            monitor.done();
          }
        });
        // show import messages which are accumulated
        new DiagnosticImportDialog(Display.getCurrent().getActiveShell(), System.getProperty("log4j.logpath")
            + "PAS4000_Diagnostic_Import.log").open();
      } catch (InvocationTargetException | InterruptedException e) {
        // This path skips the import log dialog, because the exception jumps past the call that
        // opens it.
        final String message = NLS.bind(AspectMessages.Import_Diagnostic_ERROR, filename);
        MessageDialog.openError(Display.getCurrent().getActiveShell(), AspectMessages.Dialog_Title, message);
        ExceptionLogger.logException(e);
      }
    }
    // null is returned after a successful import, a failed import, or a cancelled file dialog.
    return null;
  }
}
