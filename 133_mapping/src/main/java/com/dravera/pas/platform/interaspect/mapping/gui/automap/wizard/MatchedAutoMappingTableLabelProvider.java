/*
 * Gives the texts and the image for a table of MatchedAutoMapping rows. Column 0 holds the check
 * box; columns 1 to 3 show source, target and the chosen match.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Columns of the matched auto mapping list: check box, source, target, match. An unchecked row
 * with more than one match shows a warning image in the match column.
 */
class MatchedAutoMappingTableLabelProvider extends LabelProvider implements ITableLabelProvider {

    public Image getColumnImage(Object element, int columnIndex) {
        MatchedAutoMapping matched = (MatchedAutoMapping) element;
        // The warning marks a row that still needs a decision, because it has several matches and
        // is not checked. A checked row, or one with a single match, gets no image.
        if (columnIndex == 3 && !matched.isChecked() && matched.getMatches().size() > 1) {
            // This is a shared workbench image owned by the workbench, so this provider must not
            // dispose it.
            return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
        }
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        MatchedAutoMapping matched = (MatchedAutoMapping) element;
        AutoMapping autoMapping = matched.getAutoMapping();
        switch (columnIndex) {
        case 1:
            return autoMapping.getSource() == null ? null : autoMapping.getSource().getName();
        case 2:
            return autoMapping.getTarget();
        case 3:
            // A row whose match list was empty has a null match and shows an empty cell.
            return matched.getMatch() == null ? null : matched.getMatch().getName();
        default:
            return null;
        }
    }
}
