/*
 * Strips ArrayIndexVarProxy entries from the sub-variable lists of array typed variables
 * throughout a variable tree. removeArrayIndexVarProxies walks the tree depth first, and each
 * array typed variable it reaches gets its own undoable EMF operation on the workspace editing
 * domain that does the removal.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ArrayIndexVarProxiesRemover
{
    /**
     * Removes all arrayIndexVarProxies from the subVars lists of the array typed variables, recursing into sub variables
     * @param variables List of Variables for which the arrayIndexVarProxies should be removed from.
     */
    public void removeArrayIndexVarProxies(List<? extends IMAbstractVariable> variables)
    {
        for (IMAbstractVariable var : variables)
        {
            // Children are handled before the parent's own list is pruned, so the recursion also
            // descends into proxies that are about to be removed.
            if (var.getSubVariables() != null && var.getSubVariables().size() > 0)
               removeArrayIndexVarProxies(var.getSubVariables());
            // An array type is either an IfaceDataTypeArray or a data type DatatypeUtilities
            // reports as an array; other variables keep their sub-variables.
            if (var.getDatatype() instanceof IfaceDataTypeArray || DatatypeUtilities.isDDTOfTypeArray(var.getDatatype()))
            {
                removeSubVarsInTransaction(var);
            }
        }
    }
    


    private void removeSubVarsInTransaction(final IMAbstractVariable variables)
    {
        IUndoableOperation operation = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Removing SubVars")
        {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // Proxies are gathered first and removed in one removeAll, because removing them
                // inside the loop over the same list would disturb its iteration.
                Set<IMVariable> proxiesToRemove = new HashSet<>();
                for(Object existingSubVar: variables.getSubVariables())
                {
                    if(existingSubVar instanceof ArrayIndexVarProxy)
                    {
                        proxiesToRemove.add((IMVariable) existingSubVar);
                    }
                }
                variables.getSubVariables().removeAll(proxiesToRemove);
                return Status.OK_STATUS;
            }

        };
        try
        {
            // Runs with no progress monitor or adaptable; a failure is only logged, so the walk
            // goes on with the remaining variables.
            operation.execute(null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
        }
    }

}
