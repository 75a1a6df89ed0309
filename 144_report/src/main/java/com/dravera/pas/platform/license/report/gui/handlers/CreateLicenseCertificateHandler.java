/*
 * Builds the PDF license certificate for the active project through the report engine, or reopens
 * the certificate if it is already on disk. The output folder is the project's parent folder, then
 * the model name, then LicenseCertificates, and it reaches LicenseReportManager as properties that
 * yield a LicenseReportTask. A new certificate is made by UIReportTask, which starts background
 * generation and polls until it ends. The certificate is then opened, or the folder is probed with
 * a test file to explain the failure. Dialogs use the shell given to the constructor, and progress
 * goes to the monitor given there.
 */
package com.dravera.pas.platform.license.report.gui.handlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.report.customize.dialog.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.license.report.internal.resources.Messages;
import com.dravera.pas.platform.license.report.logic.LicenseReportManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.IProperties;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class CreateLicenseCertificateHandler extends AbstractHandler implements IProperties {
	public static String ID = "com.dravera.pas.platform.gui.viewLicenseCertificate"; //$NON-NLS-1$

	/**
	 * Has separators on both sides, so it can follow the model name directly, and the test file
	 * name in reportCreationFailure can follow it with no separator of its own.
	 */
	public static final String LICENSE_CERTIFICATES_FOLDER = File.separator + "LicenseCertificates" + File.separator; //$NON-NLS-1$
	private final Shell shell;
	private final IProgressMonitor progressMonitor;

	@Override
	public boolean isEnabled() {
		return true;
	}

	/**
	 * The constructor.
	 */
	public CreateLicenseCertificateHandler() {
		// Needs an active workbench window when the handler is built, otherwise this chain has no
		// shell to return.
		this.shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		this.progressMonitor = new NoCancelButtonProgressMonitor(shell).getProgressMonitor();
	}

	/**
	 * Lets callers supply their own parent shell and monitor instead of the workbench defaults.
	 */
	public CreateLicenseCertificateHandler(Shell shell, IProgressMonitor progressMonitor) {
		this.shell = shell;
		this.progressMonitor = progressMonitor;
	}

	/**
	 * Creates the license certificate of the active project, or opens it if it
	 * already exists.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// 1. If BIRT Engine is not properly initialised show error dialog and return
		if (!LicenseReportManager.getLicenseManger().isInitialised()) {
			displayReportEngineFailureDialog();
			// execute returns null on every path.
			return null;
		}

		// 2. Get Project and parent folder information
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IPath iPath = pasProject.getProjectParentFolderLocation();
		String reportOutputLocation = iPath.toOSString();
		// Example: parent folder C:\work and model Demo give C:\work\Demo\LicenseCertificates\ on
		// Windows.
		reportOutputLocation = reportOutputLocation + File.separator + pasProject.getModel().getName()
				+ LICENSE_CERTIFICATES_FOLDER;

		// 3. Set required properties for creating report
		Properties properties = new Properties();
		properties.setProperty("REPORT_OUTPUT_LOCATION", reportOutputLocation); //$NON-NLS-1$
		properties.setProperty("REPORT_TYPE", REPORT_TYPE_VALUES.PDF.name()); //$NON-NLS-1$
		properties.setProperty("OPEN_REPORT", "YES"); //$NON-NLS-1$ //$NON-NLS-2$

		// The task's output file name is the absolute form of the path set in the engine's render
		// options.
		LicenseReportTask reportTask = LicenseReportManager.getLicenseManger().createReportTask(properties);
		// An existing certificate is never regenerated. openReport launches it through cmd.exe on
		// a separate thread.
		if (new File(reportTask.getOutputFileName()).exists()) {
			reportTask.openReport();
			MessageDialog.openInformation(shell, Messages.PAS_Licensing_Dialog_TITLE,
					Messages.Certificate_Already_Exists);
		} else {
			UIReportTask uiTask = new UIReportTask(reportTask);

			try {
				// Runs on the calling thread and blocks until the background generation flag is
				// set. Any exception, including the RuntimeException thrown on interrupt, is
				// logged and shown, and the flow then goes on to check the result.
				uiTask.run(progressMonitor);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				MessageDialog.openError(shell, Messages.PAS_Licensing_Dialog_TITLE, e.getLocalizedMessage());
			}
			// 4. Open the generated report or show why it could not be created
			if (reportTask.isReportGenerated()) {
				// isReportGenerated is true only if the output file existed after the engine task
				// ran.
				progressMonitor.setTaskName("Opening License Certificate");
				reportTask.openGeneratedReport();
				// Removes the recorded opener process from the shared list and destroys it, but
				// only if the opening thread has already stored it.
				reportTask.destroyProcess();
			} else {
				String message = "";
				// A null result means the test file could be written, so the message falls back to
				// the dialog title.
				String createFailureReason = reportCreationFailure(reportOutputLocation);
				if (createFailureReason != null) {
					message = createFailureReason;
				} else {
					message = Messages.PAS_Licensing_Dialog_TITLE;
				}
				// Display.getCurrent() is non-null only on a UI thread, so these dialog helpers
				// must be called from one.
				displayReportFailureDialog(message, shell);
			}
		}
		return null;
	}

	/**
	 * Tries to create a test file in the output location and returns the reason
	 * of the failure, or null if no failure occurred.
	 * 
	 * @param reportOpLocation - the report output location
	 */
	private String reportCreationFailure(String reportOpLocation) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$

		// The 14-digit timestamp, running from year to second, keeps successive probes from
		// colliding with earlier test files.
		String testFileStr = reportOpLocation + "reportTest_" + dateFormat.format(new Date()) + ".txt"; //$NON-NLS-1$//$NON-NLS-2$
		File testFile = new File(testFileStr);
		String createFailureReason = null;
		try {
			// createNewFile returns false without throwing if the file exists, so delete runs only
			// for a file this probe created. A reason is set only when an IOException occurs, for
			// example when the folder is missing or not writable.
			if (testFile.createNewFile()) {
				testFile.delete();
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			createFailureReason = e.getLocalizedMessage();
		}
		return createFailureReason;
	}

	/**
	 * Launches a dialog when report generation is failed
	 */
	private void displayReportFailureDialog(final String message, final Shell parentShell) {

		Display.getCurrent().syncExec(new Runnable() {
			@Override
			public void run() {
				MessageDialog.openError(parentShell, Messages.PAS_Licensing_Dialog_TITLE, message);
			}
		});
	}

	/**
	 * Launches a dialog when report generation is complete.
	 */
	private void displayReportGenerationCompleteDialog(final Shell parentShell) {
		Display.getCurrent().syncExec(new Runnable() {
			@Override
			public void run() {
				MessageDialog.openInformation(parentShell, Messages.PAS_Licensing_Dialog_TITLE,
						Messages.License_GenerationCompleteDialog_MESSAGE_Success);
			}
		});
	}

	/**
	 * Launches a dialog when if the report engine has any problems.
	 */
	private void displayReportEngineFailureDialog() {
		Display.getCurrent().syncExec(new Runnable() {
			@Override
			public void run() {
				// Uses whatever shell is active rather than the handler's shell field.
				MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.PAS_Licensing_Dialog_TITLE,
						Messages.License_GenerationFailedDialog_MESSAGE_EngineFailure);
			}
		});
	}

	/**
	 * Adapts LicenseReportTask to IRunnableWithProgress so that background generation can be
	 * driven with a monitor.
	 */
	private static class UIReportTask implements IRunnableWithProgress {

		LicenseReportTask _reportTask = null;

		public UIReportTask(LicenseReportTask reportTask) {
			_reportTask = reportTask;
		}

		/**
		 * @throws InterruptedException
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			monitor.setTaskName(Messages.License_MESSAGE_ProgressPrintActiveWindow);
			// generateReport returns at once because the engine runs on its own thread.
			_reportTask.generateReport();
			// The completion flag is set in a finally block, so the loop ends even when the engine
			// fails. The loop checks every 100 ms.
			while (_reportTask.isGenerationProcessComplete() == false) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					ExceptionLogger.logException(e);
					// An interrupt is converted to an unchecked exception, which the catch in
					// execute handles.
					throw new RuntimeException(e);
				}
			}
		}

		/**
		 * Forwards cancellation to the engine task through LicenseReportTask.
		 */
		public void cancel() {
			if (_reportTask != null) {
				_reportTask.cancel();
			}
		}
	}
}
