package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.Activator;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Intializes the given semantic {@link Resource} with the provided {@link PBaseObject} 
 * type of root object.
 */
public class InitializeSemanticCommand extends
		AbstractTransactionalCommand {

	// Semantic resource to initialize
	private Resource _semanticResource = null; 
	// Semantic base element to create in semantic resource
	private PBaseObject _pbaseObject = null;
	
	/**
	 * Constructor to initialize a command to create a semantic base/root object. 
	 */
	@SuppressWarnings("unchecked")
	public InitializeSemanticCommand(
			Resource semanticResource, 
			TransactionalEditingDomain transactionalEditingDomain,
			PBaseObject pbaseObject) {
		// The affected-files list is empty, so the command declares no workspace files it
		// modifies. The raw Collections.EMPTY_LIST is why the constructor suppresses unchecked
		// warnings.
		super(transactionalEditingDomain, "Initialize semantic resource", Collections.EMPTY_LIST); //$NON-NLS-1$
		
		// These checks fail at construction with an assertion error, instead of a
		// NullPointerException surfacing later during execution. The editing domain is checked
		// only after super has already received it.
		Assert.isNotNull(semanticResource);
		Assert.isNotNull(transactionalEditingDomain);
		Assert.isNotNull(pbaseObject);
		
		_semanticResource = semanticResource;
		_pbaseObject = pbaseObject;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor,
			IAdaptable info) throws ExecutionException {
		// Only an empty resource gets a root. A resource that already has content is left
		// untouched apart from a warning, so executing the command a second time adds nothing.
		if(_semanticResource.getContents().size()==0) {
			try {
				// Resource contents is a containment list, so adding the object makes it a root
				// and moves it out of any container it had before.
				_semanticResource.getContents().add(_pbaseObject);
				String prjPersistence = System.getProperty("PROJ_PERSISTENCE");
				// The resource is saved when the property is unset or equals "true" in any case,
				// such as "TRUE". Any other value, such as "false", skips the save and leaves the
				// new root only in memory.
				if (prjPersistence==null || prjPersistence.compareToIgnoreCase("true")==0){
					// An empty option map saves with the resource's default options.
					_semanticResource.save(Collections.EMPTY_MAP);
				}
			}
			catch(Exception e) {
				// A failure in add or save is logged to both loggers and reported as an error
				// result. If the save fails, the root stays added in memory.
				ExceptionLogger.logException(e);
				Activator.getLogger().error(e.getMessage(), e);
				return CommandResult.newErrorCommandResult(e);
			}
		}
		else {
			// This path still returns an OK result, so a caller cannot tell it apart from a
			// successful initialization.
			Activator.getLogger().warn("We should not be adding more than one toplevel elment to an xmi resource."); //$NON-NLS-1$
		}
		// The result is OK on every path that does not raise an exception.
		return CommandResult.newOKCommandResult();
	}

}
