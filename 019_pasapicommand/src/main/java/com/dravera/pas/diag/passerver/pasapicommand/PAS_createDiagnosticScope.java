package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.ScopeListItem;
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
 * This server command class is for creating a scope for PAS PROJECTS..
 */
public class PAS_createDiagnosticScope extends BasePASAPICommand
{

    private boolean saveFailed;

    /**
     * This method returns the namespace of this server command. e.g. this.is.valid.namespace
     */
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.addDiagnosticScope";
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
        Activator.getLogger().debug("Start PAS_createDiagnosticScope :: startCommand () method.");
        final Map<String, Object> methodResult = new HashMap<String, Object>();

        // A missing or non-Integer "ScopeIndex" throws during the unboxing cast, before any
        // MethodResult is built.
        final int scopeIndex = (Integer) this.getParamData().get("ScopeIndex");

        // Scopes accept numbers 1 to 30. Anything else returns MethodResult false.
        if (scopeIndex >= 1 && scopeIndex <= 30)
        {
            // The text is read only after the index passes the range check. A null text is passed
            // on as is.
            final String scopeText = (String) this.getParamData().get("ScopeText");

            IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
            Project project = pManager.getActiveProject();
            // Uses the first diagnostic aspect of the active project. get(0) throws if there is
            // none.
            DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);

            diagAspect.getDiagnosticItems();

            // This item is only a carrier for number and name. saveScope never inserts it into the
            // aspect.
            ScopeListItem scope = DiagnosticFactoryImpl.eINSTANCE.createScopeListItem();

            scope.setName(scopeText);
            scope.setNumber(scopeIndex);

            this.saveScope(diagAspect, scope);

            if (this.saveFailed)
            {
                methodResult.put("MethodResult", Boolean.FALSE);
                methodResult.put("MethodMessage", "Diagnostic scope could not be saved");
                return methodResult;
            }

            // Success is reported even when no scope with this number exists, since saveScope only
            // renames.
            methodResult.put("MethodResult", Boolean.TRUE);
            methodResult.put("MethodMessage", "Set diagnostic scope");
            Activator.getLogger().debug("End PAS_createDiagnosticScope :: startCommand () method.");
            return methodResult;
        }
        methodResult.put("MethodResult", Boolean.FALSE);
        methodResult.put("MethodMessage", "Scope index is out of range");

        return methodResult;
    }

    /**
     * This method renames the scope with the same number in the diagnostic aspect object.
     * 
     * @param diagAspect DiagnosticAspectImpl
     * @param scope ScopeListItem
     */
    private void saveScope(final DiagnosticAspectImpl diagAspect, final ScopeListItem scope)
    {

        // The rename runs as an operation on the workspace editing domain, so the model change
        // goes through that domain.
        final IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "save Diagnostic Information")
        {

            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException
            {

                EList<PSRListItem> scopes = diagAspect.getScopes();
                for (PSRListItem s : scopes)
                {
                    // Matches by number only. The first match is renamed and the loop stops.
                    if (s.getNumber() == scope.getNumber())
                    {
                        s.setName(scope.getName());
                        break;
                    }
                }

                return Status.OK_STATUS;
            }
        };

        this.saveFailed = false;
        try
        {
            // Execution errors are logged and the caller then sees MethodResult false.
            operation.execute(null, null);
        }
        catch (final ExecutionException ex)
        {
            this.saveFailed = true;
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
