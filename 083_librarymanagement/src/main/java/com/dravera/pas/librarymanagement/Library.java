package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.model.PVersionObject;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A library: its description (name, id, version label, dates) is stored in library.xml, its
 * elements each in a folder of their own beside it.
 */
public interface Library extends PVersionObject {

	/**
	 * @return the elements of this library, referenced from their own element.xml files
	 */
	EList<LibraryElement> getElements();

	/**
	 * @return the elements whose id equals the given one, ignoring case, or null if there is none
	 */
	List<LibraryElement> getElementById(String id);

	/**
	 * Copies the folder of the given element into this library and adds the copy.
	 */
	void addElementCopy(LibraryElement element);

	/**
	 * Removes the given element from this library and deletes its folder.
	 */
	void removeElement(LibraryElement element);
}
