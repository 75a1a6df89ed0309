package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;

/**
 * Not met by an element whose category (element location) is none of the library's categories.
 */
public class UserDefinedCategoryConstraint extends ElementSetConstraint {

	@Override
	public boolean checkWithElement(LibraryElement element) {
		return LibraryElementUtils.getElementLocationType(element) != ElementLocationType.UNDEFINED;
	}
}
