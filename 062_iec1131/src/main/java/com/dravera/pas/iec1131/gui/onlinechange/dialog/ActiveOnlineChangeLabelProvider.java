/*
 * Maps column indices 0 to 5 to the getters of one PouTypeActiveOnlineChangeInfo row.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.PouTypeActiveOnlineChangeInfo;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the table of active online changes, whose rows are
 * {@link PouTypeActiveOnlineChangeInfo} elements.
 */
public class ActiveOnlineChangeLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	/**
	 * ActiveOnlineChangeSelectionListener sorts column N with the sorter for the same field, so
	 * these numbers and that mapping must change together.
	 */
	public static final int ONLINE_DEVICE_NAME = 0;

	public static final int ONLINE_RESOURCE_NAME = 1;

	public static final int ONLINE_POU_NAME = 2;

	public static final int OFFLINE_CHECKSUM = 3;

	public static final int ONLINE_CHECKSUM = 4;

	public static final int ONLINE_RESULT = 5;

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element != null && element instanceof PouTypeActiveOnlineChangeInfo) {
			PouTypeActiveOnlineChangeInfo model = (PouTypeActiveOnlineChangeInfo) element;

			switch (columnIndex) {
			case ONLINE_DEVICE_NAME:
				return model.getDeviceName();
			case ONLINE_RESOURCE_NAME:
				return model.getResourceName();
			case ONLINE_POU_NAME:
				return model.getPOUType();
			case OFFLINE_CHECKSUM:
				return model.getOfflineCheckSum();
			case ONLINE_CHECKSUM:
				return model.getOnlineCheckSum();
			case ONLINE_RESULT:
				return model.getResultMessage();
			}
		}

		// Returns null, not an empty string, for a null or foreign element and for any index
		// outside 0 to 5.
		return null;
	}

}
