package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import java.util.Comparator;

/**
 * This object is a comparator for two vertexes to compare their y-position
 */
public class YPosComparator implements Comparator <EVertex> {

	private SortOrder sortOrder;
	
	/**
	 * Constructor.
	 * @param sortOrder sort order
	 */
	public YPosComparator(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}
	
	/**
	 * Compare method
	 * @param node1 First object which shall be compared
	 * @param node2 Second object which shall be compared
	 * @return integer which specifies which object is big, small or equal to the other
	 */
	@Override
	public int compare(EVertex node1, EVertex node2) {
	
		int posY1 = node1.getYPos();
		int posY2 = node2.getYPos();
		
		// Any sort order other than ASCENDING, including null, sorts by descending y. Equal y
		// positions return 0, so a stable sort keeps their input order.
		if (posY1 < posY2) {
			return this.sortOrder == SortOrder.ASCENDING ? -1 : 1;
		} else
			if (posY1 > posY2) {
				return this.sortOrder == SortOrder.ASCENDING ? 1 : -1;
			} else {
				return 0;
			}
	}

}
