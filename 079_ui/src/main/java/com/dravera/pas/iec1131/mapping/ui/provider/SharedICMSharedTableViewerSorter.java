/*
 * Sorts shared ICM table rows by the text the shared mapping label provider shows in the chosen
 * column.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;

import org.eclipse.jface.viewers.Viewer;

public class SharedICMSharedTableViewerSorter extends ICMSharedTableViewerSorter {

	/**
	 * The column whose text is compared; it stays 0 until setColumn is called.
	 */
	private int propertyIndex = 0;

	public void setColumn(int column) {
        propertyIndex = column;
	}
	
	public SharedICMSharedTableViewerSorter() {
		
	}
	
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
        // Both rows must be ICM interfaces, otherwise the cast throws.
        ICMInterface icm1 = (ICMInterface) e1;
        ICMInterface icm2 = (ICMInterface) e2;
        int rc = 0;
		
        SharedMappingLabelProvider labelProvider = new SharedMappingLabelProvider();
        
        String name1 = labelProvider.getColumnText(icm1, propertyIndex);
        String name2 = labelProvider.getColumnText(icm2, propertyIndex);
        // If these have the potential to be null we should be robust
        if (name1 == null) name1 = ""; //$NON-NLS-1$
        if (name2 == null) name2 = ""; //$NON-NLS-1$
        
        
        // Uses plain String.compareTo, which orders by char value and so is case-sensitive: "B"
        // sorts before "a".
        rc = name1.compareTo(name2);
        
		return rc;
	}
	
}
