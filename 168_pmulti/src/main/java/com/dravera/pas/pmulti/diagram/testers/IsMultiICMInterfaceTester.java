package com.dravera.pas.pmulti.diagram.testers;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Checks if the selected object is PAs Multi interface instance object
 *
 */
public class IsMultiICMInterfaceTester extends PropertyTester {
	/**
	 * Receivers that are not ICMInterface, null included, give false. The property, args and
	 * expected value are not consulted.
	 */
	@Override
	public boolean test(Object receiver, String property,Object[] args, Object expectedValue){
		if (receiver instanceof ICMInterface) {
			ICMInterface icm = (ICMInterface) receiver;
			// 5 is the aspect id of PAS Multi
			if (icm.getAspectID() == 5) {
				return true;
			} 
		} 		
		return false;
	}
}
