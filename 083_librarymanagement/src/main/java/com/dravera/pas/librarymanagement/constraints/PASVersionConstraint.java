package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;

import org.apache.log4j.Logger;

/**
 * Not met by an element that needs a newer PAS version than the installed one.
 */
public class PASVersionConstraint extends ElementSetConstraint {

	private static final Logger LOGGER = Logger.getLogger(PASVersionConstraint.class);

	@Override
	public boolean checkWithElement(LibraryElement element) {
		try {
			return LibraryElementUtils.isPASVersionOkayForElement(element.getMinPASVersion());
		} catch (Exception e) {
			LOGGER.error("Cannot compare the PAS version of element " + element.getElementName(), e); //$NON-NLS-1$
			return false;
		}
	}
}
