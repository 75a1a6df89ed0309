/*
 * Locates, creates and deletes the workspace file holding an Ethip configuration's semantic model,
 * together with its EMF resource in the project's transactional editing domain. Every method
 * builds the same URI through getResourceUri, which points to a file called .ethip in the folder
 * of the configuration's parent link. The delete and create paths check the workspace root for
 * that file before touching the resource set.
 */
package com.dravera.pas.ethip.gui.utils;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class EthipResourceUtils
{

	private EthipResourceUtils()
	{
		//preventing instance creation
	}

	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(EthipResourceUtils.class);
	}

	/**
	 * Does nothing if the .ethip file is absent. Otherwise it deletes the file with force set,
	 * then unloads the resource and removes it from the resource set, so a later lookup reads from
	 * disk instead of a stale copy. Last, it refreshes the parent folder to infinite depth (2). A
	 * CoreException is logged, not rethrown.
	 */
	public static void deleteEthipConfigResources(IPasProject pasProject, EthipConfiguration ethipConfig)
	{
		// delete semantic ressources
		URI semanticResourceURI = getResourceUri(ethipConfig);
		boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot()
				.exists(new Path(semanticResourceURI.toPlatformString(true)));
		if (semanticExists)
		{
			Resource semanticResource = getSemanticResource(pasProject, ethipConfig);
			// Fails with an AssertionFailedException if no resource was obtained for a file that
			// exists.
			Assert.isNotNull(semanticResource);
			IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);
			try
			{
				// The parent handle is taken before the file is deleted, for the refresh at the
				// end.
				final IContainer parentFolder = semanticResourceFile.getParent();
				semanticResourceFile.delete(true, null);
				// unload the resources...and remove them from resource map
				final TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
				final ResourceSet resourceSet = domain.getResourceSet();
				semanticResource.unload();
				resourceSet.getResources().remove(semanticResource);
				// refresh the parent folder
				parentFolder.refreshLocal(2, null);
			} catch (CoreException e)
			{
				ExceptionLogger.logException(e);
			}
		}
	}

	public static Resource getSemanticResource(IPasProject project, EthipConfiguration ethipConfiguration)
	{

		final TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final ResourceSet resourceSet = domain.getResourceSet();

		final URI semanticResourceURI = getResourceUri(ethipConfiguration);

		// Loads on demand, so a missing or unreadable file makes EMF throw an exception instead of
		// returning a resource.
		return resourceSet.getResource(semanticResourceURI, true);
	}

	/**
	 * If the file already exists, nothing is created and the method returns whatever resource the
	 * set already holds for the URI. That result is null when the resource has not been loaded
	 * yet. Otherwise an empty resource is registered under the URI and initialized with the
	 * configuration.
	 */
	public static Resource createAndSerialiseSemanticResource(final IPasProject project, final EthipConfiguration ethipConfiguration)
	{

		final TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final ResourceSet resourceSet = domain.getResourceSet();

		// get the structured sem ressources
		final URI semanticResourceURI = getResourceUri(ethipConfiguration);
		if (ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true))))
		{
			getLogger().info("------------------------------------------"); //$NON-NLS-1$
			getLogger().info("These resources exist already... "); //$NON-NLS-1$
			getLogger().info(semanticResourceURI.toString());
			getLogger().info("------------------------------------------"); //$NON-NLS-1$
			return resourceSet.getResource(semanticResourceURI, false);
		}

		// first create the ressource...
		resourceSet.createResource(semanticResourceURI);

		// get reference....but dont load
		final Resource semanticResource = resourceSet.getResource(semanticResourceURI, false);

		// initialize the semantic
		initializeSemantic(semanticResource, domain, ethipConfiguration);

		return semanticResource;
	}

	/**
	 * Example: a parent link folder /P/cfg gives platform:/resource/P/cfg/.ethip. Configurations
	 * whose parent links share one folder get the same URI.
	 */
	public static URI getResourceUri(EthipConfiguration ethipConfiguration)
	{

		final IFolder folder = ethipConfiguration.getParentLink().getFolder();
		final IFile file = folder.getFile(".ethip"); //$NON-NLS-1$

		return URI.createPlatformResourceURI(file.getFullPath().toOSString(), false);
	}

	private static void initializeSemantic(final Resource semanticResource, final TransactionalEditingDomain domain, final PBaseObject target)
	{

		try
		{
			final InitializeSemanticCommand command = new InitializeSemanticCommand(semanticResource, domain, target);
			// Runs the command with a null progress monitor and no adaptable. An
			// ExecutionException is logged, and the caller still receives the resource.
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException myExecutionException)
		{
			ExceptionLogger.logException(myExecutionException);
		}
	}

}
