/*
 * Keeps one shared library model that lives in a config resource inside a dedicated workspace
 * project. The model is loaded through the workspace editing domain's resource set, or built as a
 * default two-level tree when the resource is empty. A root "view" library holds a top-node
 * library, and new elements go into the top node. search scans the top node's direct children, and
 * the addToLibrary methods schedule background jobs that add to the top node inside EMF
 * operations. The manager is attached to the root as a content adapter, so add, add-many and
 * remove notifications from the tree save the resource. getInstance must run first, because the
 * other methods read fields that initLibraries sets.
 */
package com.dravera.pas.platform.library.logic.manager;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.impl.LibraryElementImpl;
import com.dravera.pas.platform.lib.model.impl.PlatformLibFactoryImpl;
import com.dravera.pas.platform.lib.model.search.LibSearchData;
import com.dravera.pas.platform.library.logic.LibraryLogicActivator;
import com.dravera.pas.platform.library.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Extends EContentAdapter so that, once attached to the root library, it also receives
 * notifications from every object contained beneath it.
 */
public class LibrariesManager extends EContentAdapter
{
	/**
	 * Set by the first getInstance call and cleared only in createInstance's catch block, so a
	 * failed construction lets a later getInstance try again.
	 */
	private static boolean _instanceBeingCreated = false;
	private static LibrariesManager _instance = null;
	
	/**
	 * Static so that createInstance can check the root's children on an instance that already
	 * exists.
	 */
	private static Library _libraryForView;
	/**
	 * The top node that search reads and addToLibrary writes into; it is normally the only child
	 * of _libraryForView.
	 */
	private Library _libraryToAddTo;
		
	private Resource _resource;
	
	/**
	 * Identifies the root among the resource's top-level objects; the name is compared ignoring
	 * case.
	 */
	private static final String _viewLibName = "ViewLibrary";
	
	private static final String LIB_MODEL_FILENAME = "PASLibrary.config";
	public static final String LIB_PROJECT_NAME = "com.dravera.pas.platform.library";
	
	
	private LibrariesManager()
	{
		initLibraries();
	}
	
	public static synchronized LibrariesManager getInstance()
	{
		// Only the first caller builds the instance. Later callers, including ones arriving during
		// construction, wait until _instance is set.
		if(!_instanceBeingCreated)
		{
			_instanceBeingCreated = true;
			createInstance();
		}
		
		return _instance;
	}

