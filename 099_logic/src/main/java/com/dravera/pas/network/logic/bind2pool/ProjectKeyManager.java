package com.dravera.pas.network.logic.bind2pool;

import com.dravera.pas.network.logic.Activator;
import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Reads and writes the project key settings kept on the project's NetworkContainer.
 */
public class ProjectKeyManager
{

	/**
	 * Sets the project key of the certain project.
	 * 
	 * @param project
	 * @param projectKey
	 */
	public static void setProjectKey(final IPasProject project, final String projectKey)
	{
		// The container is changed inside an operation on the project's transactional editing
		// domain, because its model may only be written within a transaction.
		final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
		// set project key in a transaction.
		IUndoableOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				container.setProjectKey(projectKey);
				return Status.OK_STATUS;
			}
		};
		try
		{
			// A failed execution is logged and rethrown unchecked, so the caller knows the key was
			// not set.
			operation.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException ex)
		{
			Activator.getLogger().error(ex.getMessage(), ex);
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Gets the project key of the specific project.
	 * 
	 * @param project
	 *            the specific project to get the key.
	 * @return the key.
	 */
	public static String getProjectKey(final IPasProject project)
	{
		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
		// The key is returned whether or not it is enabled; use getProjectKeyIfEnabled to honour
		// the flag.
		return container.getProjectKey();
	}

	/**
	 * Enables or disables the project key for usage for the specific project.
	 * 
	 * @param project
	 * @param enable
	 */
	public static void setProjectKeyEnabled(final IPasProject project, final boolean enable)
	{
		final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
		// This follows the same transactional pattern as setProjectKey, and failures are logged
		// and rethrown unchecked.
		IUndoableOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				container.setProjectKeyEnabled(enable);
				return Status.OK_STATUS;
			}
		};
		try
		{
			operation.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException ex)
		{
			Activator.getLogger().error(ex.getMessage(), ex);
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Returns true if the key usage of the specific project is enabled.
	 * 
	 * @param project
	 * @return true if the key usage is enabled, false otherwise.
	 */
	public static boolean isProjectKeyEnabled(IPasProject project)
	{
		NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
		return container.isProjectKeyEnabled();
	}

	public static String getProjectKeyIfEnabled(IPasProject pasProject)
	{
		// A disabled key yields an empty string here, whereas the report shows "-" for the same
		// case.
		String projectKeyIfEnabled = ""; //$NON-NLS-1$
		if (isProjectKeyEnabled(pasProject))
		{
			projectKeyIfEnabled = getProjectKey(pasProject);
		}
		return projectKeyIfEnabled;
	}
	
}
