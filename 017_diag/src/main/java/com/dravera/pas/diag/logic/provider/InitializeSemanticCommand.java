package com.dravera.pas.diag.logic.provider;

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

/**
 * The Class InitializeSemanticCommand.
 */
public class InitializeSemanticCommand extends AbstractTransactionalCommand {

	/** The semantic resource. */
	private Resource semanticResource = null;
	
	/** The object placed into the resource */
	PBaseObject _p = null;

	/** The failure raised while initializing or saving, if any. */
	private Exception failure = null;

	/**
	 * Instantiates a new initialize semantic command.
	 * 
	 * @param semanticResource
	 *            the semantic resource
	 * @param domain
	 *            the {@link TransactionalEditingDomain}
	 * @param p
	 *            the object placed into the resource
	 */

	public InitializeSemanticCommand(Resource semanticResource, TransactionalEditingDomain domain,PBaseObject p) {
		super(domain, "Initialize semantic resource", Collections.EMPTY_LIST);
		// Checked only when assertions are enabled.
		assert semanticResource != null;
		this.semanticResource = semanticResource;
		_p=p;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		failure = null;
		initializeSemanticResource();
		if (failure != null) {
			return CommandResult.newErrorCommandResult(failure);
		}

		String prjPersistence = System.getProperty("PROJ_PERSISTENCE");
		// Saves when PROJ_PERSISTENCE is unset or "true" in any case; any other value skips
		// saving. A resource just filled below has already been saved once.
		if (prjPersistence == null || prjPersistence.compareToIgnoreCase("true") == 0){
			saveInitializedResources();
		}
		return failure == null ? CommandResult.newOKCommandResult() : CommandResult.newErrorCommandResult(failure);
	}

	/**
	 * Save initialized resources.
	 */
	private void saveInitializedResources() {

		try {
			semanticResource.save(Collections.emptyMap());
		} catch (Exception myException) {
			// Save failures are logged and reported as an error result.
			ExceptionLogger.logException(myException);
			failure = myException;
		}

	}

	/**
	 * Initialize semantic resource.
	 */
	private void initializeSemanticResource() {
		// Existing content is kept, and the object is not added when the resource is not empty.
		if(semanticResource.getContents().size() == 0){		
			
			try {
				semanticResource.getContents().add(_p);
				String prjPersistence = System.getProperty("PROJ_PERSISTENCE");
				if (prjPersistence == null || prjPersistence.compareToIgnoreCase("true") == 0){
					semanticResource.save(Collections.emptyMap());
				}
			} catch (Exception myException) {
				ExceptionLogger.logException(myException);
				failure = myException;
			}
		}
	}
}
