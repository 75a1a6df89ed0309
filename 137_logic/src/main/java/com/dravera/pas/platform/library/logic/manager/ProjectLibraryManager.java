/*
 * Copies library elements into the library given to the constructor, giving each copy and its
 * descendants fresh IDs. If an element has a dependence child, the elements it lists are copied as
 * well, recursively. Those dependency copies are added to the target library before the element's
 * own copy, and the copy's dependence is repointed to them. Each add runs as its own EMF operation
 * executed directly, so it is not recorded in the operation history. getActiveProjectLibrary
 * supplies a possible target: the first LibraryImpl found under the active project.
 */
package com.dravera.pas.platform.library.logic.manager;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.impl.LibElementDependenceImpl;
import com.dravera.pas.platform.lib.model.impl.LibraryElementImpl;
import com.dravera.pas.platform.lib.model.impl.LibraryImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.copypaste.DeepCopyUtil;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ProjectLibraryManager
{
	/**
	 * When null, every add is skipped without error.
	 */
	Library _library;
	
	public ProjectLibraryManager(Library library)
	{
		this._library = library;
	}
	
	/**
	 * Non-LibraryElementImpl entries are ignored and a null list returns true. If any add throws,
	 * the result is false, earlier elements stay added and the remaining ones are not processed.
	 */
	public boolean addToProjectLibrary(List elements)
	{
		boolean added = true; 
		
		try
		{
			if(elements != null)
			{
				for(Iterator it = elements.iterator(); it.hasNext();)
				{				
					Object element = it.next();
					if(element instanceof LibraryElementImpl && _library != null)
					{
						addToProjectLibrary((LibraryElementImpl)element);	
					}
				}
			}
		}
		catch(Exception exp)
		{
			ExceptionLogger.logException(exp);
			added = false;
		}
		
		return added;
	}
	
	public void addToProjectLibrary(final LibraryElementImpl element)
	{
		if(element != null && _library != null)
		{
			
			// Copying, including adding the copied dependencies to the library, happens outside
			// the operation; only the final add of the copy runs inside it.
			final LibraryElementImpl copiedElement = performDeepCopy(element);
		
			IUndoableOperation operation = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "addToProjectLibrary"){ //$NON-NLS-1$
				@Override 
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
				{			
					_library.getChildren().add(copiedElement);
					
					return Status.OK_STATUS;
				}
			};
			
			try
			{
				// Passes a null monitor and info; a failure is logged and rethrown as a
				// RuntimeException.
				operation.execute(null, null);
			}
			catch(Exception e)
			{
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}
	
	private LibraryElementImpl performDeepCopy(LibraryElementImpl elementToCopy)
	{	
		LibraryElementImpl deepCopyLibElement = (LibraryElementImpl)copyElement(elementToCopy);
		
		handleDependencies(deepCopyLibElement, elementToCopy);
		
		return deepCopyLibElement;
	}
	
	/**
	 * The Copier copies the object and its contained tree, and copyReferences points references
	 * inside that tree at the copies while leaving references to outside objects on the originals.
	 * Each child at index i is then replaced by a recursive copy of the original's child i, and
	 * every level gets new IDs.
	 */
	private PBaseObject copyElement(PBaseObject elementToCopy)
	{
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		
		PBaseObject deepCopyLibElement = (PBaseObject)copier.copy(elementToCopy);
		copier.copyReferences();
		
		for(int i = 0; i < elementToCopy.getChildren().size(); i++)
		{
			deepCopyLibElement.getChildren().set(i, copyElement(elementToCopy.getChildren().get(i)));
		}
		
		//give the deep copy and its children new IDs
		populateNewIDs(deepCopyLibElement);
		
		return deepCopyLibElement;
	}
	
	/**
	 * Called for the top element and, from addDependenciesDependencies, for each dependency copy,
	 * with that copy as both arguments. For A depending on B, which depends on C, this adds C',
	 * then B' repointed to C', then repoints A' to B'.
	 */
	private void handleDependencies(LibraryElementImpl deepCopyLibElement, LibraryElementImpl elementToCopy)
	{
		LibraryElementImpl[] libDependencies = getDeepCopyDependencies(elementToCopy);
		
		if(libDependencies != null && libDependencies.length > 0)
		{
			//all the dependencies
			addDependenciesDependencies(libDependencies);
			
			addDependenciesToDeepCopy(deepCopyLibElement, libDependencies);
		}
	}
	
	/**
	 * Reads only the first dependence found under the element and copies each element it lists,
	 * keeping their order. Returns null, not an empty array, when the element has no dependence.
	 */
	private LibraryElementImpl[] getDeepCopyDependencies(LibraryElementImpl elementToCopy)
	{
		LibElementDependenceImpl dependencyImpl = null;
		LibraryElementImpl[] libDependencies = null;
		
		ArrayList<LibElementDependenceImpl> dependenciesArrayList =  elementToCopy.getAllChildren(LibElementDependenceImpl.class);
		
		if(dependenciesArrayList != null && dependenciesArrayList.size() > 0)
		{
			//**only 1 Dependency should exist
			dependencyImpl = dependenciesArrayList.get(0);

			//if this element depends on  something else
			EList<LibraryElement> dependencies = dependencyImpl.getDependencies();
			libDependencies = new LibraryElementImpl[dependencies.size()];
			
			for(int j = 0; j < dependencies.size(); j++)
			{
				LibraryElementImpl elementImpl = (LibraryElementImpl)copyElement((PBaseObject) dependencies.get(j));
				populateNewIDs(elementImpl);
				
				libDependencies[j] = elementImpl;
			}	
			
			return libDependencies;
		}
		
		return libDependencies;
	}
	
	/**
	 * 
	 * add all the dependencies and the dependencies thereof to the library
	 * 
	 * @param libDependencies
	 */
	private void addDependenciesDependencies(LibraryElementImpl[] libDependencies)
	{		
		if(libDependencies != null)
		{
			for(int i = 0; i < libDependencies.length; i++)
			{
				//handle element as new element
				handleDependencies(libDependencies[i], libDependencies[i]);
				
				//add the library element to the project library
				final LibraryElementImpl currentElement = libDependencies[i];
				IUndoableOperation operation = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "addToProjectLibrary"){ //$NON-NLS-1$
					@Override 
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
					{			
						_library.getChildren().add(currentElement);
						
						return Status.OK_STATUS;
					}
				};
				
				try
				{
					operation.execute(null, null);
				}
				catch(Exception e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
					
					throw new RuntimeException(e);
				}
			}
		}		
	}
	
	private void addDependenciesToDeepCopy(LibraryElementImpl deepCopy, LibraryElementImpl[] dependencies)
	{
		LibElementDependenceImpl dependencyImpl;
		
		//there should only be one dependency or none at all
		ArrayList<LibElementDependenceImpl> dependencyImplDep = deepCopy.getAllChildren(LibElementDependenceImpl.class);
		if(dependencyImplDep != null && dependencyImplDep.size() > 0)
		{
			//**only 1 Dependency should exist
			dependencyImpl = dependencyImplDep.get(0);
			// The copied dependence still references the original elements, so its list is
			// cleared, given a new ID and refilled with the dependency copies in order.
			dependencyImpl.getDependencies().clear();
			dependencyImpl.setId(EcoreUtil.generateUUID());
			
			for(int i = 0; i < dependencies.length; i++)
			{
				dependencyImpl.getDependencies().add(dependencies[i]);
			}
		}
	}
			
	private void populateNewIDs(PBaseObject objectsBeingCopied)
	{
		//give the object a new ID and let DeepCopyUtil renew the IDs of its children
		if(objectsBeingCopied != null)
		{	
			objectsBeingCopied.setId(EcoreUtil.generateUUID());
			DeepCopyUtil.populateNewIDs(objectsBeingCopied.getChildren());
		}
	}	
	
	public static Library getActiveProjectLibrary()
	{
		// Casts to the concrete ProjectManager to reach getActiveProject. Returns null when no
		// project is active or the project holds no library, and the first match when it holds
		// several.
		ProjectManager projMang = (ProjectManager) PlatformLogicPlugin.getProjectManager();

		Library lib = null;
		
		Project activeProj = projMang.getActiveProject();
		if(activeProj != null)
		{
			ArrayList<Library> libraries = activeProj.getAllChildren(LibraryImpl.class);
			
			if(libraries.size() > 0)
			{
				lib = libraries.get(0);
			}
		}
		
		return lib;
	}
}
