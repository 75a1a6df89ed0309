package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ComfortClientOnlineChangeResult;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the table of online change results, whose rows are
 * {@link ComfortClientOnlineChangeResult} elements.
 */
public class OnlineChangeLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	
	/**
	 * Indices 0 to 2 must match the order in which the results table creates its columns.
	 */
	public static final int ONLINE_DEVICE_NAME = 0;
	public static final int ONLINE_RESOURCE_NAME = 1;
	public static final int ONLINE_ERROR_MESSAGE = 2;

	/*
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 * The online change results table shows no images.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/*
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 * Returns the text that is to be shown on the columns of online change results table.
	 */
	public String getColumnText(Object element, int columnIndex) {
		// Only ComfortClientOnlineChangeResult rows get text.
		if (element != null && element instanceof ComfortClientOnlineChangeResult) {
			ComfortClientOnlineChangeResult model = (ComfortClientOnlineChangeResult) element;
					
			switch (columnIndex) {
			case ONLINE_DEVICE_NAME:
				return model.getDeviceName();
			case ONLINE_RESOURCE_NAME:
				return model.getResourceName();
			case ONLINE_ERROR_MESSAGE:
				return model.getErrMessage();
			}
		}
		
		// Null for elements of another type or for a column index above 2.
		return null;
	}

}
