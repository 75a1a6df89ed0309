package com.dravera.pas.device.gui.cnf;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * 
 * <p><b>Titel:</b> DeviceConfigViewSorter</p>
 * <p><b>Beschreibung:</b> Sorter für den DeviceConfigView. Liefert beim Vergleich immer 1 zurück.
 * <p>
 */
public class DeviceConfigViewSorter extends ViewerSorter{

	/**
	 * Ignores viewer, e1 and e2, so the result never depends on the elements being compared.
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		return 1;
	}

}
