package com.dravera.pas.platform.deployment.gui.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;

/**
 * After a delete, clears the deployments of deleted tasks and removes the tasks from their
 * targets. Paste and refresh need no action here.
 */
public class DeploymentPostEditValidation implements IPostEditProvider
{

	public DeploymentPostEditValidation()
	{

	}

	@Override
	public void validatePostDelete(List<PBaseObject> topLevelPastedObjects)
	{
		// If objects of type Task are deleted, clear their deployments and remove them from their targets
		Set<Task> deletedTasks = new HashSet<Task>();
		for (PBaseObject objectDeleted : topLevelPastedObjects)
			if (objectDeleted instanceof Task)
				deletedTasks.add((Task) objectDeleted);
		if (!deletedTasks.isEmpty())
		{
			// Run directly with no monitor or info. If canExecute is false, nothing is cleaned up.
			CleanupTaskCommand delCommand = new CleanupTaskCommand(deletedTasks);
			if (delCommand.canExecute()) try
			{
				delCommand.execute(null, null);
			}
			catch (ExecutionException e)
			{
				// Failures are logged and printed; the caller is not told.
				ExceptionLogger.logException((Exception) e);
				e.printStackTrace();
			}

		}
	}

	@Override
	public void validatePostPaste(List<PBaseObject> topLevelPastedObjects, ClipBoardContents clipBoardContents)
	{

	}

	@Override
	public void refreshPostDelete()
	{

	}

}
