/*
 * Broadcasts project lifecycle moments: new, open, activate, close, inactive and pre-delete. Each
 * moment is sent first as a PasEvent through PasNotifier, then as a direct call to every
 * registered IProjectNotifier. The registered notifiers are the listeners added by callers plus,
 * on first dispatch, the classes contributed at the project notifier extension point. Activation
 * runs inside a workspace operation; the other moments run as an undoable operation on the
 * project's editing domain and operation history.
 */
package com.dravera.pas.platform.logic.internal.projectNotifier;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.IExtensionIDs;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifierSource;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * The Class ProjectNotifierSource.
 */
public class ProjectNotifierSource implements IProjectNotifierSource
{
	/** Listeners registered through addListener; those that are ProjectNotifiers are called back. */
	private final List<IProjectNotifier> listeners = new CopyOnWriteArrayList<IProjectNotifier>();

	@Override
	public void addListener(IProjectNotifier pasActionListener)
	{
		// Null is ignored, and so is a listener already present by equals, so no listener is
		// called twice for one moment.
		if (pasActionListener != null && !listeners.contains(pasActionListener))
		{
			listeners.add(pasActionListener);
		}
	}

	@Override
	public void removeListener(IProjectNotifier pasActionListener)
	{
		listeners.remove(pasActionListener);
	}

	/** Whether the notifiers contributed at the projectNotifier extension point were added. */
	private boolean contributionsAdded;

	/** The registered listeners that take the project call-backs. */
	private List<IProjectNotifier> getNotifiers()
	{
		if (!contributionsAdded)
		{
			// The flag is set before loading, so a notifier whose creation leads back into
			// getNotifiers does not start the loading again.
			contributionsAdded = true;
			IExtensionPoint point = Platform.getExtensionRegistry() == null ? null
					: Platform.getExtensionRegistry().getExtensionPoint(IExtensionIDs.PROJECT_NOTIFIER);
			// Without an extension registry or extension point, the loop runs over an empty array
			// and only explicitly added listeners remain.
			for (IConfigurationElement element : point == null ? new IConfigurationElement[0] : point.getConfigurationElements())
			{
				try
				{
					addListener((IProjectNotifier) element.createExecutableExtension(IExtensionIDs.PROJECT_NOTIFIER_CLASS));
				}
				catch (CoreException e)
				{
					// A contribution that cannot be created is logged and skipped; the remaining
					// contributions are still added.
					ExceptionLogger.logException(e);
				}
			}
		}
		// Each dispatch loops over a copy, so adding or removing listeners during a call-back
		// leaves the current round unchanged.
		return new ArrayList<IProjectNotifier>(listeners);
	}


	protected void runInTransaction(final IPasProject pasProject, final Runnable runnable)
	{
		TransactionalEditingDomain ted = pasProject.getTransactionalEditingDomain();
		IOperationHistory oh = pasProject.getOperationHistory();
		// The runnable's work is executed as an operation on the project's transactional editing
		// domain, through the project's own operation history.
		IUndoableOperation operation = new PASAbstractEMFOperation(ted, "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				runnable.run();
				return Status.OK_STATUS;
			}
		};

