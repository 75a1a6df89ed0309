package com.dravera.pas.device.gui.compare.extension;

import com.dravera.pas.device.model.device.Device;

import org.eclipse.emf.ecore.EObject;

/**
 * A device configuration's part in the device compare, contributed through the extension point
 * {@link CompareContributions#EXTENSION_POINT_ID}.
 */
public interface ICompareContributionHandshaker {

	/**
	 * @param model the element compared (the device or one of its configurations)
	 * @return the compare category of the device's configuration, or null when it has none
	 */
	ICompareCategoryContribution performHandshake(EObject model, Device device);
}
