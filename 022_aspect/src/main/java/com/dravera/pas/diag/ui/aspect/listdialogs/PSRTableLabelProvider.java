package com.dravera.pas.diag.ui.aspect.listdialogs;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diagnostic.model.PSRListItem;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of the PSR dialog table.
 *
 */
public class PSRTableLabelProvider implements ITableLabelProvider {

    /**
     * Column index for the scope and responsibility number column.
     */
    private static final int SCOPE_AND_RESP_NUMBER_COL = 0;

    /**
     * Column index for the scope and responsibility name column.
     */
    private static final int SCOPE_AND_RESP_NAME_COL = 1;

    /**
     * Column index for the priority category column.
     */
    private static final int PRIORITY_CATEGORY_COL = 0;
    
    /**
     * Column index for the priority number column.
     */
    private static final int PRIORITY_NUMBER_COL = 1;

    /**
     * Column index for the priority name column.
     */
    private static final int PRIORITY_NAME_COL = 2;
    
    /**
     * Maximum number of displayed PSR items.
     */
    private static final int MAX_PSR_ITEM_DISPLAY_NUMBER = 15;
    
    /**
     * Error category.
     */
    private static final int ERROR_CATEGORY = 3;
    
    /**
     * Warning category: first warning category.
     */
    private static final int WARNING_CATEGORY = 8;
    
    /**
     *  Info category: first info category.
     */
    private static final int INFO_CATEGORY = 13;
    
    /**
     * String for the blank column entries.
     */
    private static final String BLANK_STRING = " ";
    
    /**
     * The PSR type of the table content.
     */
    private PSRType _contentType;

    /**
     * Constructor.
     */
    public PSRTableLabelProvider(PSRType contentType) {
        _contentType = contentType;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void addListener(ILabelProviderListener theListener) {
        // nothing to do here
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    public void dispose() {
        // nothing to do here
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    public boolean isLabelProperty(Object theElement, String theProperty) {
        // nothing to do here
        return false;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void removeListener(ILabelProviderListener theListener) {
        // nothing to do here
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex) {
        // The PSR table shows text only.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    public String getColumnText(Object element, int columnIndex) {

        // The name is looked up for every column, even the ones that don't display it.
        String name = DiagUtils.getInstance().getName((PSRListItem) element, _contentType);
        PSRListItem psrListItem = (PSRListItem) element;
        // get the correct object
        if (_contentType.equals(PSRType.SCOPE_USER) || _contentType.equals(PSRType.RESPONSIBILITY_USER)
                || _contentType.equals(PSRType.SCOPE_SYSTEM) || _contentType.equals(PSRType.RESPONSIBILITY_SYSTEM)
                || _contentType.equals(PSRType.SCOPE) || _contentType.equals(PSRType.RESPONSIBILITY)) {

            // All six scope and responsibility types share the two-column layout of number and
            // name.
            switch (columnIndex) {

                case SCOPE_AND_RESP_NUMBER_COL:
                    //get number; numbers above the maximum are shown relative to it
                    int num = psrListItem.getNumber();
                    // Numbers above 15 are shifted down by exactly 15, once. For example, 16 shows
                    // as 1 and 17 as 2, while 15 stays 15. 31 would still show as 16.
                    if (num > MAX_PSR_ITEM_DISPLAY_NUMBER) {
                        num -= MAX_PSR_ITEM_DISPLAY_NUMBER;
                    }
                    return Integer.toString(num);
                case SCOPE_AND_RESP_NAME_COL:
                    return name;
                default:
                    break;
           }

        } else if (_contentType.equals(PSRType.PRIORITY)) {

            switch (columnIndex) {

                case PRIORITY_CATEGORY_COL:
                    // Only the exact numbers 3, 8 and 13 get a category label. Any other number,
                    // such as 4 to 7, leaves this cell as an empty string.
                    if (psrListItem.getNumber() == ERROR_CATEGORY) {
                        return AspectMessages.getString("Priority_Error");
                    } else if (psrListItem.getNumber() == WARNING_CATEGORY) {
                        return AspectMessages.getString("Priority_Warning");
                    } else if (psrListItem.getNumber() == INFO_CATEGORY) {
                        return AspectMessages.getString("Priority_Status");
                    } else {
                        //column is blank and we display an empty string.
                        return "";
                    }
                case PRIORITY_NUMBER_COL:
                    //get priority number
                    return Integer.toString(psrListItem.getNumber());
                case PRIORITY_NAME_COL:
                    return name;
                default:
                    break;
            }
        }
        // Unknown columns or content types get a single space, which differs from the empty string
        // used for blank category cells.
        return BLANK_STRING;
    }
}
