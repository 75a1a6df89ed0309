package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.LibraryElement;

/**
 * Base of the constraints the domains contribute; each decides on one element at a time.
 */
public abstract class ElementSetConstraint implements IElementSetConstraint {

	@Override
	public abstract boolean checkWithElement(LibraryElement element);
}
