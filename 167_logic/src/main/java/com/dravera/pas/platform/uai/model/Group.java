package com.dravera.pas.platform.uai.model;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EObject;

/**
 * A group of elements read from a device, e.g. one diagnostic log entry with its fields.
 * @model
 */
public interface Group extends EObject {

	/**
	 * @return the elements of the group, or null until they are set
	 */
	ArrayList<Element> getElements();

	void setElements(ArrayList<Element> value);
}