	/**
	 * Constructs the manager when none exists, or re-reads the libraries into the existing
	 * instance when its root has no children. Any failure is logged, the creation flag is reset
	 * and the exception is rethrown wrapped.
	 */
	private static void createInstance()
	{
		try
		{
			if(_instance == null)
			{
				_instance = new LibrariesManager();
			}
			else
			{
				if(_libraryForView.getChildren().size() == 0)
				{
					_instance.initLibraries();
				}
			}
		}
		catch(Exception exp)
		{
			ExceptionLogger.logException(exp);
			exp.printStackTrace();
			_instanceBeingCreated = false;
			throw new RuntimeException(exp);
		}
	}
	

	
	/**
	 * Finds or creates the library project, gets the config resource from the shared resource set,
	 * then adopts the root and top node found in its contents or builds a default pair. An
	 * exception during setup is logged and leaves j at zero, while a failed load is rethrown after
	 * the outer catch.
	 */
	private void initLibraries()
	{	
		List resourceContents = null;
		int j = 0;
		IOException loadError = null;
		
		try
		{
			IWorkspace workspace = ResourcesPlugin.getWorkspace();	
			IProjectManager man = PlatformLogicPlugin.getProjectManager();
			
			IPasProject libProject = man.getProjectByName(LIB_PROJECT_NAME);
			// The project is created at the workspace root the first time the library is needed.
			if(libProject == null)
			{
				libProject = man.createProject(workspace.getRoot().getFullPath().toOSString(), LIB_PROJECT_NAME, false, "This project is used for storing the PAS library", "");
			}
			
			URI uri = libProject.getSrcURI(LIB_MODEL_FILENAME);
				
			
			TransactionalEditingDomain domain = PlatformTransactionUtils.getWorkspaceEditingDomain();
			ResourceSet resourceSet = domain.getResourceSet();
			
			// With no file on disk, an empty resource is created and saved at once so the file
			// exists; its empty contents then select the default tree below.
			if(!libProject.getSrcFile(LIB_MODEL_FILENAME).exists())
			{
				this._resource = resourceSet.createResource(uri);
				
				try
				{
					_resource.save(Collections.EMPTY_MAP);
				}
				catch(IOException e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
			else
			{
				// loadOnDemand is false, so this only returns a resource the set already holds;
				// reading the file is left to load below.
				_resource = resourceSet.getResource(uri, false);
				
				if(_resource == null)
				{
					_resource = resourceSet.createResource(uri);
					// createResource registers the new resource in the set, so this lookup returns
					// that same instance.
					_resource = resourceSet.getResource(uri, false);
				}
				
				try
				{
					_resource.load(Collections.EMPTY_MAP);
				}
				catch(IOException e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
					// Unloaded, so the next getInstance reads the file again instead of taking the
					// failed load for an empty library and saving a default one over the file.
					_resource.unload();
					loadError = e;
				}
			}
			
					resourceContents = _resource.getContents();
					// j counts the resource's top-level objects; zero selects the default tree.
					j = _resource.getContents().size();
					
		}
		catch(Exception e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
			
			LibraryLogicActivator.getLogger().error("Error unable to initialis library repository ", e);//$NON-NLS-1$
		}
		
		// Thrown only after the outer catch, so a load failure reaches the caller instead of being
		// read as an empty resource.
		if(loadError != null)
		{
			throw new RuntimeException(loadError);
		}
					
		//initialise libraries from the content of the resource
		if(j != 0)
		{
			// Top-level libraries are matched by name ignoring case, either as the root or as a
			// top-level top node. An object matching neither is skipped, and the fields keep their
			// earlier values if nothing matches.
			for(int i = 0; i < resourceContents.size(); i++)
			{
				if(resourceContents.get(i) instanceof Library)
				{
					Library library = (Library) resourceContents.get(i);
					if(library.getName().equalsIgnoreCase(_viewLibName))
					{
						_libraryForView = (Library)resourceContents.get(i);
						
						EList listChildren = _libraryForView.getChildren();
						// Only a root with exactly one child supplies the top node; a root with
						// two children leaves _libraryToAddTo to a top-level match. A non-library
						// child is logged and skipped.
						if(listChildren.size() == 1)
						{
							try
							{
								_libraryToAddTo = (Library)listChildren.get(0);
							}
							catch(ClassCastException exp) 
							{
								ExceptionLogger.logException(exp);
								exp.printStackTrace();
							}
						}
					}
					else if(library.getName().equalsIgnoreCase(PASMessages.Library_TopNode))
					{
						_libraryToAddTo = (Library)resourceContents.get(i);
					}
				}
			}
		}
		else
		{
			// Builds the default root with one top-node child, then stores it through an operation
			// on the workspace history so the add runs in an editing-domain transaction.
			_libraryForView = PlatformLibFactoryImpl.eINSTANCE.createLibrary();
			_libraryForView.setName(_viewLibName);
			
			_libraryToAddTo = PlatformLibFactoryImpl.eINSTANCE.createLibrary();
			_libraryToAddTo.setName(PASMessages.Library_TopNode);
			_libraryForView.getChildren().add(_libraryToAddTo);
			
			IOperationHistory operationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();
			TransactionalEditingDomain domain = PlatformTransactionUtils.getWorkspaceEditingDomain();
			IUndoableOperation operation = new PASAbstractEMFOperation(domain, "AddLibrary" ){ //$NON-NLS-1$
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
				{
					_resource.getContents().add(_libraryForView);
					
					return Status.OK_STATUS;
				}
			};
			try
			{
				operationHistory.execute(operation, null, null);
			}
			catch(Exception e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
				
				throw new RuntimeException(e);
			}
		}
		
		if(_libraryForView != null) 
		{
			// EContentAdapter attaches itself to every descendant of the root, which is how
			// notifyChanged sees additions made deep in the tree.
			_libraryForView.eAdapters().add(this);
		}
	}

	/**
	 * Returns, in child order, the top node's direct children whose own search accepts the
	 * criteria; nested libraries are not searched. For example, children A, B, C with only B
	 * matching give [B]. Null criteria give an empty array, and a matching child must be a
	 * LibraryElementImpl for the cast to hold.
	 */
	public LibraryElement[] search(LibSearchData[]searchData)
	{
		ArrayList retrievedResults = new ArrayList();
		LibraryElement[] searchResults = new LibraryElement[0];
				
		EList libList = _libraryToAddTo.getChildren();
		boolean inResults = false;
		
		if(searchData != null)
		{
			for(int i = 0; i < libList.size(); i++)
			{
				if(libList.get(i) instanceof LibraryElement) 
				{
					LibraryElementImpl element = (LibraryElementImpl)libList.get(i);
					
					EList list = new BasicEList();
					
					inResults = element.search(searchData);
					
					if(inResults) 
					{
						retrievedResults.add(element);
					}

					inResults = false;
				}
			}
				
			retrievedResults.trimToSize();
			
			searchResults = new LibraryElement[retrievedResults.size()];
			for(int j = 0; j < retrievedResults.size(); j++)
			{
				searchResults[j] = (LibraryElement)retrievedResults.get(j);
			}
			
			return searchResults;
		}
		
		return searchResults;
	}
	
	/**
	 * @return An Object which acts as a holder for the items that will be displayed in the library file view
	 */
	public Object getViewInput()
	{
		return _libraryForView;
	}
	
	public Object getLibrary()
	{
		return _libraryToAddTo;
	}
	
	/**
	 * Adds one object to the top node in a job scheduled at DECORATE priority, so the call returns
	 * before the add happens. The resulting ADD notification saves the resource, and a failure
	 * inside the job is logged and rethrown from run.
	 */
	public void addToLibrary(final PBaseObject libraryElement)
	{
		Job job = new Job(PASMessages.Adding_To_Library_Job)
		{
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				IUndoableOperation operation = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "addToLibrary"){ //$NON-NLS-1$
					@Override 
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
					{
						_libraryToAddTo.getChildren().add(libraryElement);
						
						return Status.OK_STATUS;
					}
				};
				
				try
				{
					// Executed directly rather than through the operation history, so the add is
					// not recorded for undo.
					operation.execute(monitor, null);
				}
				catch(Exception e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
					
					throw new RuntimeException(e);
				}
				return Status.OK_STATUS;
			}
		};
		job.setPriority(Job.DECORATE);
		job.schedule();
	}
	
