/*
 * Keeps the platform-wide library list, an index of libraries by ID, a per-project library cache
 * and the listener list. The list is loaded lazily from LibraryStructureManagement and indexed on
 * the first ID lookup; each new library goes into the index and the list, the list is saved, and
 * listeners are told. Construction makes sure the platform library exists. Element add, replace
 * and remove change a Library first, then notify listeners, logging listener exceptions so the
 * remaining listeners still run. Project libraries stay cached per IProject until
 * clearLibraryCache empties the cache.
 */
package com.dravera.pas.librarymanagement.internal;

import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;

/**
 * LibraryManager implementation for the PlatformScope.
 * 
 */
public class PlatformLibraryManager implements ILibraryManager {
	/**
	 * Used to trace the listener order and to log exceptions thrown by listeners.
	 */
	private static Logger logger = PlatformCorePlugin.getLogger(PlatformLibraryManager.class);

	/**
	 * Null until getLibraries first loads it; after that the same list object is returned and
	 * grown by addLibraryToPlatformLibraries.
	 */
	private List<Library> libraries;
	private final List<ILibraryManagementListener> listeners = new ArrayList<ILibraryManagementListener>();
	/**
	 * ID-to-library index, null until the first getLibraryById call; addLibrary keeps it in step
	 * with the list.
	 */
	private Map<String, Library> lookupCache;
	private LibraryResourceManager resourceManager;
	/**
	 * Filled by getProjectLibrary and emptied by clearLibraryCache; only non-null results are
	 * stored, so a project without a library is looked up again on every call.
	 */
	private Map<IProject, Library> libraryCache = new HashMap<IProject, Library>();

	/*
	 * 
	 * Implementation methods
	 */
	/**
	 * Internal. Adds a library to the lookupCache, the main platform libraries,
	 * and fires the libraryAdded event.
	 * 
	 * @param library
	 */
	private void addLibrary(Library library) {
		// The index is updated first, then the list is updated and saved, then listeners are
		// notified, so a listener already finds the new library through getLibraryById and
		// getLibraries.
		lookupCache.put(library.getId(), library);
		addLibraryToPlatformLibraries(library);
		notifyLibraryAdded(library);
	}

	/**
	 * Add a library to the main list and persist the list to the resource.
	 * 
	 * @param library
	 */
	private void addLibraryToPlatformLibraries(Library library) {
		List<Library> libraries = getLibraries();
		libraries.add(library);
		// The whole list is saved on every addition.
		LibraryStructureManagement.savePlatformLibraries(libraries);
	}

	/**
	 * Creates the library, using the library state location, and the given name
	 * and ID.
	 * 
	 * @param name
	 * @param id
	 * @return
	 */
	private Library basicCreateLibrary(String name, String id) {
		return LibraryStructureManagement.createLibrary(LibraryStructureManagement.getStateLocation(), name, id);
	}

	/**
	 * Populates the lookup cache from the main list of libraries.
	 */
	private void buildLookupCache() {
		// A fresh map replaces any earlier index; if two libraries share an ID, the later one in
		// the list wins.
		lookupCache = new HashMap<String, Library>();
		List<Library> libraries = getLibraries();
		for (Library library : libraries) {
			lookupCache.put(library.getId(), library);
		}
	}

	/**
	 * Gets or creates the library for the PAS predefined types.
	 */
	private void ensurePlatformLibraryExists() {
		// The first getLibraryById call builds the index, which in turn loads the platform list,
		// so constructing the manager triggers that load.
		Library library = getLibraryById("com.dravera.pas.library");
		if (library == null) {
			// Only created when no loaded library has this ID; at construction time the listener
			// list is still empty, so no listener hears this libraryAdded event.
			library = basicCreateLibrary("PAS 4000 Library", "com.dravera.pas.library");
			addLibrary(library);
		}
	}

	private void notifyLibraryAdded(Library library) {
		// Iterates the live list without catching, so an exception from one listener stops the
		// remaining ones.
		for (ILibraryManagementListener listener : listeners) {
			listener.libraryAdded(library);
		}
	}

	public void notifyElementReplaced(Library library, LibraryElement oldElement, LibraryElement newElement) {
		for (ILibraryManagementListener listener : listeners) {
			listener.elementReplaced(library, oldElement, newElement);
		}
	}

	private void notifyProjectLibraryCreated(IProject project, Library projectLibrary) {
		for (ILibraryManagementListener listener : listeners) {
			listener.projectLibraryCreated(project, projectLibrary);
		}
	}

