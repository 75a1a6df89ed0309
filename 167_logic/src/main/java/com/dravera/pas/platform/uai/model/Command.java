package com.dravera.pas.platform.uai.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A UAI command a device offers: its name, id, the entity it is sent to, its parameter and type
 * ("active" commands change the device, the others only read), and the group it belongs to.
 */
public interface Command extends EObject {

	String getName();

	void setName(String value);

	String getId();

	void setId(String value);

	String getEntity();

	void setEntity(String value);

	String getParameter();

	void setParameter(String value);

	String getType();

	void setType(String value);

	Command getParentCommand();

	void setParentCommand(Command value);

	/** The group whose result groups the command's results are added to. */
	Group getParentGroup();

	void setParentGroup(Group value);
}
