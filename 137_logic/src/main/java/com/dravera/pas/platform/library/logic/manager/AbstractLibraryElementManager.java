package com.dravera.pas.platform.library.logic.manager;

import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.impl.LibElementDependenceImpl;
import com.dravera.pas.platform.lib.model.impl.LibraryElementImpl;
import com.dravera.pas.platform.library.logic.dragAndDrop.LibraryExtensionPointManager;
import com.dravera.pas.platform.library.logic.internal.PASMessages;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;

/**
 * 
 * An abstract class that deals with the creation of a <code>LibraryElement</code> from a Pas Editor Object.
 * This mainly helps with the way we add elements to the system library.
 * Since library elements are added with the concept of a Dependency Node, at the top 
 * there is Element node which is treated as a dependency node that has children input the dependencies.
 * Each of these dependencies are themselves library elements.
 * 
 */
public abstract class AbstractLibraryElementManager {
	
	/**
	 * Abstract method to be implemented by Sub classes.
	 * 
	 * @param objectToConvert The dragged and dropped objects.
	 * @return The converted libraryElement.
	 */
	public abstract LibraryElement getLibraryElement(Object objectToConvert);
    
	/**
	 * Method to invoke the job of adding dependencies and other objects to system library.
	 * 
	 * @param elementWithDepedencies The dependency <code>LibraryElement</code> note added to system library.
	 */
	private void putInSystemLibrary(final LibraryElement elementWithDepedencies){
    	// The work runs later in a background job. This method returns before anything reaches the
    	// library, and failures inside the job are not reported to the caller.
    	Job job = new Job(PASMessages.Adding_To_Library_Job){

			protected IStatus run(IProgressMonitor monitor) {
				if (elementWithDepedencies != null){
					// Dependencies are added depth first, before the element itself, so each
					// element is added after the elements it depends on. A dependency reachable
					// along two paths is added once per path.
					LibraryElement [] libDependencies = getDependencies(elementWithDepedencies);
					if (libDependencies != null && libDependencies.length > 0){
						for (int i = 0; i < libDependencies.length; i++){
							addDependencies(libDependencies[i]);
						}
					}
					LibrariesManager.getInstance().addToLibrary(elementWithDepedencies);
				}
				return Status.OK_STATUS;
			}    		
    	};
    	job.schedule();
    }
    
    /**
     * Recurses with no record of visited elements, so the dependency graph must be acyclic for
     * this to end.
     */
    private void addDependencies(LibraryElement depedencies){
    	if (depedencies != null){
			LibraryElement [] libDependencies = getDependencies(depedencies);
			if (libDependencies != null && libDependencies.length > 0){
				for (int i = 0; i < libDependencies.length; i++){
					addDependencies(libDependencies[i]);
				}
			}
			LibrariesManager.getInstance().addToLibrary(depedencies);
    	}
    }
    
    /**
     * Only the first dependence child is read. Returns null when the element is null or has no
     * such child, and an empty array when that child lists no dependencies.
     */
    private LibraryElement[] getDependencies(LibraryElement elementWithDependencies){
    	LibElementDependenceImpl dependencyImpl = null;
    	LibraryElementImpl [] impls = null;
    	if (elementWithDependencies != null){
    		ArrayList<LibElementDependenceImpl> dependenciesArrayList = elementWithDependencies.getAllChildren(LibElementDependenceImpl.class);
    		if (dependenciesArrayList != null && dependenciesArrayList.size() > 0){
    			dependencyImpl = dependenciesArrayList.get(0);
    	    	EList<LibraryElement> dependencies = dependencyImpl.getDependencies();
    	    	impls = new LibraryElementImpl [dependencies.size()];
    	    	for (int i = 0; i < dependencies.size(); i++){
    	    		impls[i] = (LibraryElementImpl)dependencies.get(i); 
    	    	}
    		}
    	}
    	return impls;
    }
    	
    /**
     * Adds the object to system library. 
     * 
     * @param componentToAdd an object of class com.dravera.pas.platform.model
     */
    public void addToSystemLibrary(PBaseObject componentToAdd){
    	// Providers run before the job is scheduled, so anything they attach to libElement is
    	// included when the job reads its dependencies. If libElement is null, the providers still
    	// run and the job does nothing.
    	LibraryElement libElement = getLibraryElement(componentToAdd);
    	LibraryExtensionPointManager.getInstance().addLibraryElements(libElement, componentToAdd);
    	putInSystemLibrary(libElement);
    }

}