	private void notifyProjectReferencedLibraryChanged(IProject project, Library referenced) {
		// Iterating a copy lets a listener add or remove listeners during its callback without a
		// ConcurrentModificationException.
		List<ILibraryManagementListener> listenersCopy = new ArrayList<ILibraryManagementListener>(listeners);
		for (ILibraryManagementListener listener : listenersCopy) {
			listener.projectReferencedLibraryChanged(project, referenced);
		}
	}

	/*
	 * 
	 * API
	 */

	/**
	 * Creates the manager and makes sure the platform library exists.
	 */
	public PlatformLibraryManager() {
		ensurePlatformLibraryExists();
	}

	public void addLibrary(IPath path) {
		Library library = LibraryStructureManagement.loadLibrary(path);
		// A path that loads no library is ignored without any event.
		if (library != null) {
			addLibrary(library);
		}
	}

	@Override
	public void addListener(ILibraryManagementListener newListener) {
		// Null and already registered listeners are ignored; the order is fixed again after each
		// addition.
		if (newListener != null && !listeners.contains(newListener)) {
			listeners.add(newListener);
			fixListenerOrder();
		}
	}

	/**
	 * Moves a listener whose class name contains the ProjectNotifier name to the end and one
	 * containing the LibraryManagerAdapter name to the front; if several match, only the last one
	 * met is moved. Example: [A, Notifier, B, Adapter] becomes [A, B, Adapter, Notifier], then
	 * [Adapter, A, B, Notifier].
	 */
	private void fixListenerOrder() {
		ILibraryManagementListener listenerToAppend = null;
		ILibraryManagementListener listenerToPrepend = null;
		logger.debug("Existing listener order");
		for (ILibraryManagementListener listener : listeners) {
			logger.debug("  " + listener.getClass().getName());
			if (listener.getClass().getName().contains("com.dravera.pas.diag.ui.aspect.ProjectNotifier")) {
				listenerToAppend = listener;
			}
			if (listener.getClass().getName().contains("com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter")) {
				listenerToPrepend = listener;
			}
		}
		if (listenerToAppend != null) {
			logger.debug("Moving library listener " + listenerToAppend.getClass().getName() + " to the end of the listener list");
			listeners.remove(listenerToAppend);
			listeners.add(listenerToAppend);
		}
		if (listenerToPrepend != null) {
			logger.debug("Moving library listener " + listenerToPrepend.getClass().getName() + " to the start of the listener list");
			listeners.remove(listenerToPrepend);
			listeners.add(0, listenerToPrepend);
		}
		logger.debug("New listener order");
		for (ILibraryManagementListener listener : listeners) {
			logger.debug("  " + listener.getClass().getName());
		}
	}

	public Library createLibrary(String name) {
		// The library is created with only a name; the ID argument is null.
		Library created = basicCreateLibrary(name, null);
		addLibrary(created);
		return created;
	}

	public void createProjectLibraryStructure(IProject project, Library referencedLibrary) {
		LibraryStructureManagement.createProjectLibraryStructure(project, referencedLibrary);
		// getProjectLibrary itself fires projectLibraryCreated when the project is not cached
		// yet, so the event is fired here only for an already cached project.
		boolean cached = libraryCache.containsKey(project);
		Library projectLibrary = getProjectLibrary(project);
		if (cached) {
			notifyProjectLibraryCreated(project, projectLibrary);
		}
		// Sent on every call, after any projectLibraryCreated event, even when the referenced
		// library is null.
		notifyProjectReferencedLibraryChanged(project, referencedLibrary);
	}

	public List<Library> getLibraries() {
		// Loaded once; if nothing is stored, an empty list is used, so callers never get null.
		if (libraries == null) {
			libraries = LibraryStructureManagement.getPlatformLibraries();
			if (libraries == null) {
				libraries = new ArrayList<Library>();
			}
		}
		return libraries;
	}
	
	public void clearLibraryCache() {
		// Only project libraries are forgotten; the platform list and the ID index are kept.
		libraryCache.clear();
	}

	public Library getLibraryById(String id) {
		if (lookupCache == null) {
			buildLookupCache();
		}
		// IDs that are not indexed yield null.
		return lookupCache.get(id);
	}

	public Library getProjectLibrary(IProject project) {
		Library prjLibrary = libraryCache.get(project);
		if (prjLibrary == null) {
			prjLibrary = LibraryStructureManagement.getProjectLibrary(project);
			if (prjLibrary != null) {
				libraryCache.put(project, prjLibrary);
				notifyProjectLibraryCreated(project, prjLibrary);
			}
		}
		return prjLibrary;
	}

