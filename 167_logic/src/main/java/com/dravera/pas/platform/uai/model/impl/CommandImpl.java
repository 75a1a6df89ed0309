package com.dravera.pas.platform.uai.model.impl;

import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Group;

import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A UAI command; its features are not modelled in the package, like the device information
 * they belong to, which is read from a device and not stored.
 */
public class CommandImpl extends EObjectImpl implements Command {

	protected String name;
	protected String id;
	protected String entity;
	protected String parameter;
	protected String type;
	protected Command parentCommand;
	protected Group parentGroup;

	protected CommandImpl() {
		super();
	}

	public String getName() { return name; }

	public void setName(String value) { name = value; }

	public String getId() { return id; }

	public void setId(String value) { id = value; }

	public String getEntity() { return entity; }

	public void setEntity(String value) { entity = value; }

	public String getParameter() { return parameter; }

	public void setParameter(String value) { parameter = value; }

	public String getType() { return type; }

	public void setType(String value) { type = value; }

	public Command getParentCommand() { return parentCommand; }

	public void setParentCommand(Command value) { parentCommand = value; }

	public Group getParentGroup() { return parentGroup; }

	public void setParentGroup(Group value) { parentGroup = value; }
}
