/*
 * Supplies diagnostics log table cell text by casting each row element to TableInfo and reading
 * the value stored under the column name that the TableColumnController gives for the column
 * index. Cells never get images, and a missing value or any failure shows an empty cell.
 */
package com.dravera.pas.platform.uai.gui.view.diagnostics.log;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.gui.util.TableColumnController;
import com.dravera.pas.platform.uai.gui.util.TableInfo;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the Diag Log Table Viewer (Diag Log) Implements methods of
 * ITableLabelProvider Knows all possible columns
 * 
 */
public class DiagLogTableLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	private TableColumnController _columnController;

	public DiagLogTableLabelProvider(TableColumnController columnController) {
		this._columnController = columnController;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		try {
			TableInfo diagItem = (TableInfo) element;
			// The name is looked up on each call, so cells follow the controller's current column
			// mapping.
			String ret = diagItem.getData(_columnController
					.getColumnNameFromIndex(columnIndex));
			if (ret != null)
				return ret;
			return "";
		} catch (Exception e) {
			// Catches a ClassCastException for rows that are not TableInfo, among other errors, so
			// one bad row still renders blank.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return "";
		}
	}
}
