/*
 * Orders the rows of a shared mapping table by the text that the Ethip mapping label provider
 * shows in one chosen column, compared without regard to case.
 */
package com.dravera.pas.ethip.mapping.sorters;

import com.dravera.pas.ethip.mapping.providers.EthipMappingLabelProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.Viewer;

public class EthipICMSharedTableSorter extends ICMSharedTableViewerSorter {
	/**
	 * Column index passed to the label provider; it stays 0 until setColumn is called.
	 */
	private int propertyIndex;
	public EthipICMSharedTableSorter(IPasProject project) {
		super(project);
	}

	public void setColumn(int column) {
		this.propertyIndex = column;
	}
	/**
	 * Builds a fresh label provider on each call and compares the two column texts ignoring case,
	 * so "abc" against "ABD" gives a negative result and "Abc" against "abc" gives 0.
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		EthipMappingLabelProvider labelProvider = new EthipMappingLabelProvider();
		String name1 = labelProvider.getColumnText(e1, this.propertyIndex);
		String name2 = labelProvider.getColumnText(e2, this.propertyIndex);
		return name1.compareToIgnoreCase(name2);
	}
}
