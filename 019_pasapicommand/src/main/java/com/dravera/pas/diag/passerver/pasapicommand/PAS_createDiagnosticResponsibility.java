package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.ResponsibilityListItem;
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
 * This server command class is for creating a responsibility for PAS PROJECTS..
 */
public class PAS_createDiagnosticResponsibility extends BasePASAPICommand
{

    /** Whether the last rename operation executed without an ExecutionException. */
    private boolean responsibilitySaved;

    /**
     * This method returns the namespace of this server command. e.g. this.is.valid.namespace
     */
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.addDiagnosticResponsibility";
    }

    /**
     * This method starts a new server command. Afterwards the node will select this controller as the controller which is responsible to
     * handle the received calls from the physical controller. The namespace of these calls is defined in the configuration of such a
     * physical controller. If it is a long running command this method should start a separate job to do the necessary actions in the
     * background and return immediately. Parameter The parameter data of a server command can be used to choose a specified instance to
     * start.
     */
    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("Start PAS_createDiagnosticResponsibility :: startCommand () method.");
        final Map<String, Object> methodResult = new HashMap<String, Object>();

        // The name is read before the range check and is passed on unchecked, so a null name is
        // stored as given.
        final String responsibilityName = (String) this.getParamData().get("ResponsibilityText");
        // A missing or non-Integer "ResponsibilityIndex" throws during the unboxing cast, before
        // any MethodResult is built.
        final int responsibilityNumber = (Integer) this.getParamData().get("ResponsibilityIndex");

        // Responsibilities accept numbers 1 to 30. Out-of-range numbers return MethodResult false
        // without touching the project.
        if (responsibilityNumber >= 1 && responsibilityNumber <= 30)
        {
            IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
            Project project = pManager.getActiveProject();
            // Uses the first diagnostic aspect of the active project. get(0) throws if there is
            // none.
            DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);

            diagAspect.getDiagnosticItems();

            ResponsibilityListItem responsibility = DiagnosticFactoryImpl.eINSTANCE.createResponsibilityListItem();

            responsibility.setName(responsibilityName);
            responsibility.setNumber(responsibilityNumber);

            // The new item only carries the number and name. It is never added to the aspect
            // itself.
            this.saveResponsibiity(diagAspect, responsibility);

            if (!this.responsibilitySaved)
            {
                methodResult.put("MethodResult", Boolean.FALSE);
                methodResult.put("MethodMessage", "Responsibility could not be saved");
                return methodResult;
            }

            // Success is reported whether or not an entry with this number existed, because the
            // save step renames only.
            methodResult.put("MethodResult", Boolean.TRUE);
            methodResult.put("MethodMessage", "Set diagnostic scope");
            Activator.getLogger().debug("End PAS_createDiagnosticResponsibility :: startCommand () method.");

            return methodResult;
        }

        methodResult.put("MethodResult", Boolean.FALSE);
        methodResult.put("MethodMessage", "Responsibility number is out of range");

        return methodResult;
    }

    /**
     * This method renames the responsibility with the same number in the diagnostic aspect object.
     * 
     * @param diagAspect DiagnosticAspectImpl
     * @param responsibility ResponsibilityListItem
     */
    private void saveResponsibiity(final DiagnosticAspectImpl diagAspect, final ResponsibilityListItem responsibility)
    {

        // The rename runs as an operation on the workspace editing domain, so the change goes
        // through that domain rather than straight into the model.
        final IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "save Diagnostic Information")
        {

            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException
            {

                EList<PSRListItem> scopes = diagAspect.getResponsibilities();
                for (PSRListItem r : scopes)
                {
                    // Only an existing entry with the same number is renamed. If none matches, the
                    // list stays unchanged and nothing is added.
                    if (r.getNumber() == responsibility.getNumber())
                    {
                        r.setName(responsibility.getName());
                        // Stops at the first match, so with duplicate numbers only the earliest
                        // entry is renamed.
                        break;
                    }

                }

                return Status.OK_STATUS;
            }
        };

        try
        {
            // Execution errors are logged and reported to startCommand through responsibilitySaved.
            this.responsibilitySaved = false;
            operation.execute(null, null);
            this.responsibilitySaved = true;
        }
        catch (final ExecutionException ex)
        {
            this.responsibilitySaved = false;
            ExceptionLogger.logException(ex);

            ex.printStackTrace();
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
