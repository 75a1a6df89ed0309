package com.dravera.pas.iec1131.gui.onlinechange;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ActiveOnlineChangesResults;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.onlinechange.GetActiveOnlineChangesController;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * A runnable that fetches the active online changes via
 * {@link GetActiveOnlineChangesController} while a progress monitor is shown.
 */
public class ShowActiveOnlineChangesJob implements IRunnableWithProgress, IBuildSystemCallback {

    /** The logger for this class. */
    private static Logger logger = null;

    /** The progress monitor. */
    private IProgressMonitor monitor;
    /** result of the show active OC operation **/
    private ActiveOnlineChangesResults activeOnlineChangeResults;

    /**
     * @return the logger
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ShowActiveOnlineChangesJob.class);
        }
        return logger;
    }

    /**
     * beginTask with UNKNOWN gives an indeterminate progress bar, since the controller reports no
     * amount of work.
     */
    @Override
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        this.monitor = monitor;
        /* start the progress monitor */
        monitor.beginTask(ResourceMessages.ONLINE_PROGRESS_SHOW_ACTIVE_TASK_NAME, IProgressMonitor.UNKNOWN);
        // shows the active online changes
        activeOnlineChangeResults = new GetActiveOnlineChangesController().showActiveOnlineChanges();
        // Not reached when the controller throws. The results then keep their previous value, null
        // for a new job.
        monitor.done();
    }

    @Override
    public boolean isBuildCancelled() {
        return monitor.isCanceled();

    }

    @Override
    public void setCurrentBuildTaskName(String taskName) {
        monitor.setTaskName(taskName);

    }

    @Override
    public boolean isCleanBuild() {
        // Always reports a non-clean build.
        return false;
    }

    /**
     * @return the activeOnlineChangeResults
     */
    public ActiveOnlineChangesResults getActiveOnlineChangeResults() {
        // Null until run() has completed successfully, unless set through the setter.
        return activeOnlineChangeResults;
    }

    /**
     * @param activeOnlineChangeResults
     *            the activeOnlineChangeResults to set
     */
    public void setActiveOnlineChangeResults(ActiveOnlineChangesResults activeOnlineChangeResults) {
        this.activeOnlineChangeResults = activeOnlineChangeResults;
    }

}
