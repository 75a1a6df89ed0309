package com.dravera.pas.pmulti.pmultiModel.compare;

import java.util.List;

/**
 * Helps the compare tree put a page's children into their categories (inputs, outputs, blocks,
 * connections).
 */
public final class MultiCompareUtil {

	private MultiCompareUtil() {
	}

	/**
	 * Adds the item to its category, in the order found, once: a map entry standing for several
	 * blocks present on one side only is offered once per block.
	 */
	public static void handleSorting(Object item, List<Object> category) {
		if (!category.contains(item)) {
			category.add(item);
		}
	}
}
