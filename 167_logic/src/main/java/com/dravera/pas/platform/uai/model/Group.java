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

	/** The group's name as shown in the UAI viewer (a device name, a command result). */
	String getName();

	void setName(String value);

	/** The sub-groups, null until set. */
	ArrayList<Group> getGroups();

	void setGroups(ArrayList<Group> value);

	/** The commands that can be run on the group, null until set. */
	ArrayList<Command> getCommands();

	void setCommands(ArrayList<Command> value);
}
