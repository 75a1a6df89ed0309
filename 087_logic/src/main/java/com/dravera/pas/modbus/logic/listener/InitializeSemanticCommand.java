/*
 * Puts a given root object into an empty EMF resource inside a transaction of the given editing
 * domain and, when ModbusUtils says the project should be persisted, saves the resource to disk.
 * The work happens in doExecuteWithResult, which first fills the resource and then saves it.
 * Failures while filling are logged and swallowed. Only a failed save in that second step turns
 * the result into an error.
 */
package com.dravera.pas.modbus.logic.listener;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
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

public class InitializeSemanticCommand extends AbstractTransactionalCommand{

	/**
	 * Target resource; the constructor asserts it is non-null, but that check only runs with
	 * assertions enabled.
	 */
	private Resource semanticResource = null;

	/**
	 * Root object to add; it is stored without a null check.
	 */
	PBaseObject _object = null;

	/**
	 * get Log4j Logger.
	 *
	 * @return {@link Logger}
	 */

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(InitializeSemanticCommand.class);
	}
	
	/**
	 * Constructor to add root object.
	 * @param semanticResource
	 */
	public InitializeSemanticCommand(Resource semanticResource, TransactionalEditingDomain domain,PBaseObject object) {
		// An empty list means no workspace files are declared as affected by this command.
		super(domain, "Initialize semantic resource", Collections.EMPTY_LIST);
		assert (semanticResource != null);
		this.semanticResource = semanticResource;
		_object = object;
	}

	/**
	 * fill root object.
	 *
	 * @param monitor
	 * @param info
	 * @return {@link CommandResult}
	 * @throws ExecutionException
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		initializeSemanticResource();

		// Persistence is decided again here, after filling, and a save exception becomes an error
		// result instead of being thrown.
		if (ModbusUtils.isProjectToBePersisted()) {
			// save initialization to file
			Exception saveException = saveInitializedResources();
			if (saveException != null) {
				return CommandResult.newErrorCommandResult(saveException);
			}
		}

		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * Save initialized Resources
	 */
	private Exception saveInitializedResources() {
		try {
			
			// An empty option map means the resource saves with its default options.
			semanticResource.save(Collections.EMPTY_MAP);
		} catch (Exception myException) {
			// Save failures are logged and returned, so the command returns an error result.
			ExceptionLogger.logException(myException);
			return myException;
		}
		return null;
	}

	/**
	 * fill root object to semantic resource.
	 */
	private void initializeSemanticResource() {
		
		// Filling only happens on an empty resource, so a resource that already has contents keeps
		// them and _object is not added.
		if (semanticResource.getContents().size() == 0) {
			
			try {
				semanticResource.getContents().add(_object);
				if(ModbusUtils.isProjectToBePersisted()) {
					semanticResource.save(Collections.EMPTY_MAP);
				}
				
			} catch (Exception myException) {
				ExceptionLogger.logException(myException);
				getLogger().trace("InitialiseSemanticResource() failed");
			}
		}
	}
}
