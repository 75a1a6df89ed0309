/*
 * Gives the column texts for a table of AutoMapping rows; column 0 holds the check box, so it gets
 * no text.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Columns of the auto mapping list: check box, source, target.
 */
class AutoMappingTableLabelProvider extends LabelProvider implements ITableLabelProvider {

    /**
     * No column shows an image.
     */
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        AutoMapping autoMapping = (AutoMapping) element;
        switch (columnIndex) {
        case 1:
            // A mapping without a source shows an empty cell instead of throwing.
            return autoMapping.getSource() == null ? null : autoMapping.getSource().getName();
        case 2:
            return autoMapping.getTarget();
        default:
            return null;
        }
    }
}
