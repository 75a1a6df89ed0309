/*
 * Property tester that is true only for a non-null ICMInterface receiver that is a complex
 * variable with aspect ID 9; the property, the arguments and the expected value are ignored.
 */
package com.dravera.pas.modbus.mapping.sorters;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.core.expressions.PropertyTester;

public class IsOurParentICMInterfaceTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		ICMInterface icmInterface = (ICMInterface) receiver;
		if(icmInterface != null && icmInterface.isComplexVariable()&& icmInterface.getAspectID() == 9) {
			return true;
		}
		return false;
	}
}
