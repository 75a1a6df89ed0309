package com.dravera.pas.iec1131.mapping.ui.tester;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.core.expressions.PropertyTester;

public class IsOurParentICMInterfaceTester extends PropertyTester {

	@Override
	/**
	 * A PropertyTester that tests if we have an ICMInterface which is a complex variable
	 * with aspect ID 4 or 5.
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// The receiver must be null or an ICMInterface, and null yields false; property, args and
		// expectedValue are ignored.
		ICMInterface icmInterface = (ICMInterface)receiver;
		if(icmInterface != null &&
			icmInterface.isComplexVariable() &&	(icmInterface.getAspectID() == 4 || icmInterface.getAspectID() == 5)) {
			return true;
		} else {
			return false;
		}
	}

}
