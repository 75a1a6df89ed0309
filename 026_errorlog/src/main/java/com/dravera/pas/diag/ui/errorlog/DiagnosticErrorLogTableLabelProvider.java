/*
 * Supplies the icon and the text for each cell of the error log table, and reports each text it
 * hands out to registered content listeners. The icons are created or fetched into static fields
 * when the class loads, so a display and a running workbench must exist by then. getColumnText
 * takes the value from internalGetColumnText and passes it on to the listeners, dropping any
 * listener that has marked itself for removal. The JFace label-listener methods do nothing, so
 * this provider never announces label changes.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.diag.ui.common.table.column.width.ILabelContentListener;
import com.dravera.pas.diag.ui.common.table.column.width.ILabelContentProvider;
import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Returns the images and the text for an element in the event log table.
 */
public class DiagnosticErrorLogTableLabelProvider implements ITableLabelProvider, ILabelContentProvider {
	
	/**
	 * Created from bundled PNG resources on the default display. dispose leaves these three images
	 * alone.
	 */
	private static final Image DIAGNOSTIC_ACTIVE_ICON_IMG = new Image(Display.getDefault(), DiagnosticErrorLogTableLabelProvider.class.getResourceAsStream("/icons/diagnostic_active.png")); 
	private static final Image DIAGNOSTIC_CLEARED_ICON_IMG = new Image(Display.getDefault(), DiagnosticErrorLogTableLabelProvider.class.getResourceAsStream("/icons/diagnostic_cleared.png")); 
	private static final Image DIAGNOSTIC_OTHER_ICON_IMG = new Image(Display.getDefault(), DiagnosticErrorLogTableLabelProvider.class.getResourceAsStream("/icons/diagnostic_other.png")); 
	/**
	 * Shared workbench images, held by the platform's shared image registry rather than by this
	 * class.
	 */
	private static final Image IMG_OBJS_INFO_TSK = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_INFO_TSK);
	private static final Image IMG_OBJS_WARN_TSK = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
	private static final Image IMG_OBJS_ERROR_TSK = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
	
	/**
	 * {@inheritDoc}
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Column 0 shows the diagnostic state. A state number other than the three known constants
		// falls through and gets no image.
		if (columnIndex == 0) {
			// dependent on state image
			EventLogEntry eventLogEntry = (EventLogEntry) element;
			switch (eventLogEntry.getStateNumber()) {
			case EventLogEntry.DIAG_STATE_CLEARED:
				return DIAGNOSTIC_CLEARED_ICON_IMG;
			case EventLogEntry.DIAG_STATE_ACTIVE:
				return DIAGNOSTIC_ACTIVE_ICON_IMG;
			case EventLogEntry.DIAG_STATE_OTHER:
				return DIAGNOSTIC_OTHER_ICON_IMG;
			}
		}
		// Column 2 maps the priority number to a severity icon in bands of five: 1 to 5 error, 6
		// to 10 warning, 11 to 15 info. For example, 7 gives the warning icon, while 0 or 16 gives
		// null.
		if (columnIndex == 2) {
			// dependent on severity image
			EventLogEntry eventLogEntry = (EventLogEntry) element;
			switch (eventLogEntry.getPriorityNumber()) {
				case 1:  case 2:  case 3:  case 4:  case 5:  return IMG_OBJS_ERROR_TSK;
				case 6:  case 7:  case 8:  case 9:  case 10: return IMG_OBJS_WARN_TSK;
				case 11: case 12: case 13: case 14: case 15: return IMG_OBJS_INFO_TSK;
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getColumnText(Object element, int columnIndex) {
		// The text is computed first, so each listener receives the exact string the table will
		// show.
		String result = internalGetColumnText(element, columnIndex);
		
		Iterator<ILabelContentListener> it = listeners.iterator();
		while (it.hasNext()) {
			ILabelContentListener listener = it.next();
			// Removing through the iterator is allowed during the loop. A marked listener is only
			// dropped when the next cell text is requested, not at the moment it marks itself.
			if (listener.isMarkedForRemoval()) {
				it.remove();
			}
			else {
				listener.contentProvided(element, columnIndex, result);
			}
		}
		return result;
	}

	/**
	 * Returns the text for the appropriate column of a log entry.
	 * @param element a log entry object
	 * @param columnIndex column index for the column to be returned
	 * @return the text of the column
	 */
	private String internalGetColumnText(Object element, int columnIndex) {
		// An unknown column index gives an empty string rather than null.
		EventLogEntry eventLogEntry = (EventLogEntry) element;
		switch (columnIndex) {
			case DiagnosticErrorLogTableConstants.COL_IDX_DID_HRN: 						return eventLogEntry.getDidHRNWithoutSpaces();
			case DiagnosticErrorLogTableConstants.COL_IDX_DATETIME: 					return eventLogEntry.getDateTimeAsString();
			case DiagnosticErrorLogTableConstants.COL_IDX_PRIORITY: 					return eventLogEntry.getPriority();
			// The number becomes text by concatenation, so 7 turns into "7".
			case DiagnosticErrorLogTableConstants.COL_IDX_PRIORITY_NUMBER: 				return eventLogEntry.getPriorityNumber() + "";
			case DiagnosticErrorLogTableConstants.COL_IDX_SCOPE: 						return eventLogEntry.getScopeText(); 
			case DiagnosticErrorLogTableConstants.COL_IDX_TEXT: 						return eventLogEntry.getElementTextWithoutNewLines();
			case DiagnosticErrorLogTableConstants.COL_IDX_EQUIPMENT_ID: 				return eventLogEntry.getLocationData().getEquipmentId();
			case DiagnosticErrorLogTableConstants.COL_IDX_DEVICE_NAME: 					return eventLogEntry.getLocationData().getDeviceName(); 
			case DiagnosticErrorLogTableConstants.COL_IDX_LOCATION_DESCRIPTION: 		return eventLogEntry.getLocationData().getLocation(); 
			case DiagnosticErrorLogTableConstants.COL_IDX_LOCATION_PHYSICAL_LOCATION: 	return eventLogEntry.getLocationData().getPhysicalLocation();			
			case DiagnosticErrorLogTableConstants.COL_IDX_PARAMETERS: 					return eventLogEntry.getParameters(); 
		}
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	public void addListener(ILabelProviderListener listener) {
		// dummy method for interface
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		// dummy method for interface
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isLabelProperty(Object element, String property) {
		// dummy method for interface
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeListener(ILabelProviderListener listener) {
		// dummy method for interface
	}
	
	/**
	 * Listeners kept in registration order. Nothing filters duplicates, so a listener added twice
	 * is notified twice.
	 */
	private final List<ILabelContentListener> listeners = new ArrayList<ILabelContentListener>();

	/**
	 * {@inheritDoc}
	 */
	public void addListener(ILabelContentListener listener) {
		listeners.add(listener);
	}
	
}
