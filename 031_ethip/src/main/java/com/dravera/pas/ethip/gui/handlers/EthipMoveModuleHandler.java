/*
 * Reorders modules within one Ethip assembly by moving the selected modules to the position of a
 * target module fixed at construction. execute reads the event's default variable, keeps only its
 * EthipModule entries, and runs one transactional command on the workspace editing domain through
 * the workspace operation history. Inside the command, each selected module that shares the
 * target's assembly is moved in that assembly's input or output module list to the target's
 * current index; modules in other assemblies are passed over. The command body reads and writes
 * the _moduleList and _currentAssembly fields, so state is shared between execute and the command
 * run.
 */
package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class EthipMoveModuleHandler implements IHandler {

    /**
     * Module whose position the moved modules take; it is set once per handler instance.
     */
    private EthipModule _currentTarget;
    private EthipAssembly _currentAssembly;
    private ArrayList<EthipModule> _moduleList ;
    
    public EthipMoveModuleHandler(final EthipModule currentTarget)
    {
        this._currentTarget = currentTarget;
    }
    
    @Override
    public void addHandlerListener(IHandlerListener handlerListener)
    {
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        this._moduleList = extractEthipModuleListFromEvent(event);
        AbstractTransactionalCommand command = new AbstractTransactionalCommand(
                TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(
                        PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),
                "Move Ethip Module", Collections.emptyList())
        {

            @Override
            protected CommandResult doExecuteWithResult(
                                                        org.eclipse.core.runtime.IProgressMonitor monitor,
                                                        org.eclipse.core.runtime.IAdaptable info)
                throws ExecutionException
            {
                // The target's index is looked up again for each module because earlier moves
                // shift it. Example: with list M0, M1, M2, M3, target M1 and selection M3, M2,
                // moving M3 to index 1 gives M0, M3, M1, M2; the target is then at 2, so moving M2
                // there gives M0, M3, M2, M1.
                for (EthipModule module : EthipMoveModuleHandler.this._moduleList)
                {
                    
                    EthipMoveModuleHandler.this._currentAssembly = ((EthipAssembly) module.eContainer());

                    // Modules whose assembly is not the target's assembly
                    // are skipped without error.
                    if(EthipMoveModuleHandler.this._currentAssembly.equals(
                                                                                _currentTarget.eContainer())) // check if target and module are exchangeable
                    {
                        // ###### Input or Output assembly ######
                        if(EthipMoveModuleHandler.this._currentAssembly instanceof StInputAssembly)
                        {
                            StInputAssembly assembly = (StInputAssembly)EthipMoveModuleHandler.this._currentAssembly;
                            assembly.getInputModuleList().move(assembly.getInputModuleList().indexOf(_currentTarget),
                                                               module);
                        }
                        else if(EthipMoveModuleHandler.this._currentAssembly instanceof StOutputAssembly)
                        {
                            StOutputAssembly assembly = (StOutputAssembly)EthipMoveModuleHandler.this._currentAssembly;
                            assembly.getOutputModuleList().move(assembly.getOutputModuleList().indexOf(_currentTarget),
                                                                module);
                        }
                        else
                        {
                            // An assembly that is neither input nor output ends the loop with an
                            // error result.
                            return CommandResult.newErrorCommandResult("Ethip: unknown assembly type"); 
                        }
                    }                                                                    
                }
                return CommandResult.newOKCommandResult();
            }

        };
        // Runs the command through the workspace operation history under the label Move Ethip
        // Module.
        PlatformTransactionUtils.getWorkspaceOperationHistory().execute(command,
                                                       new NullProgressMonitor(),
                                                       null);
        return null;
    }

    /**
     * Both isEnabled and isHandled return false unconditionally.
     */
    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public boolean isHandled()
    {
        return false;
    }

    @Override
    public void removeHandlerListener(IHandlerListener handlerListener)
    {
    }
    
    /**
     * Casts the default variable to a list without checking and returns its EthipModule elements
     * in selection order; an empty result makes the command do nothing.
     */
    private ArrayList<EthipModule> extractEthipModuleListFromEvent(ExecutionEvent event)
    {
        EvaluationContext evaluationContext = (EvaluationContext) event.getApplicationContext();
        List<Object> objects = (List<Object>) evaluationContext.getDefaultVariable();
        ArrayList<EthipModule> arrayList = new ArrayList<>();
        for (Object obj : objects)
        {
            if(obj instanceof EthipModule)
            {
                EthipModule module = (EthipModule) obj;
                arrayList.add(module);
            }
        }
        return arrayList;
    }
}
