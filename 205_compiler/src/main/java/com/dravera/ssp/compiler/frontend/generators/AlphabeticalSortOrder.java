package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;

import java.util.Comparator;

/**
 * Sorts elements alphabetically by their element name.
 *
 * @param <T> the generic type
 */
public class AlphabeticalSortOrder<T extends IBaseElement> implements Comparator<T>{

	/**
	 * Uses case-sensitive String.compareTo, so "B" sorts before "a". A null element name throws
	 * NullPointerException.
	 */
	@Override
	public int compare(IBaseElement firstElem, IBaseElement secondElem) {
		//compare by name
		return firstElem.getElementName().compareTo(secondElem.getElementName());
	}

}
