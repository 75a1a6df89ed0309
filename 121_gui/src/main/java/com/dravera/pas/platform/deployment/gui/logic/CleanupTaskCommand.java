/*
 * Runs as an EMF operation on the workspace editing domain. For each given task it empties the
 * task's list of deployable units and detaches the task from any recorded target that holds it.
 * The resources of the changed targets are then saved, and the project tree viewer is refreshed on
 * the UI thread. DeploymentPreValidationDelete must record the targets first, or no task is
 * detached.
 */
package com.dravera.pas.platform.deployment.gui.logic;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Task deletion clears all the deployments of POUs on the task. The tasks are removed from the target here.
 */
public class CleanupTaskCommand extends PASAbstractEMFOperation
{
    /**
     * Tasks to clean up. If this is null or empty, only the tree refresh happens.
     */
    private Collection<Task> _tasks;

    public CleanupTaskCommand(Collection<Task> tasks)
    {
        super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Delete Task");
        _tasks = tasks;
    }

    @Override
    protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        // This is a set, so a resource that holds targets of several deleted tasks is saved once.
        Set<Resource> resourcesToSave = new HashSet<Resource>();
        if (_tasks != null && !_tasks.isEmpty())
            for (Task t : _tasks)
            {
                // remove the deployments relevant to that task
                t.getDeployableUnitsSorted().clear();
                // Every target recorded by the pre-delete validation is checked, not only the
                // task's own container.
                ArrayList<ITaskContainingDeploymentTarget> allTarget = DeploymentDeleteValidationHelper.getInstance()
                        .getTarget();
                for (ITaskContainingDeploymentTarget target : allTarget)
                    if (target.getTasks().contains(t))
                    {
                        target.getTasks().remove(t);
                        resourcesToSave.add(target.eResource());
                    }
            }
        // Saving starts after all tasks are processed. An IOException on one resource is logged,
        // the other resources are still saved, and the command still returns OK.
        for (Resource res : resourcesToSave)
            try
            {
                Map<Object, Object> saveOptions = new HashMap<Object, Object>();
                res.save(saveOptions);
            }
            catch (IOException e)
            {
                ExceptionLogger.logException(e);
                e.printStackTrace();
            }
        if (PlatformUI.isWorkbenchRunning())
        {
            // When there is no current Display, this is not the UI thread, so the refresh is
            // posted asynchronously to the default display instead of touching the viewer here.
            if (Display.getCurrent() == null)
            {
                Display.getDefault().asyncExec(new Runnable()
                {
                    public void run()
                    {
                        ProjectViewManager.getCommonViewer().refresh();
                    }
                });
            }
            else
                ProjectViewManager.getCommonViewer().refresh();
        }
        return Status.OK_STATUS;
    }
}
