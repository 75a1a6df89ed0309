/*
 * Wraps a report engine run-and-render task. generateReport runs it on a new thread, closes it,
 * and records whether the output file named by the task's render option exists; both results go
 * into volatile flags that callers poll. openReport hands that file to the system viewer and
 * records the started process in a static list shared by all tasks, which destroyAllProcesses ends
 * and empties.
 */
package com.dravera.pas.platform.report.logic.internal;

import com.dravera.pas.platform.report.logic.IReportTask;
import com.dravera.pas.platform.report.logic.utils.ReportOutputUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;

/**
 * Runs a report engine task whose render option names the output file, and opens the file it
 * wrote. Every process started to show a report is recorded, so shutting down the builder ends
 * them all.
 */
public class ReportTask implements IReportTask {

    /**
     * Shared by every task and guarded by its own monitor, since openReport and
     * destroyAllProcesses may run on different threads.
     */
    private static final List<Process> _openReportProcesses = new ArrayList<Process>();

    private final IRunAndRenderTask _task;

    /**
     * Volatile, so a thread polling the task sees the value written by the generation thread.
     */
    private volatile boolean _reportGenerated;

    private volatile boolean _generationProcessComplete;

    private final Logger _logger = Logger.getLogger(this.getClass().getName());

    public ReportTask(IRunAndRenderTask task) {
        if (task == null) {
            throw new IllegalArgumentException("Task can't be null");
        }
        _task = task;
    }

    @Override
    public void generateReport() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    _task.run();
                } catch (EngineException e) {
                    _logger.log(Level.SEVERE, "Report generation failed", e);
                } finally {
                    _task.close();
                    // Success means the output file exists, not that no exception occurred.
                    _reportGenerated = new File(getOutputFileName()).exists();
                    // Set after _reportGenerated, so a caller that reads complete as true through
                    // this volatile write also sees the final generated value.
                    _generationProcessComplete = true;
                }
            }
        }).start();
    }

    @Override
    public void cancel() {
        _task.cancel();
    }

    @Override
    public boolean isGenerationProcessComplete() {
        return _generationProcessComplete;
    }

    @Override
    public boolean isReportGenerated() {
        return _reportGenerated;
    }

    @Override
    public String getOutputFileName() {
        // A relative name from the render option is resolved against the working directory, so
        // "out/Plant.pdf" becomes that directory followed by out/Plant.pdf.
        return new File(_task.getRenderOption().getOutputFileName()).getAbsolutePath();
    }

    @Override
    public void openReport() {
        String reportFile = getOutputFileName();
        if (!new File(reportFile).exists()) {
            throw new IllegalStateException(reportFile + " doesn't exist.");
        }
        Process process = ReportOutputUtil.viewFile(reportFile);
        // viewFile returns null when no process could be started, and only started processes are
        // recorded.
        if (process != null) {
            synchronized (_openReportProcesses) {
                _openReportProcesses.add(process);
            }
        }
    }

    /**
     * Ends every process started to show a report.
     */
    public static void destroyAllProcesses() {
        synchronized (_openReportProcesses) {
            for (Process process : _openReportProcesses) {
                process.destroy();
            }
            // Cleared after destroying, so a later call does not destroy the same processes again
            // and the list does not keep growing.
            _openReportProcesses.clear();
        }
    }
}