	/**
	 * Same as the single-element form, but addAll of several elements yields one ADD_MANY
	 * notification and so one save. Here an ExecutionException is only logged, and the job still
	 * reports OK.
	 */
	public void addToLibrary(final List libraryElements)
	{
		Job job = new Job(PASMessages.Adding_To_Library_Job)
		{
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				IUndoableOperation operation = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Add to library"){ //$NON-NLS-1$
					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException 
					{
						_libraryToAddTo.getChildren().addAll(libraryElements);
						
						return Status.OK_STATUS;
					}
				};
				
				try
				{
					operation.execute(monitor, null);
				}
				catch(ExecutionException e1) 
				{
					ExceptionLogger.logException((Exception)e1);
					e1.printStackTrace();
				}
				return Status.OK_STATUS;
			}
		};
		job.setPriority(Job.DECORATE);
		job.schedule();
	}
	
	/**
	 * Uses null save options; a failure is logged, not thrown, so the change that triggered the
	 * save stays in memory only.
	 */
	private void saveRepository()
	{
		try
		{				
			_resource.save(null);
		}
		catch(Exception e1)
		{
			ExceptionLogger.logException(e1);
			LibraryLogicActivator.getLogger().error("Failed to save to library ", e1);//$NON-NLS-1$
		}
	}

	/* 
	 * @see org.eclipse.emf.ecore.util.EContentAdapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	@Override
	public void notifyChanged(Notification notification)
	{	
		// super attaches the adapter to added objects and detaches it from removed ones, so
		// changes inside new elements keep reaching this method.
		super.notifyChanged(notification);
		
		// Attribute SET and REMOVE_MANY notifications do not trigger a save.
		if(notification.getEventType() == Notification.ADD ||
		   notification.getEventType() == Notification.ADD_MANY ||
		   notification.getEventType() == Notification.REMOVE)
		{
			saveRepository();
		}
	}
}
