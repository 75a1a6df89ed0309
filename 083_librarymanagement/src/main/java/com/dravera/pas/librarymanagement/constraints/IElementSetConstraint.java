package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.LibraryElement;

/**
 * A condition a library element must meet to join a set of elements, e.g. the elements imported
 * into a library.
 */
public interface IElementSetConstraint {

	/**
	 * @param element the element to check
	 * @return true when the element meets the condition
	 */
	boolean checkWithElement(LibraryElement element);
}
