/*
 * Hides a modbus Connection element from a tree when its parent path ends at a ModbusConfiguration
 * node, so connections are not listed directly under the configuration. Every other element
 * passes.
 */
package com.dravera.pas.modbus.mapping.cnf.filter;

import com.dravera.pas.modbus.model.ModbusPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filters out connections to modbus configuration node
 *
 */
public class ModbusDomainViewerFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		// The EObject check guards the cast, and the package check limits the filter to modbus
		// model elements.
		if(EcorePackage.eINSTANCE.getEObject().isInstance(element) && ModbusPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())){
			if(ModbusPackage.eINSTANCE.getConnection().isInstance(element)){
				if(parentElement instanceof TreePath){
					TreePath treePath = (TreePath) parentElement;
					if(treePath.getLastSegment() != null && ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(treePath.getLastSegment())){
						return false;
					}
				}
			}
		}
		return true;
	}

}
