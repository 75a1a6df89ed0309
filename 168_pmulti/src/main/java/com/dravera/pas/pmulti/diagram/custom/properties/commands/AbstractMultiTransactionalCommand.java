/*
 * Base for transactional commands that carry a map of parameters filled in before they run.
 * Callers add entries such as "SelectedValue" and "SourceWidget", then call executeCommand, which
 * clones the command and runs the clone through the global operation history, so the history holds
 * the clone rather than this instance. Subclasses supply the actual model change.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.commands;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public abstract class AbstractMultiTransactionalCommand extends AbstractTransactionalCommand implements Cloneable
{
    /**
     * Hashtable rejects null keys and values, so addParameter with either null throws
     * NullPointerException.
     */
    protected Map _parameters = new Hashtable();

    public AbstractMultiTransactionalCommand(TransactionalEditingDomain ted)
    {
        super(ted, "SetData", null);
    }

    public AbstractMultiTransactionalCommand(TransactionalEditingDomain ted, boolean delayExecution)
    {
        this(ted);
    }

    /**
     * Chains to the two-argument form and from there to the single-argument one, so the label
     * becomes "SetData".
     */
    public AbstractMultiTransactionalCommand(TransactionalEditingDomain ted, boolean delayExecution, int delayTime)
    {
        this(ted, delayExecution);
    }

    public AbstractMultiTransactionalCommand(TransactionalEditingDomain domain, String label, List affectedFiles)
    {
        super(domain, label, affectedFiles);
    }

    public void addParameter(Object paramKey, Object paramValue)
    {
        _parameters.put(paramKey, paramValue);
    }

    public Map getParameters()
    {
        return _parameters;
    }

    public void resetParameters()
    {
        // Replaces the map rather than clearing it, so a map returned earlier by getParameters, or
        // shared by a clone, keeps its entries.
        _parameters = new Hashtable();
    }

    public Object getSelectedValue()
    {
        // An empty map throws here rather than returning null; a map with entries but no
        // "SelectedValue" key returns null.
        if (_parameters != null && _parameters.size() > 0)
        {
            return _parameters.get("SelectedValue");
        }
        throw new IllegalStateException("Command does not conatin any parameters");
    }

    public Object getSouceWidget()
    {
        if (_parameters != null && _parameters.size() > 0)
        {
            return _parameters.get("SourceWidget");
        }
        throw new IllegalStateException("Command does not conatin any parameters");
    }

    /**
     * Executes a clone of this command through the operation history if it can execute.
     * 
     * @throws ExecutionException
     */
    public void executeCommand() throws ExecutionException
    {
        if (canExecute())
        {
			try
			{
				// Object.clone is shallow, so the clone shares this command's parameter map until
				// resetParameters installs a new one.
				AbstractMultiTransactionalCommand cmd = (AbstractMultiTransactionalCommand)this.clone();
				OperationHistoryFactory.getOperationHistory().execute(cmd, new NullProgressMonitor(), null);
			}
			catch (CloneNotSupportedException e)
			{
				ExceptionLogger.logException(e);
				// Logged first, then rethrown as an unchecked exception so that callers need not
				// declare it.
				throw new RuntimeException(e);
			}           
        }
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void validate()
    {

    }
}
