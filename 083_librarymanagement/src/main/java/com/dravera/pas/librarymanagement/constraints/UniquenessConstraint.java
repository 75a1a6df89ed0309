package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;

import java.util.List;

/**
 * Not met by an element whose id the library already holds: importing it updates that element.
 */
public class UniquenessConstraint extends ElementSetConstraint {

	private final Library library;

	/**
	 * @param library the library the elements go into
	 */
	public UniquenessConstraint(Library library) {
		this.library = library;
	}

	@Override
	public boolean checkWithElement(LibraryElement element) {
		if (library == null) {
			return true;
		}
		List<LibraryElement> existing = library.getElementById(element.getId());
		return existing == null || existing.isEmpty();
	}
}
