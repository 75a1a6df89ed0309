package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ComfortClientOnlineChangeResult;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * ResourceNameColumnSorter is used as column sorter implementation for the online change dialog<br>
 * The ViewerSorter class was extended and the method compare is implemented here; the sort order will be reverted if the sort direction is up otherwise sorted normal without reverting <br> 
 */
public class ResourceNameColumnSorter extends ViewerSorter {

	/**
	 * Compares two table elements by their resource name, ignoring case.
	 * @param 	viewer The table viewer where the table is in
	 * @param 	e1 tableItem that need to be compared
	 * @param 	e2 tableItem that is compared with e1
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		// Every element in the viewer must be a ComfortClientOnlineChangeResult, or the cast
		// throws ClassCastException.
		ComfortClientOnlineChangeResult onlineChangeRes1 = (ComfortClientOnlineChangeResult) e1;
		ComfortClientOnlineChangeResult onlineChangeRes2 = (ComfortClientOnlineChangeResult) e2;
		
		// The direction is read from the table on each compare, so the viewer must be a
		// TableViewer. UP reverses the case-insensitive order; for example "alpha" against "Beta"
		// is negative, and under UP it turns positive.
		if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
			return (onlineChangeRes1.getResourceName().compareToIgnoreCase(onlineChangeRes2.getResourceName()))*-1;
		}
		return onlineChangeRes1.getResourceName().compareToIgnoreCase(onlineChangeRes2.getResourceName());
	}
}
