package com.dravera.pas.iec1131.logic;

import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/** 
 * Utility class that provides operations to deal with the split model file approach.
 */
public class IEC1131SplitUtils  {

	
	/**
	 * Initialialises a contained resource from a given container.
	 * 
	 * @param pasProject - IPasProject that holds the Container and will hold the new resource
	 * @param container - PBaseObject that receives the contained object as a child
	 * @param contained - PBaseObject that is stored in the new resource
	 * @param saveParent - whether the resource of the container is saved afterwards
	 * @param fileExtension - file extension of the new resource
	 */
	public static Resource createAndInitialiseContained(final IPasProject pasProject, 
			final PBaseObject container, 
			final PBaseObject contained, boolean saveParent, 
			String fileExtension) {

		// A null argument fails the assertion before any model change is made.
		Assert.isNotNull(pasProject);
		Assert.isNotNull(container);
		Assert.isNotNull(contained);
		Assert.isNotNull(fileExtension);

		IUndoableOperation operation = new NoUndoEMFOperation(pasProject
				.getTransactionalEditingDomain(),
				"Add contained to container") {//$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				
				// add this child to parent
				if( !container.getChildren().contains(contained) ) {
					// A new child is appended at the end of the children list.
					container.getChildren().add(contained);
				} else if (container.getChildren().contains(contained)){
					// An existing child is removed and added again, which moves it to the end of
					// the list instead of adding a duplicate.
					container.getChildren().remove(contained);
					container.getChildren().add(contained);
				}
				return Status.OK_STATUS;
			}
		};

		// Execute the operation
		try {
			// A failure here is only logged. The resource is still created and initialised
			// afterwards.
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

		TransactionalEditingDomain domain = pasProject
				.getTransactionalEditingDomain();
		ResourceSet resourceSet = domain.getResourceSet();
		// The file name is the contained object's id plus the extension. For example, id "P1" with
		// POUXMI gives "P1.pouxmi", which is resolved through getSrcURI.
		URI semanticResourceURI = pasProject.getSrcURI(String.format("%s.%s",
				contained.getId(), fileExtension));
		// With loadOnDemand set to false, this returns the resource already registered in the set
		// and does not load from disk; a new one is created only when none is (a second, empty
		// resource of the same file, as a paste's later calls made, was saved over the first).
		Resource semanticIMResource = resourceSet.getResource(semanticResourceURI, false);
		if (semanticIMResource == null) {
			semanticIMResource = resourceSet.createResource(semanticResourceURI);
		}
		
		try {
			// A failure is logged and rethrown, so no uninitialised resource is returned.
			InitializeSemanticCommand command = new InitializeSemanticCommand(semanticIMResource, domain, contained);
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		
		// The container's resource is saved only when the caller asks for it.
		if( saveParent ) {
			PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
		}
		
		return semanticIMResource;
	}
	
	/**
	 * Adds a top-level child to its parent and gives the child its own resource file. The file
	 * extension is chosen from the parent and child types.
	 */
	public static void addNewTopLevelChildToParent(final PBaseObject parent,
			final PBaseObject topLevelChild) {
		
		Assert.isNotNull(parent);
		Assert.isNotNull(topLevelChild);

		final IPasProject pasProject = PlatformLogicPlugin
				.getProjectManager().getPasProject(parent);
		TransactionalEditingDomain pTED = pasProject
				.getTransactionalEditingDomain();
		// The project's editing domain must be an AdapterFactoryEditingDomain, or this cast
		// throws. With a null map, the domain reports no resource as read-only.
		AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) pTED;
		afed.setResourceToReadOnlyMap(null);

		String fileExtension = null;

		// Figure out the file extension based on the parent and the child
		if (((parent instanceof POUContainer) || (parent instanceof POUContainerFolder))
				&& (topLevelChild instanceof Program)) {
			// POUContainer or POUContainerFolder with a Program gives "pouxmi". The same parents
			// with a POUContainerFolder give "poufolderxmi". TypeContainer with TypeDefinitions
			// gives "dtxmi".
			fileExtension = IIEC1131XMIConstants.POUXMI;
		} else if (((parent instanceof POUContainer) || (parent instanceof POUContainerFolder)) 
				&& (topLevelChild instanceof POUContainerFolder)) {
			fileExtension = IIEC1131XMIConstants.POUFOLDERXMI;
		} else if ((parent instanceof TypeContainer)
				&& (topLevelChild instanceof TypeDefinitions)) {
			fileExtension = IIEC1131XMIConstants.DATATYPESXMI;
		} else {
			// Any other pairing throws before any model change is made.
			throw new RuntimeException("No extension defined for - "
					+ topLevelChild);
		}

		if (fileExtension != null) {
			IUndoableOperation operation = createOperation(parent,
					topLevelChild, pasProject, pTED, fileExtension);
			try {
				// Exceptions are logged and rethrown, so the caller sees the failure.
				operation.execute(new NullProgressMonitor(), null);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * The operation cannot be undone. It adds the child and creates its resource in a single
	 * execution.
	 */
	private static NoUndoEMFOperation createOperation(final PBaseObject parent,
			final PBaseObject topLevelChild, final IPasProject pasProject,
			TransactionalEditingDomain pTED, final String fileExtension) {
		return new NoUndoEMFOperation(pTED, "Add Child Operation") {
			/*
			 * (non-Javadoc)
			 * 
			 * @see com.dravera.pas.platform.core.transactions.NoUndoEMFOperation#doExecute(org.eclipse.core.runtime.IProgressMonitor,
			 *      org.eclipse.core.runtime.IAdaptable)
			 */
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				// The child is added first, so createAndInitialiseContained finds it already
				// present and moves it to the end, where it already is. The parent's resource is
				// then saved.
				parent.getChildren().add(topLevelChild);
				createAndInitialiseContained(pasProject, parent, topLevelChild, true, fileExtension);
				return Status.OK_STATUS;
			}
		};
	}	
}
