/*
 * Wraps a model Element so that a list of them sorts by ascending element index.
 */
package com.dravera.pas.iec1131.safetyloop.rt2eng.complexvarsupport;

import com.dravera.pas.sspbuildsystem.model.Element;

public class ElementSortedByIndex implements Comparable<ElementSortedByIndex> {
	private Element _element = null;
	
	public ElementSortedByIndex(Element element) {
		_element = element;
	}

	public Element getElement() {
		return _element;
	}

	@Override
	public int compareTo(ElementSortedByIndex aSortedIndexElement) {
		return _element.getIndex() - aSortedIndexElement.getElement().getIndex();
	}
	
	@Override
	public String toString() {
		return new StringBuilder().append(_element.getIndex()).append(":").append(_element.getElementName()).toString();
	}
}
