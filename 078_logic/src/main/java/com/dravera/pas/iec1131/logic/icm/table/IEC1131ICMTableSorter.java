/*
 * Orders ICM table rows by the case-insensitive text of a chosen column, starting descending,
 * where choosing the same column again flips the order. setColumn keeps the column index and
 * direction that compare later reads.
 */
package com.dravera.pas.iec1131.logic.icm.table;

import com.dravera.pas.iec1131.logic.EditorsMappingLabelProvider;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class IEC1131ICMTableSorter extends ViewerSorter {

	/** Sort by the property index */
	private int propertyIndex = 0;
	/** The order */
	private static final int DESCENDING = 1;
	/** Default order descending */
	private int direction = DESCENDING;

	public IEC1131ICMTableSorter() {
		this.propertyIndex = 0;
		direction = DESCENDING;
	}

	/**
	 * The direction flips between 1 (descending) and 0 via 1 - direction, so 1 becomes 0 and 0
	 * becomes 1 again. Switching to another column always restarts at descending.
	 */
	public void setColumn(final int column)  {
		if (column == this.propertyIndex) {
			// Same column as last sort; toggle the direction
			direction = 1 - direction;
		} else {
			// New column; do a descending sort
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		ICMInterface icm1 = (ICMInterface) e1;
		ICMInterface icm2 = (ICMInterface) e2;

		IMInterface imvar1 = icm1.getContainedDomainObject();
		IMInterface imvar2 = icm2.getContainedDomainObject();

		int rc = 0;
		if ( ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance( imvar1 ) && ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance( imvar2 ) ) {

			EditorsMappingLabelProvider editorsMappingLabelProvider = new EditorsMappingLabelProvider(); 

			String name1 = editorsMappingLabelProvider.getColumnText(icm1, propertyIndex);
			String name2 = editorsMappingLabelProvider.getColumnText(icm2, propertyIndex);
			
			rc = name1.compareToIgnoreCase(name2);		
		} 
	
		// Negating gives descending order: for "abc" against "ABD", compareToIgnoreCase is
		// negative, so rc becomes positive and "ABD" sorts first. A 0 from non-marker pairs stays
		// 0.
		if (direction == DESCENDING) {
			rc = -rc;
		}
		
		return rc;
	}
}
