/*
 * Represents one modbus interface node as a link plus a data type, held for one project. Parent
 * and children are not stored: each call asks ModbusLinkResolver with the project and link, so
 * they are looked up again on every call.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

public class ModbusIInterface implements IInterface{

	private Link _link;
	private AIfaceDataType _aIfaceDataType;
	private IPasProject _project;

	public ModbusIInterface(IPasProject  project, Link link, AIfaceDataType aIfaceDataType) {
		_project = project;
		_link = link;
		_aIfaceDataType = aIfaceDataType;
	}

	@Override
	public Collection<IInterface> getChildren() {
		return ModbusLinkResolver.getChildren(_project, _link);
	}

	@Override
	public IInterface getParent() {
		return  ModbusLinkResolver.getParent(_project, _link);
	}

	@Override
	public AIfaceDataType getType() {
		return _aIfaceDataType;
	}

	@Override
	public Link getLink() {
		return _link;
	}

}
