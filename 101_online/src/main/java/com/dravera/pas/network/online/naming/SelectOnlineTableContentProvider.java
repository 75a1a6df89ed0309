/*
 * Supplies a JFace structured viewer with its rows by returning the viewer input, a list of online
 * device entries, as an array. It keeps no state and does nothing on input change or disposal.
 */
package com.dravera.pas.network.online.naming;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SelectOnlineTableContentProvider implements IStructuredContentProvider
{
	public Object[] getElements(Object inputElement) 
	{
		// The input must be an ArrayList, or the cast throws ClassCastException. A null input
		// throws NullPointerException at toArray.
		ArrayList<NetworkOnlineDeviceEntry> inputDevices = (ArrayList<NetworkOnlineDeviceEntry>) inputElement;
		return inputDevices.toArray();
	}

	public void dispose() 
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
	{
	}

}
