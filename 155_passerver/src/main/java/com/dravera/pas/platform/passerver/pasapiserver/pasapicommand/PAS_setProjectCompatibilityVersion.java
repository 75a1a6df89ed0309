/*
 * Handles the setProjectCompatibilityVersion command, which changes the compatibility version
 * stored for the open PAS project. The requested number is first looked up in
 * ProjectCompatibilityManager's list of known versions, and an unknown number yields a localized
 * error. A known number is written by an EMF operation run on the project's transactional editing
 * domain, so the change happens inside that domain's transaction. Results go back in MethodResult
 * and MethodMessage.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.resources.Messages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Sets the project compatibility version.
 * 
 */
public class PAS_setProjectCompatibilityVersion extends BasePASAPICommand
{

    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("Start PAS_setProjectCompatibilityVersion :: startCommand () method.");

        Map<String, Object> methodResult = new HashMap<String, Object>();

        // The parameter must arrive as an Integer. It is final so that the anonymous operation
        // below can capture it.
        final int compatibilityVersion = (Integer)this.getParamData().get("compatibilityVersion");
        
        // First check for the supplied compatibilityVersion number.        
        if (isPASCompatibilityVersionValid(compatibilityVersion))
        {
            // The project is looked up only after the version check, so an invalid version is
            // reported even when no project is open.
            IPasProject _pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
            if (_pasProject == null)
            {
                String msg = "No project is currently open.";
                Activator.getLogger().error(msg);
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", msg);
                return methodResult;
            }
            // The operation has an empty label and exists only to run the change inside the
            // editing domain.
            IUndoableOperation operation = new PASAbstractEMFOperation(_pasProject.getTransactionalEditingDomain(), "")
            {
                @Override
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
                {
                    // This body looks up the active project again rather than using _pasProject
                    // from the enclosing method.
                    IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
                    ProjectCompatibilityManager.setCurrentVersion(activeProject, compatibilityVersion);
                    return Status.OK_STATUS;
                }
            };

            try
            {
                // No progress reporting or adaptable info is needed, so a NullProgressMonitor and
                // null are passed.
                operation.execute(new NullProgressMonitor(), null);
            }
            catch (ExecutionException e)
            {
                Activator.getLogger().error(e.getMessage(), e);
                methodResult.put("MethodResult", false);
                // The exception object itself, not its message text, is stored as the message
                // value.
                methodResult.put("MethodMessage", e);
                return methodResult;
            }
        }
        else
        {
            // Entered compatibility version doesn't exist.
            String msg = NLS.bind(Messages.PASAPI_ProjectCompatibilityVersionInvalid, compatibilityVersion);
            Activator.getLogger().error(msg);
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", msg);
            return methodResult;
            
        }
        
        methodResult.put("MethodResult", true);
        methodResult.put("MethodMessage", "");
        return methodResult;
    }

    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.project.setProjectCompatibilityVersion";
    }
    
    /**
     * Checks for whether the project compatibility version entered is part of 
     * PASs list of valid compatibility versions.
     *  
     * @param compatibilityVersion
     *          The version number entered by the API Caller.
     * @return
     *          A boolean indicating whether the supplied compatibility version is
     *          a valid version.
     */
    private boolean isPASCompatibilityVersionValid(int compatibilityVersion)
    {
        // This is a linear search: the do-while returns false once the iterator is exhausted, so
        // an empty version list rejects every number. With versions 1, 2 and 3 and input 2, the
        // loop reads 1, then reads 2, finds them equal, and returns true.
        Iterator<Integer> iterator = ProjectCompatibilityManager.getAllVersions().iterator();
        Integer value;
        do
        {
            if (!iterator.hasNext())
                return false;
            value = iterator.next();
        } while (!value.equals(compatibilityVersion));

        return true;
    }
}
