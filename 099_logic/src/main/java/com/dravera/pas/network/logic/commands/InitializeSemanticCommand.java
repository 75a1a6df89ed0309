/*
 * Runs inside a transaction and places a given model object into an empty semantic resource.
 * Unless the PROJ_PERSISTENCE system property is "false", it also saves the resource. An
 * initialization failure is only logged, so execution continues to the final save. Only a failure
 * of that final save turns into an error command result.
 */
package com.dravera.pas.network.logic.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class InitializeSemanticCommand extends AbstractTransactionalCommand
{
    private Resource _semanticResource = null;
    private PBaseObject _object = null;
    
    public static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(InitializeSemanticCommand.class);
    }
    
    public InitializeSemanticCommand(final Resource semanticResource, final TransactionalEditingDomain domain, final PBaseObject object)
    { 
        // No affected files are declared for this command.
        super(domain, "Initialize Network semantic resource", Collections.EMPTY_LIST); //$NON-NLS-1$
        assert semanticResource != null;
        _semanticResource = semanticResource;
        _object = object;
    }
    
    @Override
    protected CommandResult doExecuteWithResult(final IProgressMonitor monitor,
            final IAdaptable info) throws ExecutionException
    {
        initializeSemanticResource();
        
        // When persistence is on and the resource was empty, it is saved twice: once during
        // initialization and again here.
        if (isProjectToBePersisted())
        {
            Exception saveException = saveInitializedResources();
            if (saveException != null)
            {
                return CommandResult.newErrorCommandResult(saveException);
            }
        }
        
        return CommandResult.newOKCommandResult();
    }

    private Exception saveInitializedResources() {
        try 
        {
           _semanticResource.save(Collections.EMPTY_MAP);
        }
        catch (final Exception myException)
        {
            // Save failures are logged and returned, so the command reports an error result.
            ExceptionLogger.logException(myException);
            // The exception is returned rather than thrown, so the caller can wrap it in an error
            // result.
            return myException;
        }
        return null;
    }

    private void initializeSemanticResource() {
        // A resource that already has contents is left untouched, so running the command again
        // does not add the object a second time.
        if (_semanticResource.getContents().size() == 0)
        {
            try
            {
                _semanticResource.getContents().add(_object);

                if (isProjectToBePersisted())
                {
                    _semanticResource.save(Collections.EMPTY_MAP); 
                }
            }
            catch (final Exception myException)
            {
                // The failure is swallowed here, and the command still goes on to the final save.
                ExceptionLogger.logException(myException);
                getLogger().trace("InitialiseSemanticResource() failed"); //$NON-NLS-1$
            }
        }
    }

    public static boolean isProjectToBePersisted()
    {
        final String prjPersistence = System.getProperty("PROJ_PERSISTENCE"); //$NON-NLS-1$
        // Only the text "false", in any case, turns persistence off: "FALSE" gives false, while an
        // absent property or "no" gives true.
        if (prjPersistence != null && prjPersistence.equalsIgnoreCase("false")) //$NON-NLS-1$
        {
            return false;
        }
        return true;
    }
}
