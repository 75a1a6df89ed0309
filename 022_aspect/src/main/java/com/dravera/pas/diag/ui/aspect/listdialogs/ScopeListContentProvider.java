package com.dravera.pas.diag.ui.aspect.listdialogs;

import com.dravera.pas.diagnostic.model.ScopeListItem;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ScopeListContentProvider implements IStructuredContentProvider {
    
    /**
     * Initializes the list row referring to the current device
     * that is the first position to be displayed in the scope
     * table
     */
    private final int _startScopePosition;
    
    /**
     * Initializes the list row referring by the last entry
     * of the scope list
     */
    private final int _endScopePosition;
    
    
    /**
     * Constructs a content provider for the <code>ScopeListDialog</code>
     * @param startScopePosition position of the first scope entry
     * @param endScopePosition position of the last scope entry
     */
    public ScopeListContentProvider(final int startScopePosition,
            final int endScopePosition) {
        _startScopePosition = startScopePosition;
        _endScopePosition = endScopePosition;
    }

    public Object[] getElements(final Object inputElement) {
        
        // The input must be a List of ScopeListItem.
        List<ScopeListItem> scopes = (List<ScopeListItem>) inputElement;
        
        // This slices by list index, unlike the responsibility provider, which filters by item
        // number. subList(start, end) covers indexes start to end-1, so 2 and 5 give rows 2, 3 and
        // 4. An empty list is returned as it is. For a non-empty list, bounds outside it throw
        // IndexOutOfBoundsException.
        if (!scopes.isEmpty()) {
            scopes = scopes.subList(_startScopePosition, _endScopePosition);
        }
        
        return scopes.toArray();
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
