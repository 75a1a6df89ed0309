package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.PriorityListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.diagnostic.model.impl.DiagnosticFactoryImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * This server command class is for creating a priority for PAS PROJECTS..
 */
public class PAS_createDiagnosticPriority extends BasePASAPICommand
{

    /**
     * This method returns the namespace of this server command. e.g. this.is.valid.namespace
     */
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.addDiagnosticPriority";
    }

    /**
     * This method starts the server command: it creates a priority with the given index and text in the diagnostic aspect of the active
     * project.
     */
    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("Start PAS_createDiagnosticPriority :: startCommand () method.");
        final Map<String, Object> methodResult = new HashMap<String, Object>();

        // A missing or non-Integer "PriorityIndex" throws during the unboxing cast, before the
        // range check runs, so no MethodResult is returned in that case.
        final int priorityIndex = (Integer) this.getParamData().get("PriorityIndex");
        final String priorityText = (String) this.getParamData().get("PriorityText");

        // Only numbers 1 to 15 are accepted. Anything else returns MethodResult false and leaves
        // the project untouched.
        if (priorityIndex >= 1 && priorityIndex <= 15)
        {
            IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
            Project project = pManager.getActiveProject();
            // Works on the first diagnostic aspect of the active project. get(0) throws if the
            // project has none.
            DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);

            diagAspect.getDiagnosticItems();

            PriorityListItem priority = DiagnosticFactoryImpl.eINSTANCE.createPriorityListItem();

            priority.setName(priorityText);
            priority.setNumber(priorityIndex);

            try
            {
                this.savePriority(diagAspect, priority);
            }
            catch (final IllegalStateException ex)
            {
                methodResult.put("MethodResult", Boolean.FALSE);
                methodResult.put("MethodMessage", "Diagnostic priority could not be saved");
                return methodResult;
            }

            methodResult.put("MethodResult", Boolean.TRUE);
            methodResult.put("MethodMessage", "Set diagnostic priority");
            Activator.getLogger().debug("End PAS_createDiagnosticPriority :: startCommand () method.");
            return methodResult;
        }

        methodResult.put("MethodResult", Boolean.FALSE);
        methodResult.put("MethodMessage", "Priority index is out of range");

        return methodResult;
    }

    /**
     * This method replaces the priority with the same number in the diagnostic aspect object by the given priority.
     * 
     * @param diagAspect DiagnosticAspectImpl
     * @param priority PriorityListItem
     */

    private void savePriority(final DiagnosticAspectImpl diagAspect, final PriorityListItem priority)
    {

        // The list edit runs inside an operation on the workspace editing domain, so it goes
        // through that domain as one named change rather than touching the model directly.
        final IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "save Diagnostic Information")
        {

            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException
            {

                EList<PSRListItem> priorities = diagAspect.getPriorities();
                for (PSRListItem p : priorities)
                {
                    if (p.getNumber() == priority.getNumber())
                    {
                        // The break is needed. Removing from the list and then continuing the
                        // for-each loop would fail on the next iteration.
                        diagAspect.getPriorities().remove(p);
                        break;
                    }
                }
                // The list position mirrors the priority number: number 3 goes to index 2. add
                // throws if fewer than number - 1 entries remain after the removal.
                diagAspect.getPriorities().add(priority.getNumber() - 1, priority);

                return Status.OK_STATUS;
            }
        };

        try
        {
            // A failed execution is logged here and passed on, so startCommand reports
            // MethodResult false.
            operation.execute(null, null);
        }
        catch (final ExecutionException ex)
        {
            ExceptionLogger.logException(ex);
            ex.printStackTrace();
            throw new IllegalStateException(ex);
        }

    }

    /**
     * This method returns the inspect data of a running server command. Parameter The parameter data of a server command can be used to
     * choose a specified instance to inspect.
     */
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data)
    {
        return null;
    }

    /**
     * This method stops a started server command. If this command is not a long running command this method can be empty. Parameter The
     * parameter data of a server command can be used to choose a specified instance to stop.
     */
    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data)
    {

        return null;
    }
}
