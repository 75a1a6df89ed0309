/*
 * Forces values onto running variables one at a time and waits for each to be confirmed.
 * inspectCommand first loads stored watch lists and triggers for the active project. For each name
 * and value pair it then: adds the variable to a temporary watch list on the EndOfCycle trigger,
 * runs a pre-check, picks a display format from the value text, validates and prepares the value,
 * starts control, and polls a volatile flag that the listener callback sets. Any failure returns
 * at once with MethodResult false and a message, so later pairs are not handled. If every pair
 * succeeds, MethodResult is true and the command is marked executed.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.debug.gui.triggers.TriggersController;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.controlforce.validation.ValidatorManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IVariableControlFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableControlFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableControlManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.AbstractForceControlCommand;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class PAS_controlVariable extends AbstractForceControlCommand implements IVariableControlFeatureLogicListener
{

    private boolean _logicError = false;
    /**
     * Filled by handleLogicError. It is read only as the failure text when no confirmation
     * arrives.
     */
    private String _errorMsgFromDevice = "";
    /**
     * Set by handleControlFeatureEvent and polled by inspectCommand. It is volatile so that a
     * write from the listener's thread is seen by the waiting loop.
     */
    volatile boolean _successfulControlResponse = false;
    private static final String _watchlistName = "pasServerWatchControlList";
    /**
     * Shared watch controller, cached at construction. It is used to add variables and to remove
     * the temporary list.
     */
    private VariableWatchLogicControl _logicController = null;

    public PAS_controlVariable()
    {
        super();
        _logicController = VariableWatchLogicControl.getInstance();
    }

    public String getCommandNamespace()
    {
        return "pas.server.api.online.controlvariable";
    }

    /**
     * Expects controlVariableNames and controlVariableValues as lists of strings, paired by index.
     * The casts are unchecked.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> inspectCommand(Map<String, Object> data)
    {

        // Stored watch lists and triggers are loaded into their controllers before the EndOfCycle
        // trigger is looked up below. With no active project this step is skipped.
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        if (project != null)
        {
            loadWatchListRoot(project);
            loadTriggerRoot(project);
        }

        Map<String, Object> methodResult = new HashMap<String, Object>();

        List<String> varsToControl = (List<String>) data.get("controlVariableNames");
        List<String> controlVariableValues = (List<String>) data.get("controlVariableValues");
        // Both lists must be non-empty and the same length. Otherwise nothing is controlled.
        if ((varsToControl.size() == 0) || (controlVariableValues.size() == 0) || (varsToControl.size() != controlVariableValues.size()))
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Control failed - Paramaters provided were incorrect.");
            return methodResult;
        }

        // This instance listens for control events while variables are handled. The finally below
        // removes it again on every way out, so no listener is left registered.
        VariableControlFactory.getInstance().addFeatureListener(this);
        try
        {
        for (int i = 0; i < varsToControl.size(); i++)
        {


            // The name is turned into a path list by getGuiIpath, and that path is what gets
            // watched.
            List<String> transformedPath = getGuiIpath(varsToControl.get(i));

            Trigger trigger = TriggersController.getInstance().getTriggerByID("EndOfCycle");
            // Assert.isTrue throws when the trigger is missing. The finally block still removes
            // the listener.
            Assert.isTrue(trigger != null, "The trigger for id EndOfCycle is null.");

            WatchedVariable newVar = _logicController.addVariable(trigger, transformedPath, "pasServerWatchControlList", true);
            VariableWatchLogicControl.getInstance().createWatchedVariable(transformedPath, true);

            List<WatchedVariable> controlledVars = new ArrayList<WatchedVariable>();
            controlledVars.add(newVar);

            // The pre-check runs on a one-element list holding just this variable. Failing it ends
            // the whole command, so no later pair is handled.
            if (!VariableControlManager.performStartPreCheck(controlledVars)) {
                System.out.println("Pre Check Before Control Failed");

                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", "Pre Check Before Control Failed");
                return methodResult;
            }


            String txt = controlVariableValues.get(i);

            FormatTypes value = null;
            // The base prefix is looked for anywhere in the text, so "INT#16#FF" also counts as
            // HEX. Without a prefix, a leading digit means decimal, and anything else, such as
            // "TRUE", "-5" or an empty value, is INDETERMINATE.
            if (txt.contains("16#"))
            {
                value = FormatTypes.HEX;
            } else if (txt.contains("2#"))
            {
                value = FormatTypes.BIN;
            } else if (txt.contains("8#"))
            {
                value = FormatTypes.OCT;
            } else if (!txt.isEmpty() && Character.isDigit(txt.charAt(0)))
            {
                value = FormatTypes.DEC;
            } else
                value = FormatTypes.INDETERMINATE;



            // A null from formatValue is handled like a failed validation: the command stops with
            // "Control value is invalid".
            String formattedValue = formatValue(newVar, txt);

            if (formattedValue != null)
            {
                // Underscore separators are removed only for validation, so "1_000" is checked as
                // "1000". The unstripped formatted value is what gets prepared below.
                txt = DebugLogicUtilities.removeChar(formattedValue, '_');
                List<String> messages = performDataValidation(newVar, txt);
                // A final copy lets the anonymous operation read the chosen format.
                final FormatTypes formatType = value;
                if (messages.size() == 0)
                {
                    // The display format is changed inside an EMF operation on the workspace
                    // editing domain. If execution fails, the error is only logged and control
                    // still goes ahead.
                    IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
                            "Set Variable Watch List Display Format")
                    {

                        @Override
                        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
                        {
                            newVar.getDisplayedFormat().setFormat(formatType);
                            return Status.OK_STATUS;
                        }

                    };
                    try
                    {
                        PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
                    } catch (ExecutionException ec)
                    {
                        ExceptionLogger.logException(ec);
                        ec.printStackTrace();
                    }




                    // The formatted value is stored on the watched variable as the value to apply
                    // before control starts.
                    ForceControlLogicUtilities.setPrepareValueOnWatchedVariablePasServer(newVar, formattedValue);
                    List<WatchedVariable> variablessToControl = new ArrayList<WatchedVariable>();
                    variablessToControl.add(newVar);

                    // Both are reset before each start, so a confirmation or device message left
                    // from an earlier variable cannot count for this one.
                    _successfulControlResponse = false;
                    _errorMsgFromDevice = "";
                    // The outcome is not returned by this call. It arrives through
                    // handleControlFeatureEvent or handleLogicError, and the loop below waits for
                    // it.
                    VariableControlFactory.getInstance().startControllingVariables(variablessToControl);


                    int timeoutIter = 0;
                    // Waits for confirmation with up to 60 one-second sleeps, about a minute. An
                    // interrupted sleep is logged and does not count toward the limit.
                    while (!_successfulControlResponse && timeoutIter < 60)
                    {
                        try
                        {
                            Thread.sleep(1000);
                            timeoutIter++;
                        } catch (InterruptedException e)
                        {
                            ExceptionLogger.logException(e);
                            e.printStackTrace();
                            Activator.getLogger().debug(new StringBuilder("PAS_controlVariable - sleep exception = .").append(e.toString()).toString());
                        }
                    }

                    // Without confirmation the command fails. Any message the device reported
                    // through handleLogicError is used in preference to the fixed timeout text.
                    if (!_successfulControlResponse)
                    {
                        Activator.getLogger().debug("Control Variable command - control command failure - Timeout occured after 30 seconds.");
                        methodResult.put("MethodResult", false);
                        if (!_errorMsgFromDevice.isEmpty())
                        {
                            methodResult.put("MethodMessage", _errorMsgFromDevice);
                        } else
                        {
                            methodResult.put("MethodMessage", "Con failed - Timeout occured after 30 seconds.");
                        }

                        return methodResult;

                    }


                    // After a confirmed control, the temporary watch list is dropped before the
                    // next pair is handled.
                    removePasServerWatchControlList();

                } else
                {
                    System.out.println(new StringBuilder("PAS_controlVariable.java  the invalid value is ").append(newVar.getFullyQualifiedName()).append("=").append(controlVariableValues.get(i)).toString());

                    methodResult.put("MethodResult", false);
                    methodResult.put("MethodMessage", "Control value is invalid");
                    return methodResult;
                }

            } else
            {
                System.out.println(new StringBuilder("PAS_controlVariable.java  the invalid value is ").append(newVar.getFullyQualifiedName()).append("=").append(controlVariableValues.get(i)).toString());

                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", "Control value is invalid");
                return methodResult;
            }

        }
        } finally
        {
            VariableControlFactory.getInstance().removeFeatureListener(this);
        }


        // Reached only when every pair was confirmed.
        methodResult.put("MethodResult", true);
        methodResult.put("MethodMessage", "");
        setCommandExecuted(true);

        System.out.println("PAS_controlVariable command :: startCommand");
        Activator.getLogger().debug("End PAS_controlVariable command :: startCommand () method.");
        return methodResult;
    }

    public Map<String, Object> startCommand()
    {
        return null;
    }

    public Map<String, Object> stopCommand(Map<String, Object> data)
    {
        return null;
    }

    /**
     * Called by the control factory while this instance is registered. Only FEATURE_CONTROLLED
     * counts as success; every other event is ignored.
     */
    public void handleControlFeatureEvent(ControlFeatureEvent event, String entityName)
    {
        switch (event)
        {
        case FEATURE_CONTROLLED:
            _successfulControlResponse = true;
            break;
        default:
            break;
        }
    }

    /**
     * Records the device message but does not end the wait. The loop keeps polling until success
     * or timeout.
     */
    public void handleLogicError(String message)
    {
        _logicError = true;
        _errorMsgFromDevice = message;
    }

    /**
     * Runs loadStoredTriggers inside a non-undoable EMF operation through the project manager's
     * operation history. Execution errors are logged and otherwise ignored.
     */
    private void loadTriggerRoot(final IPasProject project)
    {
        TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
        IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();

        IUndoableOperation operation = new NoUndoEMFOperation(ted, "loadWatchListRoot")
        {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {

                TriggersController.getInstance().loadStoredTriggers(project);

                return Status.OK_STATUS;
            }

        };

        try
        {
            oh.execute(operation, null, null);
        } catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Uses the same pattern as loadTriggerRoot, reloading stored watch lists into the shared watch
     * controller.
     */
    private void loadWatchListRoot(final IPasProject project)
    {
        TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
        IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();


        IUndoableOperation operation = new NoUndoEMFOperation(ted, "loadWatchListRoot")
        {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {

                VariableWatchLogicControl logicController = VariableWatchLogicControl.getInstance();
                logicController.loadStoredLists(project);

                return Status.OK_STATUS;
            }

        };

        try
        {
            oh.execute(operation, null, null);
        } catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns the validator's messages. An empty list means the value is accepted.
     */
    private static List<String> performDataValidation(WatchedVariable variable, String value)
    {
        return ValidatorManager.getInstance().performValidation(variable, value);
    }

    /**
     * Removes each watch list whose name matches pasServerWatchControlList, ignoring case.
     */
    private void removePasServerWatchControlList()
    {
        List<WatchList> watchLists = _logicController.getLists();
        for (int j = 0; j < watchLists.size(); j++)
        {
            if (watchLists.get(j).getListName().equalsIgnoreCase("pasServerWatchControlList"))
            {
                _logicController.removeList(watchLists.get(j));
            }
        }

    }
}
