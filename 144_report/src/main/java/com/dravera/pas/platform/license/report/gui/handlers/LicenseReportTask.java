package com.dravera.pas.platform.license.report.gui.handlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;

/**
 * Runs a report task in a background thread and opens the generated report.
 */
public class LicenseReportTask {

	/**
	 * Shared by all instances; records every process started by openReport so destroyAllProcesses
	 * can end them.
	 */
	private static List _openReportsProcesses = new ArrayList();

	private IRunAndRenderTask _task = null;
	private IRenderOption _renderOptions = null;
	private boolean _reportGenerated = false;
	private boolean _generationProcessComplete = false;
	private Process _openReportProcess = null;

	public LicenseReportTask(IRunAndRenderTask task, IRenderOption renderOptions) {
		if (task == null || renderOptions == null) {
			throw new IllegalArgumentException("Task or renderOptions can't be null"); //$NON-NLS-1$
		}
		_task = task;
		// Render options are attached before storing, so getOutputFileName names the file this
		// task writes.
		_task.setRenderOption(renderOptions);
		_renderOptions = renderOptions;
		_reportGenerated = false;
		_generationProcessComplete = false;
	}

	/**
	 * Starts the report generation in a background thread. The task is closed
	 * once generation is over.
	 */
	public void generateReport() {
		// The completion flag is set in finally, so pollers stop waiting even when the run throws.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					_task.run();
				} catch (EngineException e) {
					ExceptionLogger.rethrow(e);
				} finally {
					_generationProcessComplete = true;
					_task.close();
				}

				// Check whether generation was succesful
				String reportFile = _renderOptions.getOutputFileName();
				File file = new File(reportFile);
				// Success means the output file exists, not that no exception occurred.
				if (file.exists()) {
					_reportGenerated = true;
				}
			}
		}).start();
	}

	/**
	 * This method will cancel the generating report.<br>
	 */
	public void cancel() {
		_task.cancel();
	}

	/**
	 * Waits until the generation is complete and then opens the report.
	 */
	public void openGeneratedReport() {
		// Polls every 2 s, so opening may lag completion by up to 2 s.
		while (_generationProcessComplete == false) {
			try {
				Thread.sleep(2 * 1000);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
		openReport();
	}

	/**
	 * Open it irrespective of task is complete or not.
	 */
	public void openReport() {
		String reportFile = _renderOptions.getOutputFileName();
		final File file = new File(reportFile);

		// Checked on the caller's thread, so a missing file throws here instead of in the launcher
		// thread.
		if (!file.exists()) {
			throw new IllegalStateException(reportFile + " doesn't exist."); //$NON-NLS-1$
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Runtime runtime = Runtime.getRuntime();
					// cmd.exe /C with a file path opens it in its associated application; this
					// works only on Windows.
					String[] cmd = new String[3];
					cmd[0] = "cmd.exe"; //$NON-NLS-1$
					cmd[1] = "/C"; //$NON-NLS-1$
					cmd[2] = file.getAbsolutePath();
					// Assigned on the launcher thread, so the field can still be null right after
					// openReport returns.
					_openReportProcess = runtime.exec(cmd);
					_openReportsProcesses.add(_openReportProcess);
				} catch (Exception e) {
					ExceptionLogger.rethrow(e);
				}
			}
		}).start();
	}

	public boolean isGenerationProcessComplete() {
		return _generationProcessComplete;
	}

	public boolean isReportGenerated() {
		return _reportGenerated;
	}

	public String getOutputFileName() {
		return new File(_renderOptions.getOutputFileName()).getAbsolutePath();
	}

	/**
	 * Destroys the process that was started to open this task's report.
	 */
	public void destroyProcess() {
		// Does nothing when no process was recorded; the field is cleared either way.
		if (_openReportProcess != null) {
			try {
				_openReportsProcesses.remove(_openReportProcess);
				_openReportProcess.destroy();
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
		_openReportProcess = null;
	}

	/**
	 * Destroys all the processes that were started to open reports.
	 */
	public static void destroyAllProcesses() {
		if (_openReportsProcesses == null) {
			return;
		}

		Process p = null;
		for (Iterator it = _openReportsProcesses.iterator(); it.hasNext();) {
			p = (Process) it.next();
			try {
				// A failing destroy is logged and the loop goes on with the remaining processes.
				p.destroy();
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		// The list is replaced, not cleared, once every process has been destroyed.
		_openReportsProcesses = new ArrayList();
	}
}
