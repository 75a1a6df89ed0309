/*
 * Edits the match cell of a row with a read-only combo box. The combo's items are the names of the
 * row's matches in list order, and its selected index is the value passed between the combo and
 * the row, so item i stands for matches.get(i).
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Lets the user choose the match of an auto mapping among its matches with a combo box.
 */
class MatchedAutoMappingEditingSupport extends EditingSupport {

    MatchedAutoMappingEditingSupport(ColumnViewer viewer) {
        super(viewer);
    }

    @Override
    protected boolean canEdit(Object element) {
        // Rows with no match or exactly one match have nothing to choose, so their cell is not
        // editable.
        return ((MatchedAutoMapping) element).getMatches().size() > 1;
    }

    @Override
    protected CellEditor getCellEditor(Object element) {
        List<NamedVariable> matches = ((MatchedAutoMapping) element).getMatches();
        String[] items = new String[matches.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = matches.get(i).getName();
        }
        return new ComboBoxCellEditor((Composite) getViewer().getControl(), items, SWT.READ_ONLY);
    }

    @Override
    protected Object getValue(Object element) {
        MatchedAutoMapping matched = (MatchedAutoMapping) element;
        // indexOf gives -1 when the current match is null or not in the list; the max clamps this
        // to 0, so the combo then shows the first item.
        return Integer.valueOf(Math.max(0, matched.getMatches().indexOf(matched.getMatch())));
    }

    @Override
    protected void setValue(Object element, Object value) {
        MatchedAutoMapping matched = (MatchedAutoMapping) element;
        int index = ((Integer) value).intValue();
        // An index outside the list, such as -1 when the combo has no selection, is ignored and
        // the current match is kept.
        if (index >= 0 && index < matched.getMatches().size()) {
            matched.setMatch(matched.getMatches().get(index));
            // Updating with null properties refreshes the whole row, so the match text and the
            // warning image are redrawn.
            getViewer().update(element, null);
        }
    }
}