		try
		{
			oh.execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			// A failure is logged and printed but not rethrown, so callers carry on as if the
			// notification had happened.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	protected void runInWorkspaceTransaction(final Runnable runnable)
	{
		// WorkspaceModifyOperation runs the runnable as one workspace modification, with no
		// scheduling rule given.
		WorkspaceModifyOperation op = new WorkspaceModifyOperation(null)
		{
			@Override
			protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException
			{
				runnable.run();
			}
		};

		try
		{
			// A null monitor is passed, so no progress is reported. Invocation and interruption
			// failures are logged and not rethrown.
			op.run(null);
		}
		catch (InvocationTargetException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		catch (InterruptedException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	public void activateProjectInitialisation(final IPasProject pasProject, final boolean recalculateErrors, final boolean isJustMigrated)
	{
		runInWorkspaceTransaction(new Runnable()
		{

			@Override
			public void run()
			{
				// The ActivateEvent carries both flags, so bus receivers can read the
				// error-recalculation and just-migrated state.
				ActivateEvent event = new ActivateEvent(ProjectNotifierSource.this, pasProject, recalculateErrors, isJustMigrated);

				if (recalculateErrors)
				{
					System.out.println("Notifying domains that errors need to be recalculated");
				}
				// The bus event is sent before the extension notifiers are called, which fixes the
				// order that receivers see.
				PasNotifier.getInstance().sendEvent(event);
				for (IProjectNotifier notifier : getNotifiers())
				{
					notifier.activateProjectInitialisation(pasProject);
				}
			}
		});

		// This runs after the workspace operation returns, outside it, and marks the project as
		// not needing a build.
		pasProject.setProperty(IPasProject.Prop.BUILD_REQUIRED, "N");
	} // activateProjectInitialisation

	public void closeProjectFinalisation(final IPasProject pasProject)
	{
		runInTransaction(pasProject, new Runnable()
		{
			@Override
			public void run()
			{
				PasEvent event = new PasEvent("com.dravera.pas.platform.logic.project.close", pasProject);
				PasNotifier.getInstance().sendEvent(event);
				for (IProjectNotifier notifier : getNotifiers())
				{
					notifier.closeProjectFinalisation(pasProject);
				}
			}
		});
	}

	public void inactiveProjectFinalisation(final IPasProject pasProject)
	{
		// A null project is skipped silently here; the other moments have no such check.
		if (pasProject != null)
		{
			runInTransaction(pasProject, new Runnable()
			{
				@Override
				public void run()
				{
					// Nothing is sent while the project manager is in shadow mode, or when the
					// project sits in the shadow project folder.
					if (!PlatformLogicPlugin.getProjectManager().isShadowMode() && !isShadowProject(pasProject))
					{
						PasEvent event = new PasEvent("com.dravera.pas.platform.logic.project.inactivefinalisation", pasProject);
						PasNotifier.getInstance().sendEvent(event);
						for (IProjectNotifier notifier : getNotifiers())
						{
							notifier.inactiveProjectFinalisation(pasProject);
						}
					}
				}
			});
		}
	}

	public void newProjectInitialisation(final IPasProject pasProject)
	{
		runInTransaction(pasProject, new Runnable()
		{
			@Override
			public void run()
			{
				PasEvent event = new PasEvent("com.dravera.pas.platform.logic.project.new", pasProject);
				PasNotifier.getInstance().sendEvent(event);
				for (IProjectNotifier notifier : getNotifiers())
				{
					notifier.newProjectInitialisation(pasProject);
				}
			}
		});
	}

	public void openProjectInitialisation(final IPasProject pasProject)
	{
		runInTransaction(pasProject, new Runnable()
		{
			@Override
			public void run()
			{
				PasEvent event = new PasEvent("com.dravera.pas.platform.logic.project.open", pasProject);
				PasNotifier.getInstance().sendEvent(event);
				for (IProjectNotifier notifier : getNotifiers())
				{
					notifier.openProjectInitialisation(pasProject);
				}
			}
		});

	}

	public void prePasProjectDelete(final IPasProject pasProject)
	{
		runInTransaction(pasProject, new Runnable()
		{
			@Override
			public void run()
			{
				PasEvent event = new PasEvent("com.dravera.pas.platform.logic.project.predelete", pasProject);
				PasNotifier.getInstance().sendEvent(event);
				for (IProjectNotifier notifier : getNotifiers())
				{
					notifier.prePasProjectDelete(pasProject);
				}
			}
		});
	}

	/**
	 * Method to check whether project path is same as shadow project.
	 * 
	 * @param pasProject the project to check
	 * @return true if the project's parent folder is the shadow project folder
	 */

	private boolean isShadowProject(final IPasProject pasProject)
	{
		// The project's parent folder is compared, not the project folder itself.
		IPath projectFolder = pasProject.getProjectParentFolderLocation();
		File shadowDirectory = new File(ProjectManager.SHADOW_PROJ_ROOT);
		File projectDirectory = new File(projectFolder.toString());

		String shadowProjectPath = null;
		String currentProjectPath = null;
		try
		{
			// Canonical paths remove '.' and '..' segments and resolve links. For example,
			// '/ws/shadow' and '/ws/tmp/../shadow' both become '/ws/shadow' and so match.
			shadowProjectPath = shadowDirectory.getCanonicalPath();
			currentProjectPath = projectDirectory.getCanonicalPath();
		}
		catch (Exception e)
		{
			// If either path cannot be resolved, the failure is logged and that path stays null,
			// so the method returns false.
			ExceptionLogger.logException(e);
		}
		// The comparison ignores case, so paths that differ only in letter case count as the same
		// folder.
		if ((shadowProjectPath != null) && (currentProjectPath != null) && (shadowProjectPath.equalsIgnoreCase(currentProjectPath)))
		{
			return true;
		}
		return false;
	}

} // end ProjectNotifierSource
