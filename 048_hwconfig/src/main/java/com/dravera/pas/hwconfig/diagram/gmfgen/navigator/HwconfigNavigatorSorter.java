package com.dravera.pas.hwconfig.diagram.gmfgen.navigator;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;

import org.eclipse.jface.viewers.ViewerSorter;

/**
 * @generated
 */
public class HwconfigNavigatorSorter extends ViewerSorter {

	/**
	* @generated
	*/
	private static final int GROUP_CATEGORY = 5003;

	/**
	* @generated
	*/
	public int category(Object element) {
		if (element instanceof HwconfigNavigatorItem) {
			HwconfigNavigatorItem item = (HwconfigNavigatorItem) element;
			return HwconfigVisualIDRegistry.getVisualID(item.getView());
		}
		return GROUP_CATEGORY;
	}

}
