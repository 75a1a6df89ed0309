package com.dravera.pas.diag.ui.aspect.listdialogs;

import com.dravera.pas.diagnostic.model.ResponsibilityListItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ResponsibilityListContentProvider
    implements IStructuredContentProvider {

    /**
     * Initializes the list row referring to the current device
     * that is the first position to be displayed in the responsible
     * table
     */
    private final int _startScopePosition;
    
    /**
     * Initializes the list row referring by the last entry
     * of the responsible list
     */
    private final int _endScopePosition;
    
    /**
     * Constructs a content provider for the <code>ResponsibilityListDialog</code>
     * @param startScopePosition position of the first responsible entry
     * @param endScopePosition position of the last responsible entry
     */
    public ResponsibilityListContentProvider(final int startScopePosition,
            final int endScopePosition) {
        _startScopePosition = startScopePosition;
        _endScopePosition = endScopePosition;
    }

    /**
     * Keeps items whose number lies in the half-open range (start, end]: the start is excluded and
     * the end included. For example, start 3 and end 6 keep items numbered 4, 5 and 6. The input
     * must be a List of ResponsibilityListItem, and the result keeps the input order.
     */
    public Object[] getElements(final Object inputElement) {
        
        final List<ResponsibilityListItem> responsibilities = (List<ResponsibilityListItem>) inputElement;
        final List<ResponsibilityListItem> responsibility = new ArrayList<ResponsibilityListItem>();
        
        for (int position = 0; position < responsibilities.size(); position++) {
            
            final ResponsibilityListItem resp = responsibilities.get(position);
            // Filters by the item's own number, not by its position in the list, so unsorted input
            // still works.
            if (_startScopePosition < resp.getNumber()
                    && resp.getNumber() <= _endScopePosition) {
                responsibility.add(resp);
            }
        }
        return responsibility.toArray();
    }
    
    
    /**
     * Nothing to do here
     */
    public void dispose() { }

    /**
     * Nothing to do here
     */
    public void inputChanged(final Viewer viewer, final Object oldInput,
            final Object newInput) { }
}