	public Library getDefaultSystemLibrary() {
		return getLibraryById("com.dravera.pas.library");
	}

	public Library getProjectReferencedLibrary(IProject project) {
		String referencedID = LibraryStructureManagement.getProjectReferencedLibrary(project);
		// The project's referenced ID is read from its stored structure and resolved through the
		// platform index.
		return getLibraryById(referencedID);
	}
	
	@Override
	public List<Library> getAllLibraries(IProject project) {
		// Starts as [project library, referenced library], either of which may be null; only when
		// both are null is the list replaced by the default library alone, which may itself be
		// null. Example: a project library P with no reference gives [P, null].
		List<Library> libs = new ArrayList<Library>();
		libs.add(getProjectLibrary(project));
		libs.add(getProjectReferencedLibrary(project));
		
		if (libs.get(0) == null && libs.get(1) == null) {
			libs.clear();
			libs.add(getDefaultSystemLibrary());
		}
		return libs;
	}

	public void removeListener(ILibraryManagementListener listener) {
		listeners.remove(listener);
	}
	
	public LibraryResourceManager getLibraryResourceManager() {
		// Created on first request and reused afterwards.
		if (resourceManager == null) {
			resourceManager = new LibraryResourceManager();
		}
		return resourceManager;
	}
	
	@Override
	public void addLibraryElement(Library library, LibraryElement libraryElement) {
		
		String newElementID = libraryElement.getId();
    	// Existing elements are matched by ID, not by object identity.
    	List<LibraryElement> existingElements = library.getElementById(newElementID);
    	
    	if (existingElements == null || existingElements.size() <= 0) {
    		// Listeners are handed the caller's element object, not whatever addElementCopy
    		// stores.
    		library.addElementCopy(libraryElement);
    		for (ILibraryManagementListener listener : listeners) {
    			try {
    				listener.elementAdded(library, libraryElement);
    			} catch (Exception e) {
    				logger.error("Caught exception during listener.elementAdded on " + listener, e);
    			}
    		}
    		return;
    	}
    	
    	// Precondition: a library holds at most one element per ID; otherwise Assert throws.
    	Assert.isTrue(existingElements.size() == 1);
    	LibraryElement existingElement = existingElements.get(0);
    	// Identity comparison: an equal but distinct object with the same ID still goes through
    	// replacement.
    	if (existingElement == libraryElement) {
    		// It is the same element, so there is no need to replace anything.
    		return;
    	}
    		
		// The old element is removed before the new one is added, so the library never holds both
		// under one ID.
		library.removeElement(existingElement);
   		library.addElementCopy(libraryElement);
   		// initElementReplaced is offered to listeners in order until one returns true; a listener
   		// that throws counts as not handling it, and the next is tried. Every listener then
   		// receives elementReplaced, whatever the outcome.
   		boolean handled = false;
    	for (ILibraryManagementListener listener : listeners) {
			try {
				handled = listener.initElementReplaced(library, existingElement, libraryElement);
				if (handled)
					break;
			} catch (Exception e) {
				logger.error("Caught exception during listener.initElementReplaced on " + listener, e);
			}
		}
		for (ILibraryManagementListener listener : listeners) {
			try {
				listener.elementReplaced(library, existingElement, libraryElement);
			} catch (Exception e) {
				logger.error("Caught exception during listener.elementReplaced on " + listener, e);
			}
		}
	}

	@Override
	public boolean removeLibraryElement(Library library, LibraryElement libraryElement) {

		String elementId = libraryElement.getId();
    	List<LibraryElement> existingElements = library.getElementById(elementId);
    	
    	if (existingElements == null || existingElements.size() <= 0) {
    		return false;   
    	} 
    	
    	Assert.isTrue(existingElements.size() == 1);
    	// The removed element is the one found by ID, which may be a different object from the
    	// argument; listeners still receive the argument.
    	LibraryElement existingElement = existingElements.get(0);
    	    	
		library.removeElement(existingElement);
    	for (ILibraryManagementListener listener : listeners) {
			try {
				listener.elementRemoved(library, libraryElement);					
			} catch (Exception e) {
				logger.error("Caught exception during listener.elementRemoved on " + listener, e);
			}
		}
    
	    // Returns true once the element is removed, even if some listeners threw.
	    return true;
		
	}

    
}
