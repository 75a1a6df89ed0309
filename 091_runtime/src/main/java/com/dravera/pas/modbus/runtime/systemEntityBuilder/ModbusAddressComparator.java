/*
 * Orders elements by the integer instance of the last segment of their logical address, ascending.
 * For example, instances 2 and 10 give 2 - 10 = -8, so 2 sorts first.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.model.Element;

import java.util.Comparator;

public class ModbusAddressComparator implements Comparator<Element>{

	@Override
	public int compare(Element arg0, Element arg1) {
		Link linkArg0 = new Link(arg0.getLogicalAddress());
		Link linkArg1 = new Link(arg1.getLogicalAddress());
		
		Integer arg0Index = Integer.valueOf(linkArg0.getTail().getInstance().toString());
		Integer arg1Index = Integer.valueOf(linkArg1.getTail().getInstance().toString());
		
		return arg0Index - arg1Index;
	}
	
}
