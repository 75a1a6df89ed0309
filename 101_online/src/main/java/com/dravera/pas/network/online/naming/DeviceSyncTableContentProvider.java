/*
 * Supplies table rows by turning the viewer input, which must be an ArrayList of
 * DeviceSyncTableEntry, into an array; it keeps no state, so dispose and inputChanged do nothing.
 */
package com.dravera.pas.network.online.naming;

import com.dravera.pas.network.online.naming.model.DeviceSyncTableEntry;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DeviceSyncTableContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		@SuppressWarnings("unchecked")
		ArrayList<DeviceSyncTableEntry> inputDevices = (ArrayList<DeviceSyncTableEntry>)inputElement;
		return inputDevices.toArray();
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	
	}

}
