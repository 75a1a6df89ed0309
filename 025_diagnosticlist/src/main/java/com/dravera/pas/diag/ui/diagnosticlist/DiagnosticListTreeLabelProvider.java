/*
 * Supplies text, icons and background colours for the diagnostic list tree. Each element is an
 * Integer row index, and each value is looked up through the DiagnosticListValuesMap singleton.
 * Column indices are matched against the constants of DiagnosticListMasterDetailsBlock. Priority
 * numbers 1 to 5, 6 to 10 and 11 to 15 choose the error, warning or info icon in the icon column,
 * and red, yellow or white backgrounds on every column. Other numbers give no icon and the default
 * background. Every text returned is also reported to registered content listeners, which are
 * dropped once they mark themselves for removal.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.common.datetime.LocalDateTimeConverter;
import com.dravera.pas.diag.ui.common.table.column.width.ILabelContentListener;
import com.dravera.pas.diag.ui.common.table.column.width.ILabelContentProvider;
import com.dravera.pas.diag.ui.common.utils.GuiHelper;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class DiagnosticListTreeLabelProvider implements ITableLabelProvider,ITableColorProvider,ILabelContentProvider {
	
	private final Color RED = GuiHelper.getColorForDiagnostics(0);
	private final Color YELLOW = GuiHelper.getColorForDiagnostics(1);
	private final Color WHITE = GuiHelper.getColorForDiagnostics(2);
	
	/**
	 * Example: "\r\n" on Windows and "\n" on most other systems.
	 */
	private final String LINE_SEPARATOR = System.getProperty("line.separator");
	private final String EMPTY = "";
	
	/**
	 * Returns an image for each column in Diagnostic List View
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		
		// Only the icon column has an image; every other column gets null.
		if(columnIndex == DiagnosticListMasterDetailsBlock.EVENT_ICON_COL) {
			Integer rowIndex = (Integer)element;
			//get Priority of the row
			Short priorityNumber = DiagnosticListValuesMap.getInstance().getPriorityNumber(rowIndex);
			int priorNumber = priorityNumber.intValue();
			switch (priorNumber) {	
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			// Workbench shared images are owned by the workbench and must not be disposed by this
			// provider.
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
					
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
			
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_INFO_TSK);
			
			default:
				break;
			}
		}
		
		return null;
	}

	/**
	 * Returns text for each column in Diagnostic List View
	 */
	public String getColumnText(Object element, int columnIndex){
		// The text is computed once, handed to each listener, and then returned unchanged.
		String result = internalGetColumnText(element, columnIndex);
		Iterator<ILabelContentListener> it = listeners.iterator();
		while (it.hasNext()) {
			ILabelContentListener listener = it.next();
			// A listener marked for removal is removed through the iterator, which avoids a
			// ConcurrentModificationException, and it gets no callback.
			if (listener.isMarkedForRemoval()) {
				it.remove();
				continue;
			}
			listener.contentProvided(element, columnIndex, result);
		}
		return result;
	}

	private String internalGetColumnText(Object element, int columnIndex) {
		Integer rowIndex = (Integer)element;
		switch (columnIndex) {
		case DiagnosticListMasterDetailsBlock.TIMESTAMP_COL:
			String timestamp = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex,"Timestamp");
			return LocalDateTimeConverter.instance().convertToLocalTime(timestamp);
		
		case DiagnosticListMasterDetailsBlock.DESCRIPTION_COL:
			String desc = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex,"Description")
					.replaceAll("\r\n",EMPTY).replaceAll(LINE_SEPARATOR,EMPTY);
			// CRLF and the platform separator are removed first, and then both CRLF and LF are removed as
			// well, so the description is single-line whichever line endings it came with.
			desc = desc.replaceAll("\r\n", "");
			// Example: "Fan\r\nfault\nA" becomes "Fanfault A" only if it had a space; as given it
			// becomes "FanfaultA", with no separator left between the lines.
			desc = desc.replaceAll("\n", "");
			return desc;
			
		case DiagnosticListMasterDetailsBlock.EQUIP_ID_COL:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex,"Location:EquipmentId");
			
		case DiagnosticListMasterDetailsBlock.DIAGNOSTIC_ID_COL:
			String did = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex,"Did");
			// All spaces are removed, so "12 34 56" shows as "123456".
			return did.replaceAll(" ", "");
			
		case DiagnosticListMasterDetailsBlock.PRIORITY_COL:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex,"Priority");
			
		case DiagnosticListMasterDetailsBlock.SEVERITY_COL:
			// The severity column shows the priority number rather than a text value.
			return String.valueOf(DiagnosticListValuesMap.getInstance().getPriorityNumber(rowIndex.intValue()));
		case DiagnosticListMasterDetailsBlock.SCOPE_COL:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex,"Scope");
			
		case DiagnosticListMasterDetailsBlock.DEVICE_NAME_COL:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex,"Location:Device");
			
		case DiagnosticListMasterDetailsBlock.LOCN_DESC_COL:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex,"Location:Description");

		case DiagnosticListMasterDetailsBlock.PHYS_LOCN_COL:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex,"Location:Address");

		case DiagnosticListMasterDetailsBlock.HEX_DMP_COL:
			String rawString = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex,"ParameterList");
			// A literal replace rather than a regex: newlines become spaces, so "0A 0B\n0C" shows
			// as "0A 0B 0C" and the dump stays on one line. Carriage returns are left as they are.
			String cleanedString = rawString.replace("\n", " ");
			return cleanedString;
		default:
			// Any other index, including the icon column, gets empty text.
			return EMPTY;
		}
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		// Returning false means an update naming properties never relabels a row; only a refresh
		// does.
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	public Color getBackground(Object element, int columnIndex) {
    	Integer rowIndex = (Integer)element;
		// The background is read from the "PriorityNo" text, not from getPriorityNumber as the
		// icon is. Empty text gives the default background.
		String priorityNumber = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "PriorityNo");
		if(!priorityNumber.isEmpty()) {
			// Non-numeric text here throws NumberFormatException from parseInt.
			switch (Integer.parseInt(priorityNumber)) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				return RED;

			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				return YELLOW;

			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				return WHITE;

			default:
				
			}
		}
		// Null means the tree's default background.
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	private final List<ILabelContentListener> listeners = new ArrayList<ILabelContentListener>();
	@Override
	public void addListener(ILabelContentListener listener) {
		// No duplicate check is made, so a listener added twice is called twice for each text.
		listeners.add(listener);
	}
}
