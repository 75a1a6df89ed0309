/*
 * Finds the handshakers contributed to the device compare and collects the categories they give
 * one side of it. getHandshakers creates instances from the extension registry. getCategories then
 * asks each handshaker in turn for the side's model and device and keeps the categories that come
 * back, in handshaker order.
 */
package com.dravera.pas.device.gui.compare.extension;

import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

/**
 * The handshakers contributed to the extension point {@value #EXTENSION_POINT_ID} (element
 * "handshaker", attribute "class") and the categories they give a device.
 */
public final class CompareContributions {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.device.gui.compareContribution"; //$NON-NLS-1$

	private CompareContributions() {
	}

	public static List<ICompareContributionHandshaker> getHandshakers() {
		List<ICompareContributionHandshaker> handshakers = new ArrayList<ICompareContributionHandshaker>();
		// Without an extension registry no handshakers are found, and both sides get no
		// categories.
		if (Platform.getExtensionRegistry() == null) {
			return handshakers;
		}
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			try {
				handshakers.add((ICompareContributionHandshaker) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		return handshakers;
	}

	/**
	 * @return the compare categories the handshakers give for the model of the device
	 */
	public static List<DeviceCompareCategory> getCategories(List<ICompareContributionHandshaker> handshakers,
			EObject model, Device device) {
		List<DeviceCompareCategory> categories = new ArrayList<DeviceCompareCategory>();
		for (ICompareContributionHandshaker handshaker : handshakers) {
			ICompareCategoryContribution contribution = handshaker.performHandshake(model, device);
			// A handshaker that returns null, or whose provider gives no category, adds no top row
			// for this side.
			if (contribution != null && contribution.getContentProvider().getCategory() != null) {
				categories.add(contribution.getContentProvider().getCategory());
			}
		}
		return categories;
	}
}
