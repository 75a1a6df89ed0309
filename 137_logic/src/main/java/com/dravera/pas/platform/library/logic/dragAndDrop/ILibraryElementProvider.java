package com.dravera.pas.platform.library.logic.dragAndDrop;

import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * 
 * Inteface to be implemnted by the classes interested in adding new elements to system libraries.
 * 
 *
 */
public interface ILibraryElementProvider {
	/**
	 * Adds new elements to the system library.
	 * 
	 * @param libElement The <code>LibraryElement</code> in library to add the new elements.
	 * @param elementBeingAdded The object added to system library from source library or selection. 
	 */
public void addLibraryElements(LibraryElement libElement, PBaseObject elementBeingAdded);
}
