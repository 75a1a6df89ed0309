/*
 * Supplies the elements of a JFace structured viewer from a Collection input and caps how many are
 * returned. Collections of up to 1000 elements are returned whole. Larger ones are cut to their
 * first 999 elements, followed by a String notice as the 1000th. Any other input gives null. The
 * lifecycle methods do nothing, because the provider keeps no state.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SearchResultsContentProvider implements IStructuredContentProvider 
{
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() 
    {
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
    {
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object[] getElements(Object inputElement) 
    {
		// Example with 1500 results: the loop stops once it has copied 999 elements, then the
		// notice reports 999 shown and 1500 - 999 = 501 excluded.
		int MAX = 1000;
        if (inputElement instanceof Collection) 
        {
        	Collection coll = (Collection) inputElement;
            if (coll.size() <= MAX) {
            	return ((Collection)inputElement).toArray(new Object[coll.size()]);
            }
            else {
            	List<Object> limitedObjects = new ArrayList<Object>();
            	int counter = 0;
            	for(Object obj : coll) {
            		limitedObjects.add(obj);
            		// The counter increases after each add, so the break comes right after the
            		// 999th element and leaves room for the notice.
            		if (++counter == (MAX - 1)) {
            			break;
            		}
            	}
            	// The notice is a plain String among the results; SearchResultsLabelProvider shows
            	// Strings in column 1 as they are.
            	limitedObjects.add("Only showing first " + (MAX - 1) + " results. Exluding " + (coll.size() - (MAX - 1)) + " other results");
            	return limitedObjects.toArray(new Object[limitedObjects.size()]);
            }
        }
        else 
        {
            return null;
        }
    }
}
