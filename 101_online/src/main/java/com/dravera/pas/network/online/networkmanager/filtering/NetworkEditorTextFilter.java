package com.dravera.pas.network.online.networkmanager.filtering;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Simple text filter which returns network editor object based on the searched
 * string.
 * 
 */
public class NetworkEditorTextFilter extends ViewerFilter {

	/**
	 * Text passed to filter the network editor elements.
	 */
	private String _text;

	/**
	 * Selects the devices whose name contains the filter text, ignoring case.
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		// Every element must be a NetworkOnlineDeviceEntry and setText must have been called with
		// non-null text before filtering, or the cast or the contains call fails.
		boolean result = false;

		// Filter the devices based on the device name.
		if (((NetworkOnlineDeviceEntry) element).getDeviceName().toLowerCase().contains(_text.toLowerCase())) {

			result = true;

		}

		return result;
	}

	/**
	 * This method is used to set the text which is used to filter
	 * 
	 * @param text
	 *            Text which is passed to filter.
	 */
	public void setText(String text) {

		_text = text;

	}
}
