/*
 * Supplies the cell text of a JFace table. It turns the column index into a column name through
 * the TableColumnController it shares with the content provider. It then reads that column from
 * the TableInfo row and shows the converted name from SSPConverterUtils when one exists. Cells
 * have no images.
 */
package com.dravera.pas.platform.uai.gui.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.model.SSPConverterUtils;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider on top of the diagnostics table.
 *
 */
public class GenericTableLabelProvider extends LabelProvider implements
	ITableLabelProvider {
    /**
     * Must be the same controller the content provider fills, or indexes will map to the wrong
     * names.
     */
    private TableColumnController _columnController;

    public GenericTableLabelProvider(TableColumnController columnController) {
	_columnController = columnController;
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
	return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {
	try {
	    TableInfo diagItem = (TableInfo) element;
	    // An index with no registered name looks up a null key, which TableInfo turns into an
	    // empty string.
	    String ret = diagItem.getData(_columnController
		    .getColumnNameFromIndex(columnIndex));
	    if (ret == null) {
		return "";
	    }
	    // A null from the converter means no mapping exists, so the raw value is shown as it is.
	    String realName = SSPConverterUtils.getInstance().getRealName(
		    ret);
	    if (realName == null) {
		return ret;
	    } else {
		return realName;
	    }

	} catch (Exception e) {
	    ExceptionLogger.logException(e);
	    e.printStackTrace();
	    return "";
	}

    }
}
