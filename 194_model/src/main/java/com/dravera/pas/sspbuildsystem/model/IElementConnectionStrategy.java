/*
 * Strategy object that links one source Element to a list of target elements and exposes a list of
 * next elements, with hasNextElements as a yes-or-no test on the next list.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface IElementConnectionStrategy extends EObject {
	
	Element getSourceElement();
	void setSourceElement(Element sourceElement);
	
	EList<Element> getTargetElements();
	EList<Element> getNextElements();
	
	boolean hasNextElements();
}
