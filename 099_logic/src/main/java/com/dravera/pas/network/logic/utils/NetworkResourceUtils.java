/*
 * Persists and sets up the EMF resource that holds a project's network configuration.
 * createAndSerialiseNetworkContainerSemanticResource builds the resource URI from the container id
 * inside the project's src folder, under its -NETWORKCONFIG subfolder. It loads the file when it
 * already exists in the workspace and creates an empty resource otherwise, then runs
 * InitializeSemanticCommand on that resource in the project's editing domain. save writes the
 * container's own resource back. Both save and initialisation log a failure and rethrow it as a
 * RuntimeException.
 */
package com.dravera.pas.network.logic.utils;

import com.dravera.pas.network.logic.commands.InitializeSemanticCommand;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.IOException;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Helper class for network configuration resources.
 */
public class NetworkResourceUtils {

    public static final String NETWORK_FILE_EXT = "networkconfiguration";

    public static final String NETWORK_FOLDER = "-NETWORKCONFIG";

    /**
     * Save the network container resource
     */
    public static void save(final NetworkContainer networkContainer) {
        try {
            // Saves with default options. The container must already belong to a resource, because
            // eResource() is dereferenced directly.
            networkContainer.eResource().save(Collections.emptyMap());
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates the network configuration resource of the container if it does not exist yet
     * and initialises its semantic content.
     */
    public static Resource createAndSerialiseNetworkContainerSemanticResource(IPasProject pasProject,
            PBaseObject networkContainer) {
        TransactionalEditingDomain adaptingContainer = pasProject
                .getTransactionalEditingDomain();
        ResourceSet resourceSet = adaptingContainer.getResourceSet();

        // For a container id of abc, the file name becomes abc.networkconfiguration.
        StringBuilder chartFilename = new StringBuilder(networkContainer.getId());
        chartFilename.append(".").append(NETWORK_FILE_EXT);

        IFolder chartFolder =
                pasProject.getFolder("src").getFolder(NETWORK_FOLDER);
        Resource semanticResource = null;

        URI semanticResourceUri =
                pasProject.getURIFromFolder(chartFilename.toString(), chartFolder);

        // Existence is checked in the workspace tree through the URI's platform-relative path,
        // with the path encoded.
        if (ResourcesPlugin.getWorkspace().getRoot()
                .exists(new Path(semanticResourceUri.toPlatformString(true)))) {
            getLogger().trace("------------------------------------------");
            getLogger().trace("These resources exist already... ");
            getLogger().trace(semanticResourceUri.toString());
            getLogger().trace("------------------------------------------");
            // Passing true loads the file's content, so initialisation works on what was saved
            // before.
            resourceSet.getResource(semanticResourceUri, true);

        } else {
            // createResource registers an empty resource in the set without writing any file.
            resourceSet.createResource(semanticResourceUri);
        }

        // Both branches leave the resource in the set, so this lookup with loading off finds it
        // either way and does not read the file again.
        semanticResource = resourceSet.getResource(semanticResourceUri, false);

        initializeSemantic(semanticResource, pasProject.getTransactionalEditingDomain(),
                networkContainer);

        return semanticResource;
    }

    /**
     * Executes an Initialise Semantic Command.
     * 
     * @param semanticResource
     * @param emfTran
     * @param networkContainer
     */
    private static void initializeSemantic(final Resource semanticResource,
            TransactionalEditingDomain emfTran, final PBaseObject networkContainer) {

        try {
            final InitializeSemanticCommand initialiseSemanticCommand =
                    new InitializeSemanticCommand(semanticResource, emfTran, networkContainer);
            // The command executes at once, with no progress reporting and no adaptable info.
            initialiseSemanticCommand.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException myExecutionException) {
            ExceptionLogger.logException(myExecutionException);
            getLogger().trace("InitialiseSemanticCommand failed", myExecutionException);
            // Wrapping the checked ExecutionException in a RuntimeException lets callers skip
            // declaring it, while the failure is still logged above.
            throw new RuntimeException(myExecutionException);
        }
    }

    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(NetworkResourceUtils.class);
    }

}
