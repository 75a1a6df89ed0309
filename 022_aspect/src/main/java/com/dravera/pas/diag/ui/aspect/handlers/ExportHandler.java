package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Diagnostic Data export handler, generate a csv file of the current project
 *  diagnostics data to the selected path.
 * 
 */
public class ExportHandler extends AbstractHandler {

  /**
   * Preference key shared with ImportHandler. It holds the directory of the last successful export
   * or import.
   */
  public static final String DIAG_EXPORT_DIR = "diagnostics_export_directory"; //$NON-NLS-1$

  private static final String CSV_FILE = "diagnostics_export.csv"; //$NON-NLS-1$

  @Override
  public Object execute(final ExecutionEvent event) throws ExecutionException {
    final IPasProject project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
    // Nothing happens for an inactive project.
    if (!project.isActive()) {
      return null;
    }
    final FileDialog fileDialog = new FileDialog(HandlerUtil.getActiveShell(event), SWT.SAVE);
    String folder = getLastUsedExportFolder(project);
    // Files.isWritable is also false for a folder that no longer exists. In either case the user
    // sees an error, and the stored folder is reset to the project directory.
    if (!Files.isWritable((new File(folder)).toPath())) {
      final String message = NLS.bind(AspectMessages.Export_Cant_Write_DIR, folder, project.getProjectDirectory());
      MessageDialog.openError(Display.getDefault().getActiveShell(), AspectMessages.Dialog_Title, message);
      // Change the folder to the user project directory.
      PlatformUI.getPreferenceStore().setValue(DIAG_EXPORT_DIR, project.getProjectDirectory());
      folder = project.getProjectDirectory();
    }
    fileDialog.setFilterPath(folder);
    // The dialog asks for confirmation before replacing an existing file.
    fileDialog.setOverwrite(true);
    fileDialog.setFileName(CSV_FILE);
    fileDialog.setFilterExtensions(new String[] {"*.csv"}); //$NON-NLS-1$
    // Null when the user cancels the dialog.
    final String filename = fileDialog.open();
    if (filename != null) {
      // Create a Progress monitor to keep UI free while export process is running
      final ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(HandlerUtil.getActiveShell(event));
      try {
        // Runs on a worker thread (fork true) with no cancel button (cancelable false). UI calls
        // inside must therefore go through Display.asyncExec, as the error message below does.
        progressDialog.run(true, false, new IRunnableWithProgress() {
          @Override
          public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
            monitor.beginTask("Exporting diagnostics", 100);
            try {
              final IDiagnosticDataService service =
                  (IDiagnosticDataService) PASServicePlugin.getPASService(IDiagnosticDataService.class.getName());
              // The preference is updated only when the export did not throw.
              service.exportAllDiagnostics(project, filename);
              // Remember the directory in the preferences for the next use.
              PlatformUI.getPreferenceStore().setValue(DIAG_EXPORT_DIR, new File(filename).getParent());
            } catch (final IOException e) {
              // Show the message of the problem on the UI thread.
              Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                  MessageDialog.openError(Display.getDefault().getActiveShell(), AspectMessages.Dialog_Title, e.getMessage());
                }
              });
            }
            monitor.done();
          }
        });
      } catch (InvocationTargetException | InterruptedException e) {
        // Failures that escape the runnable are only logged, and the user sees no message.
        ExceptionLogger.logException(e);
      }
    }
    return null;
  }

  /**
   * @param prj the project whose directory is used when no folder was stored
   * @return the last used export folder
   */
  public static String getLastUsedExportFolder(final IPasProject prj) {
    // Use the last persistence data folder as default
    String dir = PlatformUI.getPreferenceStore().getString(DIAG_EXPORT_DIR);
    // If no folder is stored, use the project directory
    dir = dir.isEmpty() ? prj.getProjectDirectory() : dir;
    return dir;
  }

  public void setEnabled(final Object o) {
    final IPasProject prj = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
    // The handler is enabled exactly when the current project is active.
    setBaseEnabled(prj.isActive());
  }

}
