/*
 * Limits the AGREE top-side tree to boolean input data from Modbus. Tree nodes from the Modbus
 * package are judged directly: a connection must be a boolean input with registers, and a server
 * range must be a producer of the 0X range. Interface nodes with aspect ID 9 are judged by their
 * data type and by the domain object they contain. Interfaces with another aspect ID, and all
 * other elements, are shown.
 */
package com.dravera.pas.modbus.mapping.filters;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRangeProducer;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class filters the tree shown as Modbus Interfaces in the AGREE Mapping
 *
 */
public class ModbusTopAgreeViewerFilter extends ICMMappingCommonViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)) {
			EPackage packge = ((EObject) element).eClass().getEPackage();
			if (ModbusPackage.eINSTANCE.equals(packge)) {
				if (ModbusPackage.eINSTANCE.getConnection().isInstance(element)) {

					Connection currentConnection = (Connection) element;
					// Both conditions must hold; a boolean input connection without registers is
					// hidden.
					if (ModbusUtils.isBooleanInputConnection(currentConnection) && ModbusUtils.hasRegisters(currentConnection)) {
						return true;
					}
					return false;
				}
				else if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(element)) {
					ModbusServerRange serverRange = (ModbusServerRange) element;
					if (serverRange instanceof ModbusServerRangeProducer) {
						// The tree node is not checked for length, whereas the interface check
						// further down also requires a length above zero.
						if (serverRange.getFunctionCode().equals(ModbusServerRanges.RANGE_0X)) {
							return true;
						}
					}
					return false;
				}
			}
		}
		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)) {
			ICMInterface interfce = (ICMInterface) element;
			if (interfce.getAspectID() == 9) {
				// An array interface is decided by its domain object. If that object is none of
				// the three kinds below, control falls through to the scalar rule.
				if (interfce.getDatatype() instanceof IfaceDataTypeArray) {
					IMInterface imInterface = interfce.getContainedDomainObject();
					if (imInterface instanceof Connection) {
						Connection connection = (Connection) imInterface;
						return ModbusUtils.isBooleanInputConnection(connection);

					}
					else if (imInterface instanceof ModbusServerRange) {
						ModbusServerRange serverRange = (ModbusServerRange) imInterface;
						if (serverRange instanceof ModbusServerRangeProducer) {
							// Example: a producer range with function code RANGE_0X is hidden when
							// its length is 0 and shown when its length is 8.
							return serverRange.getFunctionCode().equals(ModbusServerRanges.RANGE_0X) && serverRange.getLength() > 0;
						}
						return false;
					}
					else if (imInterface instanceof ModbusDataAccessProducer) {
						return true;
					}
				}
				// Other interfaces of this aspect are shown only when they are boolean inputs.
				if (interfce.isInput() && interfce.getDatatype() instanceof IfaceDataTypeBool) {
					return true;
				}
				return false;

			}
		}

		return true;
	}

}
