/*
 * Orders shared mapping table rows by the text that ModbusMappingLabelProvider shows in one
 * column, compared without regard to case. setColumn picks that column; until it is called, column
 * 0 is used.
 */
package com.dravera.pas.modbus.mapping.sorters;

import com.dravera.pas.modbus.mapping.providers.ModbusMappingLabelProvider;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;

import org.eclipse.jface.viewers.Viewer;

public class ModbusICMSharedTableSorter extends ICMSharedTableViewerSorter {
	private int propertyIndex = 0;

	@Override
	public void setColumn(int column) {
		propertyIndex = column;

	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		ICMInterface icm1 = (ICMInterface) e1;
		ICMInterface icm2 = (ICMInterface) e2;
		IMInterface imVar1 = icm1.getContainedDomainObject();
		IMInterface imVar2 = icm2.getContainedDomainObject();
		int rc = 0;
		if (imVar1 != null && imVar2 != null) {
			
			// Rows are compared only when both domain objects are non-null and their EClass is
			// directly contained in the Modbus package; any other pair counts as equal.
			if (ModbusPackage.eINSTANCE.eContents().contains(imVar1.eClass()) && 
					ModbusPackage.eINSTANCE.eContents().contains(imVar2.eClass())){
				
				ModbusMappingLabelProvider editorsMappingLabelProvider = new ModbusMappingLabelProvider();
				
				String name1 = editorsMappingLabelProvider.getColumnText(icm1, propertyIndex);
				String name2 = editorsMappingLabelProvider.getColumnText(icm2, propertyIndex);
				
				// Example: "Coil1" against "coil2" gives a negative result, so Coil1 sorts first.
				rc = name1.compareToIgnoreCase(name2);


			}
			
			
		}
		return rc;
	}

}
