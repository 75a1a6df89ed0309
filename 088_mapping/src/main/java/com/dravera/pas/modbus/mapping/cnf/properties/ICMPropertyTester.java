/*
 * Property tester that answers true only for ICMInterface receivers whose aspect ID is 9; the
 * property name, arguments and expected value are ignored.
 */
package com.dravera.pas.modbus.mapping.cnf.properties;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.core.expressions.PropertyTester;

public class ICMPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		if(receiver instanceof ICMInterface){
			ICMInterface icm = (ICMInterface) receiver;
			// 9 is the modbus aspect id
			if(icm.getAspectID() == 9)
				return true;
		}

		return false;
	}

}
