/*
 * Orders shared ICM table rows by the case-insensitive text of the chosen column, always in
 * ascending order, using the label provider to get each cell's text.
 */
package com.dravera.pas.iec1131.logic.icm.table;

import com.dravera.pas.iec1131.logic.EditorsMappingLabelProvider;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;

import org.eclipse.jface.viewers.Viewer;

public class IEC1131ICMSharedTableSorter extends ICMSharedTableViewerSorter {

	/**
	 * Sort by the property index
	 */
	private int propertyIndex = 0;

	/**
	 * The index is only stored, so choosing the same column again never reverses the order.
	 */
	public void setColumn(final int column)  {
		propertyIndex=column;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		// The casts throw ClassCastException if the viewer passes anything other than ICMInterface
		// rows.
		ICMInterface icm1 = (ICMInterface) e1;
		ICMInterface icm2 = (ICMInterface) e2;

		IMInterface imvar1 = icm1.getContainedDomainObject();
		IMInterface imvar2 = icm2.getContainedDomainObject();

		// A pair counts as equal (0) unless both domain objects are POU marker instances, so a
		// marker instance compared with any other kind keeps its relative place.
		int rc = 0;
		if ( ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance( imvar1 ) && ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance( imvar2 ) ) {

			EditorsMappingLabelProvider editorsMappingLabelProvider = new EditorsMappingLabelProvider(); 

			String name1 = editorsMappingLabelProvider.getColumnText(icm1, propertyIndex);
			String name2 = editorsMappingLabelProvider.getColumnText(icm2, propertyIndex);
			
			rc = name1.compareToIgnoreCase(name2);		
		} 
		
		return rc;
	}
}
