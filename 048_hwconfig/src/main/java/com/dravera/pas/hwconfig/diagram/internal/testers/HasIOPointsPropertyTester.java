/*
 * Reports true when a module has at least one I/O point according to
 * HwconfigModelUtils.getIOPoints. The module can be the receiver itself or the semantic element of
 * an IOModuleEditPart. Any other receiver gives false.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.IOModuleEditPart;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.common.util.EList;

public class HasIOPointsPropertyTester extends PropertyTester {

	@SuppressWarnings({ "static-access", "unchecked" })
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		
		EList<IOPoint> iopoints = null;
		
		if ( HwconfigPackage.eINSTANCE.getModule().isInstance(receiver) ) {
			iopoints = HwconfigModelUtils.getIOPoints((Module)receiver);
			// The list from getIOPoints is used without a null check. An empty list falls through
			// to false.
			if ( !iopoints.isEmpty() ) {
				return true;
			}
		}		
		else if (receiver instanceof IOModuleEditPart) {
			AbstractModuleEditPart ioAbstractEditPart = (AbstractModuleEditPart)receiver;
			// The edit part's semantic element is cast to Module without a type check. An element
			// of another type would throw ClassCastException.
			iopoints = HwconfigModelUtils.getIOPoints((Module)ioAbstractEditPart.resolveSemanticElement());
			if ( !iopoints.isEmpty() ) {
				return true;
			}
		}
		
		return false;
	}

}
