/*
 * Runs in a transactional editing domain to make sure a resource holds the semantic root object,
 * then persists it. doExecuteWithResult adds semanticObject only when the resource is empty, then
 * saves. Save failures are logged, not thrown, so the command always reports OK.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal.qualityofdata;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class HalInitializeSemanticCommand extends AbstractTransactionalCommand 
{
	private Resource resource = null;

	PBaseObject semanticObject = null;

	public HalInitializeSemanticCommand(Resource resource, TransactionalEditingDomain domain, PBaseObject semanticObject) 
	{
		super(domain, "Initialize semantic resource", Collections.EMPTY_LIST);
		// Checked only when assertions are enabled; otherwise a null resource fails later in
		// populateIfEmpty.
		assert resource != null;
		this.resource = resource;
		this.semanticObject = semanticObject;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException 
	{
		populateIfEmpty();
		
		String proj_persistence = System.getProperty("PROJ_PERSISTENCE");
		// Saving happens when PROJ_PERSISTENCE is unset or equals true, ignoring case; any other
		// value keeps the resource in memory only. If the resource was empty and persistence is
		// on, populateIfEmpty has already saved it, so it is written twice.
		if (proj_persistence == null || proj_persistence.compareToIgnoreCase("true") == 0)
		{
			saveResource();
		}
		
		return CommandResult.newOKCommandResult();
	}
	private void saveResource()
	{
		try
		{
			resource.save(Collections.EMPTY_MAP);			
		}
		catch (Exception e)
		{
			// The error is only logged, so the caller still gets an OK result.
			ExceptionLogger.logException(e);
		}
	}

	private void populateIfEmpty() 
	{
		if (resource.getContents().size() == 0)
		{
			try
			{
				resource.getContents().add(semanticObject);
				
				String proj_persistence = System.getProperty("PROJ_PERSISTENCE");
				if (proj_persistence == null || proj_persistence.compareToIgnoreCase("true") == 0) {
					resource.save(Collections.EMPTY_MAP);
				}
			}
			catch (Exception e)
			{
				ExceptionLogger.logException(e);
			}
		}
	}

}
