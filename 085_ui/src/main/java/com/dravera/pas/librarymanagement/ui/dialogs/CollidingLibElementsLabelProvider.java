/*
 * Supplies table text for library elements in the colliding-elements dialog, with no column
 * images.
 */
package com.dravera.pas.librarymanagement.ui.dialogs;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.core.utils.Utils;

import java.util.Date;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CollidingLibElementsLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// No column shows an image.
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String columnText = null;
		if (element instanceof LibraryElement) {
			LibraryElement libElem = (LibraryElement) element;
			// Columns 0 to 4 show id, version, Fs checksum, safety state and formatted last
			// modification date; other indexes, or objects that are not library elements, yield
			// null.
			switch (columnIndex) {
			case 0:
				columnText = libElem.getId();
				break;
			case 1:
				columnText = libElem.getVersion();
				break;
			case 2:
				columnText = libElem.getFsChecksum();
				break;
			case 3:
				columnText = libElem.getSafetyState();
				break;
			case 4:
				Date lastModDate = libElem.getLastModificationDate();
				columnText = Utils.formatDate(lastModDate);
				break;
			default:
				break;
			}
		}
		return columnText;
	}
}
