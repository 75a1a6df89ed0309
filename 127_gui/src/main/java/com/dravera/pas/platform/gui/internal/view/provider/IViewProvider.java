package com.dravera.pas.platform.gui.internal.view.provider;

import java.util.List;

import org.eclipse.ui.views.IViewDescriptor;

/**
 * Contributed to the extension point IExtensionIDs.VIEW_PROVIDER (attribute viewProviderClass):
 * names the views of a domain that the Window menu offers to show.
 */
public interface IViewProvider {

	/**
	 * @return the descriptors of the domain's views, never null
	 */
	public List<IViewDescriptor> getViewDescriptors();
}
