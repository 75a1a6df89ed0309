/*
 * Treats a structure as copyable unless the I/O point it belongs to is internal. Every
 * communication is copyable, and any other receiver is rejected.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.expressions.PropertyTester;

public class IsCopyableTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {

		
		if ( HwconfigPackage.eINSTANCE.getStructure().isInstance(receiver) ) {
			Structure structure = (Structure)receiver;
			// The I/O point is dereferenced without a null check. A structure with no I/O point
			// would throw.
			IOPoint ioPoint = HwconfigModelUtils.getIOPoint(structure);
			return !ioPoint.isInternal();
		}		
		else if ( HwconfigPackage.eINSTANCE.getCommunication().isInstance(receiver) ) {
			return true;
		}
		
		return false;
	}

}
