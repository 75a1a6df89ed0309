/*
 * Turns an SSP id string into a modbus link in two steps: the namespace converter parses the id
 * into an abstract variable, then ModbusLinkResolver reverses that variable into a link string. A
 * null at either step returns null.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.modbus.logic.sspidNamespace.ModbusNameSpaceConverter;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class ModbusSspidToLinkResolver implements ISspIdToLinkConverter {

	@Override
	public Link convert(IPasProject sourceProject, String sspId) {
		IMAbstractVariable imVar = new ModbusNameSpaceConverter().convertNamespaceString(sspId);
		if(imVar!=null){
			String tmp = ModbusLinkResolver.reverseLogicalAdressResolving(imVar);
			if(tmp!=null)	
				return new Link(tmp);
		}
		return null;
	}

}
