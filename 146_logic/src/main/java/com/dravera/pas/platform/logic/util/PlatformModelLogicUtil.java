package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;
import com.dravera.pas.platform.model.util.PasMetadata;
import com.dravera.pas.platform.model.util.PasProperties;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.function.Function;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Basic utilities for pas model access. 
 * Contains methods to add, remove Objects. 
 * Generate a new ID, creating metadata properties file 
 * and transform attributes.
 * 
 */
public class PlatformModelLogicUtil {

	/**
	 * Logger
	 */
	private static Logger logger = null;
	
	/**
	 * 
	 * @return Logger
	 */
	public static Logger getLogger()
	{
		// Created on first use by getLogger() and then reused for all later calls.
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(PlatformModelLogicUtil.class);
		}
		return logger;
	}
	
	/**
	 * Adds a PBaseObject to the pas model if the parent may contain it.
	 * Unless a top level object is added, an existing child with the original ID is removed first.
	 * @param parent PBaseObject of child 
	 * @param pBaseObject PBaseObject that is added
	 * @param originalID id of object
	 * @param addingTopLevelObject indicates when it is called from a paste action
	 */
	public static void addObjectsToModel(
			final PBaseObject parent,
			final PBaseObject pBaseObject,
			final String originalID,
			final boolean addingTopLevelObject) {
		
	    // Create an Undoable Operation
	    final TransactionalEditingDomain pTED = PlatformLogicPlugin.getProjectManager().getPasProject(parent).getTransactionalEditingDomain();
	    // The project's domain must be an AdapterFactoryEditingDomain, or this cast throws
	    // ClassCastException.
	    AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) pTED;     
	    // A null read-only map makes the domain treat every resource as writable. This stays set
	    // on the shared domain after the call.
	    afed.setResourceToReadOnlyMap(null);
	    // The model change runs inside an operation on the project's editing domain, so it happens
	    // within that domain's transaction.
	    IUndoableOperation operation = new PASAbstractEMFOperation(pTED, "...") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				// If the parent cannot contain this object type, nothing is added and the
				// operation still reports OK.
				if (MetaDataReader.INSTANCE.canBeParent(pBaseObject.getObjectType(), 
						parent.getObjectType())) {
					// A non-top-level add replaces: a child with originalID is removed before the
					// new object is added.
					if (!addingTopLevelObject) {
						PBaseObject existingObject = null;
						PBaseObject tempObj = null;
						// All children are scanned, and if several share originalID only the last
						// one found is removed.
						for(EObject eObject : parent.eContents()) {
							if (eObject instanceof PBaseObject) {
								tempObj = (PBaseObject)eObject;
								if(tempObj.getId().equals(originalID)){
									existingObject = tempObj;
								}
							}
						}
						if (existingObject != null) {
							// Remove the existing object from the model.
							parent.getChildren().remove(existingObject);
						}
					}
					// Add the object to the model.
					parent.getChildren().add(pBaseObject);
				}
				return Status.OK_STATUS;
			}
		};
				
		// Runs without a progress monitor or adaptable. Failure is rethrown unchecked, so callers
		// need not declare it.
		try {
		   // execute the AbstractEMFOperation
		  operation.execute(null, null);
		} catch (ExecutionException exception) {
			ExceptionLogger.logException(exception);
			throw new RuntimeException(exception);
		}
		
	}
	
	/**
	 * Removes a PBaseObject from pas model.
	 * Apply command to remove PBaseObject from pas model.
	 * @param parent PBaseObject of child 
	 * @param pBaseObject PBaseObject that is deleted
	 */
	public static void removeObjectFromModel (
			final PBaseObject parent,
			final PBaseObject pBaseObject) {
		
		// Create an Undoable Operation
	    final TransactionalEditingDomain pTED = PlatformLogicPlugin.getProjectManager().getPasProject(parent).getTransactionalEditingDomain();
	    // Same preparation as addObjectsToModel: the cast must succeed, and all resources are
	    // treated as writable from here on.
	    AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) pTED;     
	    afed.setResourceToReadOnlyMap(null);
	    IUndoableOperation operation = new PASAbstractEMFOperation(pTED, "...") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				// Removing an object that is not a child of parent leaves the model unchanged.
				parent.getChildren().remove(pBaseObject);
				return Status.OK_STATUS;
			}	
		};
		
		// Failure is rethrown unchecked, so callers need not declare it.
		try {
		   // execute the AbstractEMFOperation
		   operation.execute(null, null);
		} catch (ExecutionException exception) {
			ExceptionLogger.logException(exception);
			getLogger().error("... failed.", exception);
			throw new RuntimeException(exception);
		}
	}
	
	/**
	 * Changes the ID of the given Pobject to a new one.
	 * 
	 * @param transactionalEditingDomain
	 *            EditingDomain for this operation
	 * @param pBaseObject
	 *            object to be changed
	 */
	public static void setNewID(final TransactionalEditingDomain transactionalEditingDomain,
			final PBaseObject pBaseObject) throws RuntimeException {

		AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) transactionalEditingDomain;
		afed.setResourceToReadOnlyMap(null);
		final IUndoableOperation operation = new PASAbstractEMFOperation(transactionalEditingDomain,
				"Update ID of PBaseObject") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The new ID is a freshly generated UUID. The old ID is not kept.
				pBaseObject.setId(EcoreUtil.generateUUID());
				return Status.OK_STATUS;
			}
		};

		try {
			// execute the AbstractEMFOperation
			operation.execute(null, null);
		} catch (ExecutionException exception) {
			ExceptionLogger.logException(exception);
			getLogger().error("Update ID of PBaseObject failed.", exception); //$NON-NLS-1$
			throw new RuntimeException(exception);
		}
	}
	/**
	 * Changes the Name of a PObject to a new one.
	 * 
	 * @param transactionalEditingDomain
	 *            EditingDomain for this trainsaction
	 * @param pObject
	 *            object to be changed
	 * @param name
	 * 			new name of Object
	 */
	public static void renameObject(final TransactionalEditingDomain transactionalEditingDomain,
			final PObject pObject, final String name) throws RuntimeException {
		AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) transactionalEditingDomain;
		afed.setResourceToReadOnlyMap(null);
		final IUndoableOperation operation = new PASAbstractEMFOperation(transactionalEditingDomain,
				"Update name of PBaseObject") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Sets the name as given, with no check for null or for duplicate names.
				pObject.setName(name);
				return Status.OK_STATUS;
			}
		};

		try {
			// execute the AbstractEMFOperation
			operation.execute(null, null);
		} catch (ExecutionException exception) {
			ExceptionLogger.logException(exception);
			getLogger().error("Update name of PBaseObject failed.", exception); //$NON-NLS-1$
			throw new RuntimeException(exception);
		}
	}
	
	/**
	 * 
	 * @param pVersionObject
	 * 			Object to be edited
	 * @param newCommentValue
	 * 			Value that will be set for Comment
	 */
	public static void setComment(final PVersionObject pVersionObject, final String newCommentValue) {

		final TransactionalEditingDomain pTED =  PlatformLogicPlugin.getProjectManager().getPasProject(pVersionObject).getTransactionalEditingDomain();
		AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) pTED;     
	    afed.setResourceToReadOnlyMap(null);
	    final IUndoableOperation operation = new PASAbstractEMFOperation(pTED, 
						"Update Comment Field in PVersionObject") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				pVersionObject.setComment(newCommentValue);
				return Status.OK_STATUS;
			}
		};
		   
		try {
			// execute the AbstractEMFOperation
			operation.execute(null, null);
		} 
		catch (ExecutionException exception) {
			ExceptionLogger.logException(exception);
			getLogger().error("update of Comment property in pVersionObject failed.", exception); //$NON-NLS-1$
			throw new RuntimeException(exception);
		}
	}
	
	/**
	 * 
	 * @param pVersionObject
	 * 			Object to be edited
	 * @param newAuthor
	 * 			Value that will be set for Author
	 */
	public static void setAuthor(final PVersionObject pVersionObject, final String newAuthor) {

		final TransactionalEditingDomain pTED =  PlatformLogicPlugin.getProjectManager().getPasProject(pVersionObject).getTransactionalEditingDomain();	
		AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) pTED;     
	    afed.setResourceToReadOnlyMap(null);
	    final IUndoableOperation operation = new PASAbstractEMFOperation(pTED, "Update Author Field in PObject") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				pVersionObject.setAuthor(newAuthor);
				return Status.OK_STATUS;
			}
		};
	    
	    try {
			 // execute the AbstractEMFOperation
			 operation.execute(null, null);
		} 
		catch (ExecutionException exception) {
			ExceptionLogger.logException(exception);
			getLogger().error("update of Author property in pObject failed.", exception); //$NON-NLS-1$
			throw new RuntimeException(exception);
		}
	}
	
	/**
	 * Set Current date to PObject Creation Date.
	 * 
	 * @param pObject
	 */
	public static void setCreationDate(final PObject pObject){
		final TransactionalEditingDomain pTED =  PlatformLogicPlugin.getProjectManager().getPasProject(pObject).getTransactionalEditingDomain();	
		AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) pTED;     
	    afed.setResourceToReadOnlyMap(null);		
	    final IUndoableOperation operation = new PASAbstractEMFOperation(pTED, 
					"Update Creation Date in a PObject"){ //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The date is taken when the operation runs, not when it is created.
				pObject.setCreationDate(new Date());
				return Status.OK_STATUS;
			}};
	    
        try{
        	 // execute the AbstractEMFOperation
			operation.execute(null, null);
		} 
		catch (ExecutionException exception) {
			ExceptionLogger.logException(exception);
			getLogger().error("update of Creation Date in PObject failed.", exception); //$NON-NLS-1$
			throw new RuntimeException(exception);
		}
	}
	

    /**
     * Retrieves the metadata-file instance in the given folder.
     * 
     * @param folder
     * 			The folder containing the metadata-file.
     * @return The IFile handle of the ".metadata" file. 
     */
    private static IFile getMetadataFile(IFolder folder) {
    	
    	// Builds the file name ".metadata" inside the given folder.
    	StringBuilder fileNameBuilder = 
    			new StringBuilder(".").append("metadata"); //$NON-NLS-1$ //$NON-NLS-2$
    	
       	IFile metadataFile = folder.getFile(fileNameBuilder.toString());
        
        return metadataFile;
    }
    
	/**
	 *
	 * Creates a new metadata file in the given folder; the metadata refers to the PID
	 *
	 * @param projectID project id to go with the metadata file
	 * @throws PASException if the metadata file already exists
	 */
    public static void createMetadataFile(IFolder folder, boolean requiresLastModDatekey, String projectID) throws PASException {
    	PasMetadata metadata = null;
		IFile metadataFile = getMetadataFile (folder); 
    	
		// An existing file is never overwritten: the method throws instead.
		if (metadataFile != null && !metadataFile.exists()) {
			// create the metadata file		
			metadata = new PasMetadata(metadataFile, true);
			PasProperties pasProperties = metadata.getProperties();
			// set the last modification date
			if (requiresLastModDatekey) {
				// Local time without a time zone, seconds and three-digit milliseconds separated
				// by '.'.
				SimpleDateFormat simpleDateFormat =
						new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss'.'SSS"); //$NON-NLS-1$
				pasProperties.setProperty("lastModificationDate", simpleDateFormat.format(new Date())); //$NON-NLS-1$
			}
			// PID is always written, whether or not the date key is requested.
			pasProperties.setProperty("PID", projectID); //$NON-NLS-1$
			// Nothing is written to disk until store() is called.
			metadata.store();
	
		} else {						
			// Metadata file already exists
			throw new PASException("Found MetaData file already exists when tryin to create it : " //$NON-NLS-1$
					+ metadataFile.getFullPath());
		}
	}
	
	/**
	 * Applies the given transformers to the given objects and saves the changed ones.
	 * 
	 */
	public static void transformAttributes (
			final Collection<PBaseObject> nodes,
			final Collection<Function<PBaseObject, Boolean>> transformers,
			IPasProject pasProject) {
		
		// Filled inside the operation and read after it, so the save below happens outside the
		// operation.
		final Collection<PBaseObject> changedNodes = new ArrayList<>();
		
		// Create the operation to add to the editing domain
		IUndoableOperation newAttributesOp =
			new NoUndoEMFOperation (pasProject.getTransactionalEditingDomain(),
				"Assign new model attributes.") {

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			
				// Every transformer runs on every node, in collection order. A node is added once
				// for each transformer that reports a change.
				for (PBaseObject o : nodes) {
					for (Function<PBaseObject, Boolean> transformer : transformers) {
						Boolean changed = transformer.apply(o);
						if (changed) {
							changedNodes.add(o);
						}
					}
				}
				return Status.OK_STATUS;
			}
		};
		
		try {
			// execute the AbstractEMFOperation
			newAttributesOp.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException exception) {
			ExceptionLogger.logException(exception);
			throw new RuntimeException(exception);
		}
		
		// Save the changed objects.
		if (!changedNodes.isEmpty()) {
			PlatformLogicPlugin.getProjectManager()
				.saveResourcesOf(pasProject.getTransactionalEditingDomain(), changedNodes);
		}
		
	}
	
	/**
	 * Sets the flag for {@link IPasProject#isProjectCorruptOnDisk()} to <code>true</code> if not set already before
	 * and informs the user. Afterwards a shutdown of the PLC Engineering Framework is triggered.
	 * 
	 * @param pasProject
	 *            the {@link IPasProject} for which to set the flag.
	 * @param userPromptMessage
	 *            the meesage to display to the user informing him about the CRC corruption.
	 * @param ex
	 *            the exception to log - may be <code>null</code> . 
	 */
	public static void handleCRCCorruption(IPasProject pasProject, String userPromptMessage, Exception ex) {
		// The exception is logged on every call. Marking the project and the shutdown prompt
		// happen only on the first call, while the corrupt flag is still false.
		if (ex != null) {
			ExceptionLogger.logException(ex);
		}
		
		// only set corruption information and display error message once - further calls after that are ignored.
		if (!pasProject.isProjectCorruptOnDisk()) {
			// mark for the entire session that the
			// project files are corrupt on disk.
			pasProject.setProjectCorruptOnDisk(true);
	
			// inform user and trigger shutdown
			PlatformLogicPlugin.getProjectManager().informUserOfErrorAndShutDown(PASMessages.PAS_ERROR_TITLE_CRC, userPromptMessage);
		}
	}
}
