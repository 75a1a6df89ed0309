package com.dravera.pas.diag.ui.aspect.listdialogs;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRNameChanger;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier of PSR editing table.
 *
 */
public class PSRTableCellModifier implements ICellModifier {

    /**
     * The index of the scope and responsibilities table's name column.
     */
    private static final int SCOPE_RESP_COL_INDEX = 1;

    /**
     * The index of the priority table's name column.
     */
    private static final int PRIOR_NAME_COL_INDEX = 2;

    /**
     * the table viewer of this editing table.
     */
    private TableViewer _tableViewer;

    /**
     * properties of the table columns.
     */
    private String[] _columnPropertiesNames = new String[] { "", "", "" };

    /**
     * The PSR type of this table.
     */
    private PSRType _psrType;

    /**
     * Constructor.
     *
     * @param tableViewer
     *          the viewer of the PSR table
     * @param psrType
     *          the type of the table
     */
    public PSRTableCellModifier(TableViewer tableViewer, PSRType psrType) {
        _tableViewer = tableViewer;
        _psrType = psrType;
        // This replaces any column properties already on the viewer. canModify compares the
        // incoming property with these same strings.
        _tableViewer.setColumnProperties(_columnPropertiesNames);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
     */
    public boolean canModify(Object theElement, String theProperty) {
        //create switch to see which table
        switch(_psrType) {
            case PRIORITY:
                // In the priority table the name sits in column 2. All other PSR types keep it in
                // column 1.
                return theProperty.equals(_columnPropertiesNames[PRIOR_NAME_COL_INDEX]);
            case SCOPE_USER:
            case RESPONSIBILITY_USER:
            case SCOPE_SYSTEM:
            case RESPONSIBILITY_SYSTEM:
            case SCOPE:
            case RESPONSIBILITY:
            default:
                //only the names of the entries can be edited
                return theProperty.equals(_columnPropertiesNames[SCOPE_RESP_COL_INDEX]);
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
     */
    public Object getValue(Object theElement, String theProperty) {
        // The property is ignored, so every column yields the item's name as its edit value.
        PSRListItem psrListItem = (PSRListItem) theElement;
        //get the name of the item that shall be modified
        String priorityName = DiagUtils.getInstance().getName(psrListItem, _psrType);
        return priorityName;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
     */
    public void modify(Object theElement, String theProperty, Object theValue) {

        //get the table item that shall be modified
        TableItem tableItem = (TableItem) theElement;
        // The zero-based row index is shifted by one before lookup. For example, the third row,
        // index 2, is passed as 3.
        int selectedTableIndex = tableItem.getParent().indexOf(tableItem);

        // get the list item that corresponds to the table item
        PSRListItem psrListItem = PSRModelObjectRetriever.getInstance().getPSRObject(_psrType, selectedTableIndex + 1,
                PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel());

        String psrName = DiagUtils.getInstance().getName(psrListItem, _psrType);
        // The value comes from a text cell editor, so it is a String. Leading and trailing spaces
        // are dropped before comparing.
        String stringValue = ((String) theValue).trim();

        // An unchanged name after trimming leaves the model untouched and skips the refresh.
        if (psrName.equals(stringValue)) {
            //right things are already in the cell editor nothing to do
            return;
        }

        // The list item was looked up in the current project's model, so the rename goes there.
        PSRNameChanger.getInstance().modifyName(stringValue, psrListItem, false, _psrType);

        //refresh the table
        _tableViewer.refresh();
    }
}
