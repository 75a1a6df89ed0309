package com.dravera.pas.device.gui.compare.provider;

import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;

import org.eclipse.emf.ecore.EObject;

/**
 * Gives a device configuration's compare category and its rows.
 */
public interface ICompareTreeCategoryContentProvider {

	/**
	 * @return the category of the model, or null when the model has nothing to compare
	 */
	DeviceCompareCategory createCategory(EObject model);

	/**
	 * @return the category of the provider's model, created on first use
	 */
	DeviceCompareCategory getCategory();

	/**
	 * @return the rows below the element
	 */
	Object[] getChildren(Object parentElement);
}
