/*
 * Hides some Modbus connections from the mapping viewer and passes every other element through.
 * Only objects from the Modbus package that are connections are ever rejected.
 */
package com.dravera.pas.modbus.mapping.filters;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;

/**
 * Class implementing Modbus specific filters
 *
 */
public class ModbusMappingViewerFilter extends ICMMappingCommonViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)) {
			EPackage packge = ((EObject) element).eClass().getEPackage();
			if (ModbusPackage.eINSTANCE.equals(packge)) {
				if (ModbusPackage.eINSTANCE.getConnection().isInstance(element)) {
					// This test runs before the server-mode test, so an element matching one of
					// these three types is shown even if it is also a ModbusConnection in server
					// mode.
					if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(element)
							|| ModbusPackage.eINSTANCE.getUDPConnection().isInstance(element)
							|| ModbusPackage.eINSTANCE.getTCPConnection().isInstance(element)) {
						return true;
					}
					if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(element)) {
						ModbusConnection connection = (ModbusConnection) element;
						if (connection.isServerMode()) {
							return false;
						}
						return true;
					}
					// Any other connection type from the Modbus package is hidden.
					return false;
				}

			}
		}

		return true;
	}

}
