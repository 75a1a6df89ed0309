package com.dravera.pas.network.online.networkmanager.table;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
* NetworkDeviceTableContentProvider - This class is an implementation returning all the devices to the table
* viewer
*/
public class NetworkDeviceTableContentProvider implements IStructuredContentProvider {

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// do nothing			
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {		
		
		// The input must be an ArrayList of device entries; any other type throws
		// ClassCastException, and a null input throws NullPointerException on toArray.
		@SuppressWarnings("unchecked")
		ArrayList<NetworkOnlineDeviceEntry> devices = (ArrayList<NetworkOnlineDeviceEntry>) inputElement;
		
		return devices.toArray();
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
		// Only a null input resets the LED columns. The viewer must be a TableViewer, and these
		// indexes must match the columns created in NetworkDeviceTableMasterDetails.
		if(newInput==null){
						
			// this is done because when we remove the devices from the online view we need to update the table labels to null ..so that 
			// when the next time they are displayed the old data is not displayed..
				
				TableViewer tableViewer = ((TableViewer)viewer);
				
				tableViewer.getLabelProvider(NetworkDeviceTableMasterDetails.DIAGNOSTIC_STATE_COL).update(null);
				tableViewer.getLabelProvider(NetworkDeviceTableMasterDetails.FORCE_STATE_FS_COL).update(null);
				tableViewer.getLabelProvider(NetworkDeviceTableMasterDetails.FORCE_STATE_ST_COL).update(null);				
				tableViewer.getLabelProvider(NetworkDeviceTableMasterDetails.FS_RESOURCE_STATE_COL).update(null);
				tableViewer.getLabelProvider(NetworkDeviceTableMasterDetails.ST_RESOURCE_STATE_COL).update(null);
				tableViewer.getLabelProvider(NetworkDeviceTableMasterDetails.MEDIA_STATE_COL).update(null);
		}
	}

}
